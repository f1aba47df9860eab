package com.bumptech.glide.load.p.h;

import com.bumptech.glide.util.ByteBufferUtil;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import java.nio.ByteBuffer;

/**
 * An {@link ResourceTranscoder} that converts {@link GifDrawable}s
 * into byte arrays using
 * {@link ByteBufferUtil#toBytes(ByteBuffer)}.
 */
public class GifDrawableBytesTranscoder implements ResourceTranscoder<GifDrawable, byte[]> {

  /**
   * Options are ignored; the bytes come from the GIF drawable's ByteBuffer and are returned in a
   * new resource.
   */
  @Override
  public Resource<byte[]> transcode(Resource<GifDrawable> toTranscode,
      Options options) {
    GifDrawable drawable = toTranscode.get();
    ByteBuffer byteBuffer = drawable.getBuffer();
    return new BytesResource(ByteBufferUtil.toBytes(byteBuffer));
  }
}
