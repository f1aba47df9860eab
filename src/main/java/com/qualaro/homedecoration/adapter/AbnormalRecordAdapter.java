/*
 * Feeds a list widget with one row per AbnormalRecordModel. Each row is inflated from
 * item_abnormal_record once, and its child views are cached in a ViewHolder stored as the row's
 * tag. Every getView call rebinds the text fields from the record at that position, re-attaches
 * dial handlers that capture that record, and picks the state icon from getBadstate. The records
 * list is held by reference, so a caller that changes it needs notifyDataSetChanged for the rows
 * to follow.
 */
package com.qualaro.homedecoration.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.AppConfig;
import app.common.PhoneDialer;
import app.common.ToastUtil;
import app.common.ValueEncryptor;

import com.qualaro.homedecoration.Model.AbnormalRecordModel;
import com.qualaro.homedecoration.R;

import java.util.ArrayList;

public class AbnormalRecordAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<AbnormalRecordModel> records;

    /**
     * Caches a row's child views so a recycled row skips findViewById; one instance lives in the
     * tag of each inflated row.
     */
    class ViewHolder {
        TextView billNo;
        TextView consignee;
        ImageView callIcon;
        TextView consigneeMb;
        TextView address;
        TextView time;
        TextView condition;
        TextView price;
        ImageView stateIcon;
    }

    public AbnormalRecordAdapter(Context context, ArrayList<AbnormalRecordModel> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when records are inserted or
        // removed before it.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        View view;
        // A null convertView means no row is available to recycle, so a new one is inflated and
        // tagged. Otherwise the tagged holder is reused, which relies on every recycled view
        // having come from this adapter.
        if (convertView == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_abnormal_record, parent, false);
            holder.billNo = view.findViewById(R.id.labBillNo);
            holder.consignee = view.findViewById(R.id.labConsignee);
            holder.consigneeMb = view.findViewById(R.id.labConsigneeMb);
            holder.address = view.findViewById(R.id.labaddress);
            holder.callIcon = view.findViewById(R.id.ivConsigneeMb);
            holder.time = view.findViewById(R.id.labTime);
            holder.condition = view.findViewById(R.id.labAbnormal);
            holder.price = view.findViewById(R.id.labAbnormalPrice);
            holder.stateIcon = view.findViewById(R.id.ivState);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }
        final AbnormalRecordModel record = records.get(position);
        holder.billNo.setText(record.getUnit());
        holder.consignee.setText(record.getConsignee());
        // The label shows the number after ValueEncryptor.maskValue with AppConfig.maskPattern. The dial
        // actions below use the raw getConsigneemb() value.
        holder.consigneeMb.setText(ValueEncryptor.maskValue(AppConfig.maskPattern, record.getConsigneemb()));
        holder.address.setText(record.getAddress());
        holder.time.setText(record.getBadbilldate());
        holder.condition.setText(record.getCondition());
        // Puts the yuan sign in front of the raw getAcc text with no number formatting, so a value
        // of 12.5 shows as ¥12.5.
        holder.price.setText("¥"+record.getAcc());
//答复状态：
// 0-已提交
// 1-已审核
// 2-已完结
        holder.callIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (record.getConsigneemb().equals("")) {
                    ToastUtil.show(context,"手机号码不合法");
                } else {
                    PhoneDialer.call(record.getConsigneemb(), context);
                }
            }
        });
        // Tapping the number text behaves exactly like tapping the call icon.
        holder.consigneeMb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (record.getConsigneemb().equals("")) {
                    ToastUtil.show(context,"手机号码不合法");
                } else {
                    PhoneDialer.call(record.getConsigneemb(), context);
                }
            }
        });

        // Visibility is reset first because a recycled row may still be GONE from an earlier
        // record. Any badstate other than 0, 1 or 2 hides the icon.
        holder.stateIcon.setVisibility(View.VISIBLE);
        if(record.getBadstate().equals("0")){
            holder.stateIcon.setImageResource(R.drawable.pic_list_yitijiao);
        }else if(record.getBadstate().equals("1")){
            holder.stateIcon.setImageResource(R.drawable.pic_list_yishnehe);
        }else if(record.getBadstate().equals("2")){
            holder.stateIcon.setImageResource(R.drawable.pic_list_complete);
        }else{
            holder.stateIcon.setVisibility(View.GONE);
        }

        return view;
    }
}
