/*
 * Binds BillManagementFragment's four view fields to views found by id under a given root. The
 * constructor looks each one up through Butter Knife's required-view helpers, and unbind sets them
 * back to null.
 */
package com.qualaro.homedecoration.fragement.ym;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualaro.homedecoration.R;

public class BillManagementFragment_ViewBinding implements Unbinder {
    private BillManagementFragment target;

    public BillManagementFragment_ViewBinding(BillManagementFragment target, View source) {
        this.target = target;

        target.tbSearch = Utils.findRequiredViewAsType(source, R.id.tbSearch, "field 'tbSearch'", EditText.class);
        target.lvData = Utils.findRequiredViewAsType(source, R.id.lvData, "field 'lvData'", ListView.class);
        target.labTotal = Utils.findRequiredViewAsType(source, R.id.labTotal, "field 'labTotal'", TextView.class);
        // Looked up as a plain View with no type check, unlike the three typed fields above.
        target.layout_no_data = Utils.findRequiredView(source, R.id.layout_no_data, "field 'layout_no_data'");
    }

    @Override
    public void unbind() {
        BillManagementFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tbSearch = null;
        target.lvData = null;
        target.labTotal = null;
        target.layout_no_data = null;
    }
}
