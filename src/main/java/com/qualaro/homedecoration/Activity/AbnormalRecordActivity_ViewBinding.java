/*
 * Generated ButterKnife binder for AbnormalRecordActivity. The constructor looks up each view by
 * its id in the source view and assigns it to the matching activity field. unbind nulls those same
 * fields and forgets the target.
 */
package com.qualaro.homedecoration.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualaro.homedecoration.R;

public class AbnormalRecordActivity_ViewBinding implements Unbinder {
    private AbnormalRecordActivity target;

    public AbnormalRecordActivity_ViewBinding(AbnormalRecordActivity target, View source) {
        this.target = target;

        target.lvData = Utils.findRequiredViewAsType(source, R.id.lvData, "field 'lvData'", ListView.class);
        target.labTotal = Utils.findRequiredViewAsType(source, R.id.labTotal, "field 'labTotal'", TextView.class);
        target.tbSearch = Utils.findRequiredViewAsType(source, R.id.tbSearch, "field 'tbSearch'", EditText.class);
        target.layout_no_data = Utils.findRequiredView(source, R.id.layout_no_data, "field 'layout_no_data'");
    }

    @Override
    public void unbind() {
        AbnormalRecordActivity target = this.target;
        // A second unbind throws, because the target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvData = null;
        target.labTotal = null;
        target.tbSearch = null;
        target.layout_no_data = null;
    }
}
