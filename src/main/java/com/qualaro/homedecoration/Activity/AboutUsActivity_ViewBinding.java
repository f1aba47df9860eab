/*
 * Connects AboutUsActivity's fields to views in the given source view and sends clicks on four
 * rows to the activity's onViewClicked. unbind clears all of this once. The four clickable views
 * are also kept here so that their listeners can be removed later.
 */
package com.qualaro.homedecoration.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualaro.homedecoration.R;

public class AboutUsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private AboutUsActivity target;

  /**
   * Kept only so that unbind can detach their click listeners.
   */
  private View llCleanCachView;
  private View llPhoneView;
  private View llUpdataVerView;
  private View llNewfunctionView;

  public AboutUsActivity_ViewBinding(final AboutUsActivity target, View source) {
    this.target = target;

    View view;
    // A view missing from the layout makes findRequiredViewAsType throw, and the quoted text names
    // the field in the error message.
    target.labCleanCach = Utils.findRequiredViewAsType(source, R.id.labCleanCach, "field 'labCleanCach'", TextView.class);
    target.labBestVer = Utils.findRequiredViewAsType(source, R.id.lab_bestVer, "field 'labBestVer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llCleanCach, "field 'llCleanCach' and method 'onViewClicked'");
    target.llCleanCach = Utils.castView(view, R.id.llCleanCach, "field 'llCleanCach'", LinearLayout.class);
    llCleanCachView = view;
    // The debouncing listener drops a click that follows another debounced click before the main
    // thread processes the reset.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All four rows share onViewClicked, which receives the clicked view and must tell the
        // rows apart itself.
        target.onViewClicked(clicked);
      }
    });
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_phone, "field 'llPhone' and method 'onViewClicked'");
    target.llPhone = Utils.castView(view, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    llPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.labVer = Utils.findRequiredViewAsType(source, R.id.lab_ver, "field 'labVer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_updataVer, "field 'llUpdataVer' and method 'onViewClicked'");
    target.llUpdataVer = Utils.castView(view, R.id.ll_updataVer, "field 'llUpdataVer'", LinearLayout.class);
    llUpdataVerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_newfunction, "field 'llNewfunction' and method 'onViewClicked'");
    target.llNewfunction = Utils.castView(view, R.id.ll_newfunction, "field 'llNewfunction'", LinearLayout.class);
    llNewfunctionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.labPhone = Utils.findRequiredViewAsType(source, R.id.lab_phone, "field 'labPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutUsActivity target = this.target;
    // Calling unbind twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labCleanCach = null;
    target.labBestVer = null;
    target.llCleanCach = null;
    target.ivMore = null;
    target.llPhone = null;
    target.labVer = null;
    target.llUpdataVer = null;
    target.llNewfunction = null;
    target.labPhone = null;

    // Each anonymous listener captures target, so removing the listeners stops the views from
    // keeping the activity reachable.
    llCleanCachView.setOnClickListener(null);
    llCleanCachView = null;
    llPhoneView.setOnClickListener(null);
    llPhoneView = null;
    llUpdataVerView.setOnClickListener(null);
    llUpdataVerView = null;
    llNewfunctionView.setOnClickListener(null);
    llNewfunctionView = null;
  }
}
