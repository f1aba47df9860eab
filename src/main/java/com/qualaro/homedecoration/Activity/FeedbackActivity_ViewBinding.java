/*
 * Connects FeedbackActivity's annotated fields and click method to the views in its layout. The
 * constructor looks up each view by ID, assigns it to the activity's field and routes the commit
 * button's clicks to onViewClicked. unbind releases those references.
 */
package com.qualaro.homedecoration.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualaro.homedecoration.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view later.
   */
  private View commitView;

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail at once if the layout lacks the ID, naming the field in the message.
    target.tbFeedback = Utils.findRequiredViewAsType(source, R.id.tbFeedback, "field 'tbFeedback'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnCommit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btnCommit, "field 'btnCommit'", Button.class);
    commitView = view;
    // The debouncing listener ignores repeat clicks that come too quickly, so one tap submits
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // Nulling target on the first call makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbFeedback = null;
    target.btnCommit = null;

    // Removing the listener stops the button from calling into the activity after unbind.
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
