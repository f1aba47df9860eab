/*
 * Connects UpdataPwdActivity's three password fields and commit button to views under the layout
 * root and routes commit clicks to onViewClicked. unbind later clears those fields and the
 * button's listener, and may be called only once.
 */
package com.qualaro.homedecoration.Activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualaro.homedecoration.R;
import com.qualaro.homedecoration.Widget.WGClearEditText;

public class UpdataPwdActivity_ViewBinding implements Unbinder {
    private UpdataPwdActivity target;

    /**
     * Held separately so unbind can detach the listener from the button after the field is
     * cleared.
     */
    private View btnCommitView;

    public UpdataPwdActivity_ViewBinding(final UpdataPwdActivity target, View source) {
        this.target = target;

        target.tbpassword = Utils.findRequiredViewAsType(source, R.id.tbpassword, "field 'tbpassword'", WGClearEditText.class);
        target.tbNewPassword = Utils.findRequiredViewAsType(source, R.id.tbNewPassword, "field 'tbNewPassword'", WGClearEditText.class);
        target.tbReNewPassword = Utils.findRequiredViewAsType(source, R.id.tbReNewPassword, "field 'tbReNewPassword'", WGClearEditText.class);
        View view = Utils.findRequiredView(source, R.id.btnCommit, "field 'btnCommit' and method 'onViewClicked'");
        target.btnCommit = Utils.castView(view, R.id.btnCommit, "field 'btnCommit'", Button.class);
        btnCommitView = view;
        // Debouncing ignores fast repeat taps, so one tap runs the validation once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        UpdataPwdActivity target = this.target;
        // Calling unbind a second time throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tbpassword = null;
        target.tbNewPassword = null;
        target.tbReNewPassword = null;
        target.btnCommit = null;

        // Removing the listener stops later taps from reaching the released activity.
        btnCommitView.setOnClickListener(null);
        btnCommitView = null;
    }
}
