package com.bumptech.glide.load.p.h;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import c.a.a.r.j;

import com.bumptech.glide.load.i;
import com.bumptech.glide.load.n.v;
import com.bumptech.glide.load.p.c.q;

/**
 * An {@link e_2} that converts {@link Bitmap}s into
 * {@link BitmapDrawable}s using an
 * {@link Resources}.
 */
public class BitmapDrawableTranscoder implements e_2<Bitmap, BitmapDrawable> {
  private final Resources resources;

  /**
   * The Resources passed here are used for every Bitmap this transcoder wraps.
   */
  public BitmapDrawableTranscoder(Resources resources) {
    j.d(resources);
    this.resources = resources;
  }

  @Override
  public v<BitmapDrawable> a(v<Bitmap> toTranscode, i options) {
    // Options are not used; the same Resources go with every input resource.
    return q.e(resources, toTranscode);
  }
}
