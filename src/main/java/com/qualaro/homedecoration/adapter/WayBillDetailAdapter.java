/*
 * Renders waybill rows and routes their action buttons to an OperationListener supplied by the
 * owner. The type fixed at construction selects which of the sign-in, abnormal sign-in, install,
 * abnormal and appointment controls appear in every row. getView also fills the text fields,
 * toggles the remark row and wires dial handlers. Clicks report an operation name together with
 * the row's model and position, and the listener does the actual work.
 */
package com.qualaro.homedecoration.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.common.PhoneDialer;
import app.common.ToastUtil;

import com.qualaro.homedecoration.Model.WayBillDetailModel;
import com.qualaro.homedecoration.R;

import java.util.ArrayList;

public class WayBillDetailAdapter extends BaseAdapter {
    private Context context;
    private int type;//决定显示哪些操作按钮（0-3，其他值为已完成）
    private ArrayList<WayBillDetailModel> waybills;
    /**
     * Receives every action click; this adapter only reports the choice and never changes the
     * waybills itself.
     */
    private OperationListener listener;//操作
    /**
     * operateName is one of the fixed strings passed by the handlers below, and position is the
     * adapter position at bind time.
     */
    public interface OperationListener
    {
         void onOperate(String operateName, WayBillDetailModel wayBillDetailModel, int position);

    }
    public WayBillDetailAdapter(Context context, ArrayList<WayBillDetailModel> waybills,int type,OperationListener listener) {
        this.context = context;
        this.waybills = waybills;
        this.type=type;
        this.listener=listener;
    }

    @Override
    public int getCount() {
        return waybills.size();
    }

    @Override
    public Object getItem(int position) {
        return waybills.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row offered for reuse brings its holder back from the tag; otherwise a new row is
        // inflated, bound and tagged.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_waybill_detail, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        final WayBillDetailModel waybill = waybills.get(position);
        holder.labBillNo.setText(waybill.getUnit());
        holder.labOkprocess.setText(waybill.getOkprocess());
        holder.labConsignee.setText(waybill.getConsignee());
        holder.labConsigneeMb.setText(waybill.getConsigneemb());
        holder.labaddress.setText(waybill.getAddress());
        // Same summary format as the appointment list: fields joined with two spaces and unit
        // suffixes, with null fields printed as null.
        holder.labInfo1.setText(waybill.getProduct() + "  " + waybill.getQty() + "件  "
                + waybill.getPackages() + "  " + waybill.getWeight() + "kg  " + waybill.getVolumn() + "方  ");
        // The yuan sign is put in front of the raw getAccsf text with no formatting.
        holder.labFee.setText("¥" + waybill.getAccsf());
        // Hidden here so that only the fallback branch below shows the finish icon.
        holder.ivFinish.setVisibility(View.GONE);
        // Both null and empty remarks hide the remark row. Text is set only when the row is shown,
        // so a hidden row may keep text from an earlier bind.
        if (waybill.getPdremark() == null||waybill.getPdremark().equals("")) {
            holder.llPdremark.setVisibility(View.GONE);
        } else {
            holder.llPdremark.setVisibility(View.VISIBLE);
            holder.labPdremark.setText(waybill.getPdremark());
        }
        holder.labcontent.setText(waybill.getContent());

        //按照当前的类型进行按钮的隐藏
        if(type==0) {
            // Types 0 and 1 hide all five action controls, leaving a read-only row.
            holder.labSignIn.setVisibility(View.GONE);
            holder.labInstall.setVisibility(View.GONE);
            holder.llAbnormal.setVisibility(View.GONE);
            holder.labappointment.setVisibility(View.GONE);
            holder.labAbnormalSignIn.setVisibility(View.GONE);
        }else if(type==1){
            holder.labSignIn.setVisibility(View.GONE);
            holder.labInstall.setVisibility(View.GONE);
            holder.llAbnormal.setVisibility(View.GONE);
            holder.labAbnormalSignIn.setVisibility(View.GONE);
            holder.labappointment.setVisibility(View.GONE);
        }else if(type==2){
            // Type 2 offers install, abnormal and appointment but not sign-in.
            holder.labSignIn.setVisibility(View.GONE);
            holder.labInstall.setVisibility(View.VISIBLE);
            holder.llAbnormal.setVisibility(View.VISIBLE);
            holder.labappointment.setVisibility(View.VISIBLE);
            holder.labAbnormalSignIn.setVisibility(View.GONE);
        }else if(type==3){
            // Type 3 offers sign-in and abnormal. The abnormal sign-in control shows only when
            // getIssferror is exactly "1", so any other value, including empty, hides it.
            holder.labSignIn.setVisibility(View.VISIBLE);
            holder.labInstall.setVisibility(View.GONE);
            holder.llAbnormal.setVisibility(View.VISIBLE);
            holder.labappointment.setVisibility(View.GONE);
            if(waybill.getIssferror().equals("1")){//是否异常签收，1-是
                holder.labAbnormalSignIn.setVisibility(View.VISIBLE);
            }else{
                holder.labAbnormalSignIn.setVisibility(View.GONE);
            }

        }else{
            // Any other type hides every action and shows the finish icon instead.
            holder.labSignIn.setVisibility(View.GONE);
            holder.labInstall.setVisibility(View.GONE);
            holder.llAbnormal.setVisibility(View.GONE);
            holder.labappointment.setVisibility(View.GONE);
            holder.ivFinish.setVisibility(View.VISIBLE);
            holder.labAbnormalSignIn.setVisibility(View.GONE);
        }
        //按钮的点击事件
        holder.labSignIn.setOnClickListener(new View.OnClickListener() {
            // Each handler captures this bind's waybill and position, so a recycled row reports
            // the item it currently shows. Hidden controls keep handlers, but a GONE view receives
            // no taps.
            @Override
            public void onClick(View v) {
                listener.onOperate("签收",waybill,position);
            }
        });
        // Reports the same operation name as the plain sign-in control, so the listener receives
        // identical arguments from either.
        holder.labAbnormalSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onOperate("签收",waybill,position);
            }
        });
        holder.labInstall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onOperate("安装",waybill,position);
            }
        });
        holder.llAbnormal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onOperate("异常",waybill,position);
            }
        });
        holder.labappointment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onOperate("预约",waybill,position);
            }
        });

        // An empty number shows a toast instead of dialing; the icon and the number text share
        // this behaviour.
        holder.ivConsigneeMb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (waybill.getConsigneemb().equals("")) {
                    ToastUtil.show(context, "手机号码不合法");
                } else {
                    PhoneDialer.call(waybill.getConsigneemb(), context);
                }
            }
        });

        holder.labConsigneeMb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (waybill.getConsigneemb().equals("")) {
                    ToastUtil.show(context, "手机号码不合法");
                } else {
                    PhoneDialer.call(waybill.getConsigneemb(), context);
                }
            }
        });
        return convertView;
    }

    /**
     * Filled through ButterKnife.bind. Each annotated field needs its id in item_waybill_detail
     * with a matching widget type, or binding fails when the row is inflated.
     */
    static class ViewHolder {
        @BindView(R.id.labBillNo)
        TextView labBillNo;
        @BindView(R.id.labInfo1)
        TextView labInfo1;
        @BindView(R.id.labConsignee)
        TextView labConsignee;
        @BindView(R.id.labConsigneeMb)
        TextView labConsigneeMb;
        @BindView(R.id.ivConsigneeMb)
        ImageView ivConsigneeMb;
        @BindView(R.id.labaddress)
        TextView labaddress;
        @BindView(R.id.llAbnormal)
        LinearLayout llAbnormal;
        @BindView(R.id.labappointment)
        TextView labappointment;
        @BindView(R.id.labSignIn)
        TextView labSignIn;
        @BindView(R.id.labInstall)
        TextView labInstall;
        @BindView(R.id.rlMain)
        LinearLayout rlMain;
        @BindView(R.id.labFee)
        TextView labFee;
        @BindView(R.id.labcontent)
        TextView labcontent;
        @BindView(R.id.ivFinish)
        ImageView ivFinish;
        @BindView(R.id.labOkprocess)
        TextView labOkprocess;
        @BindView(R.id.llPdremark)
        LinearLayout llPdremark;
        @BindView(R.id.labPdremark)
        TextView labPdremark;
        @BindView(R.id.labAbnormalSignIn)
        TextView labAbnormalSignIn;//异常签收

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
