package com.bumptech.glide.load.p.h;

import c.a.a.r.a_2;

import com.bumptech.glide.load.i;
import com.bumptech.glide.load.n.v;
import com.bumptech.glide.load.p.d.b_2;
import com.bumptech.glide.load.p.g.c_2;

import java.nio.ByteBuffer;

/**
 * An {@link e_2} that converts {@link c_2}s
 * into byte arrays using
 * {@link a_2#c(ByteBuffer)}.
 */
public class GifDrawableBytesTranscoder implements e_2<c_2, byte[]> {

  /**
   * Options are ignored; the bytes come from the GIF drawable's ByteBuffer and are returned in a
   * new resource.
   */
  @Override
  public v<byte[]> a(v<com.bumptech.glide.load.p.g.c_2> toTranscode,
      i options) {
    c_2 drawable = toTranscode.get();
    ByteBuffer byteBuffer = drawable.c();
    return new b_2(a_2.c(byteBuffer));
  }
}
