/*
 * Connects PersonalCenterActivity's annotated fields to views under the given layout root and
 * routes clicks on the logout label to onViewClicked. The constructor fills every field and unbind
 * clears them, so each is used once, in that order.
 */
package com.qualaro.homedecoration.Activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualaro.homedecoration.R;
import com.qualaro.homedecoration.Widget.CustomTitleBar;

public class PersonalCenterActivity_ViewBinding implements Unbinder {
    private PersonalCenterActivity target;

    /**
     * Kept apart from the field so unbind can still remove the click listener after the field is
     * nulled.
     */
    private View labAutoLoginView;

    public PersonalCenterActivity_ViewBinding(final PersonalCenterActivity target, View source) {
        this.target = target;

        // Each lookup fails when the id is missing or the view has the wrong type; the quoted text
        // names the field in that failure.
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
        target.labUsereName = Utils.findRequiredViewAsType(source, R.id.labUsereName, "field 'labUsereName'", TextView.class);
        target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
        target.labTel = Utils.findRequiredViewAsType(source, R.id.labTel, "field 'labTel'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.labAutoLogin, "field 'labAutoLogin' and method 'onViewClicked'");
        target.labAutoLogin = Utils.castView(view, R.id.labAutoLogin, "field 'labAutoLogin'", TextView.class);
        labAutoLoginView = view;
        // The debouncing listener drops rapid repeat taps, so one tap opens one logout dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mCustomTitleBar = Utils.findRequiredViewAsType(source, R.id.mCustomTitleBar, "field 'mCustomTitleBar'", CustomTitleBar.class);
    }

    @Override
    public void unbind() {
        PersonalCenterActivity target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHead = null;
        target.labUsereName = null;
        target.gridView = null;
        target.labTel = null;
        target.labAutoLogin = null;
        target.mCustomTitleBar = null;

        // Detaching the listener stops later taps from calling into the released activity.
        labAutoLoginView.setOnClickListener(null);
        labAutoLoginView = null;
    }
}
