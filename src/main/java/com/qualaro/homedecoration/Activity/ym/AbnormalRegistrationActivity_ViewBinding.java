/*
 * Connects the activity's view fields to the views with matching ids. It also sends clicks on the
 * four clickable views to onViewClicked through debouncing listeners. The constructor does all the
 * binding, and unbind undoes it by clearing those listeners and setting each bound field back to
 * null. The clickable views are kept in fields so unbind can reach them.
 */
package com.qualaro.homedecoration.Activity.ym;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualaro.homedecoration.R;
import com.qualaro.homedecoration.Widget.MyGridView;

public class AbnormalRegistrationActivity_ViewBinding implements Unbinder {
    private AbnormalRegistrationActivity target;

    /**
     * These references exist only so unbind can remove the click listeners set in the constructor.
     */
    private View labPreservationView;
    private View labConsigneeMbView;
    private View ivConsigneeMbView;
    private View labSearchView;

    public AbnormalRegistrationActivity_ViewBinding(final AbnormalRegistrationActivity target, View source) {
        this.target = target;

        View view;
        // If the id is missing from source, findRequiredViewAsType throws, and the description
        // string appears in the error message.
        target.tbSearch = Utils.findRequiredViewAsType(source, R.id.tbSearch, "field 'tbSearch'", EditText.class);
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
        target.labWaybillNo = Utils.findRequiredViewAsType(source, R.id.labWaybillNo, "field 'labWaybillNo'", TextView.class);
        target.labNo = Utils.findRequiredViewAsType(source, R.id.labNo, "field 'labNo'", TextView.class);
        target.labConsignee = Utils.findRequiredViewAsType(source, R.id.labConsignee, "field 'labConsignee'", TextView.class);
        target.tbAbnormalCause = Utils.findRequiredViewAsType(source, R.id.tbAbnormalCause, "field 'tbAbnormalCause'", EditText.class);
        target.gvPic = Utils.findRequiredViewAsType(source, R.id.gvPic, "field 'gvPic'", MyGridView.class);
        view = Utils.findRequiredView(source, R.id.labPreservation, "field 'labPreservation' and method 'onViewClicked'");
        target.labPreservation = Utils.castView(view, R.id.labPreservation, "field 'labPreservation'", TextView.class);
        labPreservationView = view;
        // The debouncing listener drops a second click that arrives before the first one has been
        // handled, so a double tap cannot submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.labConsigneemb, "field 'labConsigneemb' and method 'onViewClicked'");
        target.labConsigneemb = Utils.castView(view, R.id.labConsigneemb, "field 'labConsigneemb'", TextView.class);
        labConsigneeMbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivConsigneeMb, "field 'ivConsigneeMb' and method 'onViewClicked'");
        target.ivConsigneeMb = Utils.castView(view, R.id.ivConsigneeMb, "field 'ivConsigneeMb'", ImageView.class);
        ivConsigneeMbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.labSearch, "field 'labSearch' and method 'onViewClicked'");
        target.labSearch = Utils.castView(view, R.id.labSearch, "field 'labSearch'", TextView.class);
        labSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        AbnormalRegistrationActivity target = this.target;
        // A second call to unbind throws, because target is cleared to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tbSearch = null;
        target.llSearch = null;
        target.labWaybillNo = null;
        target.labNo = null;
        target.labConsignee = null;
        target.tbAbnormalCause = null;
        target.gvPic = null;
        target.labPreservation = null;
        target.labConsigneemb = null;
        target.ivConsigneeMb = null;
        target.labSearch = null;

        // Removing each listener drops the view's reference to the activity, and the view fields
        // are then nulled as well.
        labPreservationView.setOnClickListener(null);
        labPreservationView = null;
        labConsigneeMbView.setOnClickListener(null);
        labConsigneeMbView = null;
        ivConsigneeMbView.setOnClickListener(null);
        ivConsigneeMbView = null;
        labSearchView.setOnClickListener(null);
        labSearchView = null;
    }
}
