/*
 * Feeds a list of CapitalManagementModel records into a list widget, one row per record. getView
 * inflates item_capital_mange only when no recycled row is offered. It keeps the looked-up views
 * in a ViewHolder stored as the row's tag, then writes the record's flag, date and amount. The
 * type label and the amount are both coloured by the record's show type.
 */
package com.qualaro.homedecoration.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualaro.homedecoration.Model.CapitalManagementModel;
import com.qualaro.homedecoration.R;

import java.util.ArrayList;

public class CapitalManagementAdapter extends BaseAdapter {
    private ArrayList<CapitalManagementModel> models;
    private Context context;

    /**
     * The list is held by reference, not copied, so the caller's later changes to it are what
     * getCount and getView read.
     */
    public CapitalManagementAdapter(Context context, ArrayList<CapitalManagementModel> models, int type) {
        this.context = context;
        this.models = models;
    }


    @Override
    public int getCount() {
        return models.size();
    }

    @Override
    public Object getItem(int i) {
        return models.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position itself serves as the row id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        CapitalManagementAdapter.ViewHolder holder = null;
        // A recycled row already carries its holder in its tag, so views are looked up by id once
        // per inflated row rather than on every bind.
        if (view != null)
            holder = (CapitalManagementAdapter.ViewHolder) view.getTag();
        else {
            view = LayoutInflater.from(context).inflate(R.layout.item_capital_mange, viewGroup, false);
            holder = new CapitalManagementAdapter.ViewHolder(view);
            view.setTag(holder);
        }
        CapitalManagementModel model = models.get(i);
        holder.labNo.setText(model.getPdflag());
        holder.labTime.setText(model.getPddate());
        // The amount gets a yuan sign prefix; for example, an amount of 120 is shown as ¥120.
        holder.labPrice.setText("¥" + model.getAccsf());
        // green unless the type is "2" or "3"
        int color = R.color.green;
        if (model.getShowtype().equals("1")) {
            color = R.color.green;
        } else if (model.getShowtype().equals("2")) {
            color = R.color.bule;
        } else if (model.getShowtype().equals("3")) {
            color = R.color.red;
        }
        // The chosen id is resolved to an actual colour here. For example, show type "3" gives
        // R.color.red on both the type label and the amount, while "1", "4" or any other value
        // keeps green.
        holder.labtype.setTextColor(context.getResources().getColor(color));
        holder.labPrice.setTextColor(context.getResources().getColor(color));
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.labNo)
        TextView labNo;
        @BindView(R.id.labTime)
        TextView labTime;
        @BindView(R.id.labPrice)
        TextView labPrice;
        @BindView(R.id.labtype)
        TextView labtype;

        ViewHolder(View view) {
            // Fills the annotated fields through CapitalManagementAdapter$ViewHolder_ViewBinding,
            // so each @BindView id must exist in the row passed in.
            ButterKnife.bind(this, view);
        }
    }
}
