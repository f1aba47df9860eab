/*
 * Binds AppointmentMangeModel entries to rows of item_atm_mange, reusing inflated rows through a
 * ViewHolder kept in each row's tag. getView fills the bill number, time, consignee, phone,
 * address and content fields, and builds one summary line from the product fields. It also
 * attaches dial handlers that capture the appointment currently in the row. The phone number is
 * shown as stored, with no masking.
 */
package com.qualaro.homedecoration.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.PhoneDialer;
import app.common.ToastUtil;

import com.qualaro.homedecoration.Model.AppointmentMangeModel;
import com.qualaro.homedecoration.R;

import java.util.ArrayList;

public class AppointmentManageAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<AppointmentMangeModel> appointments;

    /**
     * Caches a row's child views so recycled rows skip repeated lookups; one instance is stored in
     * each inflated row's tag.
     */
    class ViewHolder {
        TextView billNo;
        TextView attTime;
        TextView consignee;
        TextView consigneeMb;
        ImageView callIcon;
        TextView address;
        TextView content;
        TextView info;
    }

    public AppointmentManageAdapter(Context ctx, ArrayList<AppointmentMangeModel> appointments) {
        this.context = ctx;
        this.appointments = appointments;
    }

    @Override
    public int getCount() {
        return appointments.size();
    }

    @Override
    public Object getItem(int position) {
        return appointments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever the appointments list changes
        // before a given item.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        View view;
        // A new row is inflated only when none is offered for reuse. A reused row gets its holder
        // back from the tag, so every recycled view must have been tagged here.
        if (convertView == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_atm_mange, parent, false);
            holder.billNo = view.findViewById(R.id.labBillNo);
            TextView attName = view.findViewById(R.id.labAttName);
            holder.attTime = view.findViewById(R.id.labAttTime);
            holder.consignee = view.findViewById(R.id.labConsignee);
            holder.consigneeMb = view.findViewById(R.id.labConsigneeMb);
            holder.content = view.findViewById(R.id.labcontent);
            holder.info = view.findViewById(R.id.labInfo1);
            holder.address = view.findViewById(R.id.labaddress);
            holder.callIcon = view.findViewById(R.id.ivConsigneeMb);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }
        final AppointmentMangeModel appointment = appointments.get(position);
        holder.billNo.setText(appointment.getUnit());
        holder.attTime.setText(appointment.getBilldate());
        holder.consignee.setText(appointment.getConsignee());
        holder.consigneeMb.setText(appointment.getConsigneemb());
        holder.address.setText(appointment.getAddress());
        holder.content.setText(appointment.getContent());
        // Joins product, quantity, packages, weight and volume with two spaces and unit suffixes,
        // and a null field prints as the text null. For example, product A, qty 2, packages box,
        // weight 30 and volume 0.5 give "A  2件  box  30kg  0.5方  ".
        holder.info.setText(appointment.getProduct() + "  " + appointment.getQty() + "件  "
                + appointment.getPackages() + "  " + appointment.getWeight() + "kg  " + appointment.getVolumn() + "方  ");
        // The handler is re-set on each bind so it uses the appointment now in this row. An empty
        // number shows a toast rather than dialing.
        holder.callIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (appointment.getConsigneemb().equals("")) {
                    ToastUtil.show(context, "手机号码不合法");
                } else {
                    PhoneDialer.call(appointment.getConsigneemb(), context);
                }
            }
        });
        // The number text repeats the call icon's behaviour, including the empty-number toast.
        holder.consigneeMb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (appointment.getConsigneemb().equals("")) {
                    ToastUtil.show(context, "手机号码不合法");
                } else {
                    PhoneDialer.call(appointment.getConsigneemb(), context);
                }
            }
        });
        return view;
    }
}
