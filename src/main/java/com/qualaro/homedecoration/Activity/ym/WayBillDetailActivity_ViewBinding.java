/*
 * Connects WayBillDetailActivity's view fields to views found by id in a given root view, and
 * clears those fields again on unbind.
 */
package com.qualaro.homedecoration.Activity.ym;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualaro.homedecoration.R;

public class WayBillDetailActivity_ViewBinding implements Unbinder {
    private WayBillDetailActivity target;

    /**
     * Each lookup requires its view to exist, and the three typed lookups also require the view to
     * have the expected class.
     */
    public WayBillDetailActivity_ViewBinding(WayBillDetailActivity target, View source) {
        this.target = target;

        target.lvData = Utils.findRequiredViewAsType(source, R.id.lvData, "field 'lvData'", ListView.class);
        target.labTotal = Utils.findRequiredViewAsType(source, R.id.labTotal, "field 'labTotal'", TextView.class);
        target.tbSearch = Utils.findRequiredViewAsType(source, R.id.tbSearch, "field 'tbSearch'", EditText.class);
        target.layout_no_data = Utils.findRequiredView(source, R.id.layout_no_data, "field 'layout_no_data'");
    }

    @Override
    public void unbind() {
        WayBillDetailActivity target = this.target;
        // A second unbind throws because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvData = null;
        target.labTotal = null;
        target.tbSearch = null;
        target.layout_no_data = null;
    }
}
