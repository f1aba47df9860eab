/*
 * Wires a FillSignInActivity to its layout. The constructor looks up each required view by id and
 * casts it into the activity's fields. It also attaches a click handler to labPreservation that
 * calls the activity's onViewClicked. unbind reverses this by clearing the fields and the
 * listener. It can run only once per instance.
 */
package com.qualaro.homedecoration.Activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualaro.homedecoration.R;
import com.qualaro.homedecoration.Widget.MyGridView;

public class FillSignInActivity_ViewBinding implements Unbinder {
    private FillSignInActivity target;

    /**
     * Kept apart from the activity field so unbind can still detach the click listener after the
     * target's fields have been nulled.
     */
    private View labPreservationView;

    public FillSignInActivity_ViewBinding(final FillSignInActivity target, View source) {
        this.target = target;

        View view;
        target.labNo = Utils.findRequiredViewAsType(source, R.id.labNo, "field 'labNo'", TextView.class);
        target.labRno = Utils.findRequiredViewAsType(source, R.id.labRno, "field 'labRno'", TextView.class);
        target.etRecipient = Utils.findRequiredViewAsType(source, R.id.etRecipient, "field 'etRecipient'", EditText.class);
        target.etCertificates = Utils.findRequiredViewAsType(source, R.id.etCertificates, "field 'etCertificates'", EditText.class);
        target.etWriteOffNum = Utils.findRequiredViewAsType(source, R.id.etWriteOffNum, "field 'etWriteOffNum'", EditText.class);
        target.chbIsWriteOff = Utils.findRequiredViewAsType(source, R.id.chbIsWriteOff, "field 'chbIsWriteOff'", CheckBox.class);
        target.gvPic = Utils.findRequiredViewAsType(source, R.id.gvPic, "field 'gvPic'", MyGridView.class);
        // Looked up as a plain View first because the same view serves both the field cast and the
        // listener; the description string names both uses in the lookup failure message.
        view = Utils.findRequiredView(source, R.id.labPreservation, "field 'labPreservation' and method 'onViewClicked'");
        target.labPreservation = Utils.castView(view, R.id.labPreservation, "field 'labPreservation'", TextView.class);
        labPreservationView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a fast double tap does not run
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        FillSignInActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before touching any fields makes a second unbind fail with the exception
        // above instead of writing to an already cleared activity.
        this.target = null;
        
        target.labNo = null;
        target.labRno = null;
        target.etRecipient = null;
        target.etCertificates = null;
        target.etWriteOffNum = null;
        target.chbIsWriteOff = null;
        target.gvPic = null;
        target.labPreservation = null;

        labPreservationView.setOnClickListener(null);
        labPreservationView = null;
    }
}
