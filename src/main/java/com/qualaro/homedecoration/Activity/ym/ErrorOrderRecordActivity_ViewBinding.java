/*
 * Connects the activity's four view fields to views found by id in the given source view, and
 * clears them again on unbind. Butter Knife's required lookups throw when an id is missing or, for
 * the typed ones, when the view has the wrong class. unbind nulls target, so a second call throws
 * IllegalStateException instead of clearing the fields twice.
 */
package com.qualaro.homedecoration.Activity.ym;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualaro.homedecoration.R;

public class ErrorOrderRecordActivity_ViewBinding implements Unbinder {
    private ErrorOrderRecordActivity target;


    public ErrorOrderRecordActivity_ViewBinding(ErrorOrderRecordActivity target, View source) {
        this.target = target;

        target.lvData = Utils.findRequiredViewAsType(source, R.id.lvData, "field 'lvData'", ListView.class);
        target.labTotal = Utils.findRequiredViewAsType(source, R.id.labTotal, "field 'labTotal'", TextView.class);
        target.tbSearch = Utils.findRequiredViewAsType(source, R.id.tbSearch, "field 'tbSearch'", EditText.class);
        target.layout_no_data=Utils.findRequiredView(source, R.id.layout_no_data, "field 'layout_no_data'");
    }

    @Override
    public void unbind() {
        ErrorOrderRecordActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.lvData = null;
        target.labTotal = null;
        target.tbSearch = null;
        target.layout_no_data= null;
    }
}
