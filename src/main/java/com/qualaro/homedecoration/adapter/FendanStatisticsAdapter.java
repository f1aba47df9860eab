/*
 * Binds waybill records to item_fendan_statistics_detail rows, using the same recycled-row and
 * ViewHolder pattern as FendanAdapter. Each row shows the unit, consignee, masked phone, cargo
 * summary, fee and address. It also shows an account name with its date, the remarks and optional
 * extra text. The cancel label is visible only while showCancel is true, and taps on it report the
 * row position to an OnCancelFendanListener. Taps on the phone icon dial the unmasked number.
 */
package com.qualaro.homedecoration.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.common.AppConfig;
import app.common.PhoneDialer;
import app.common.ToastUtil;
import app.common.ValueEncryptor;

import com.qualaro.homedecoration.Model.WaybillMangeModel;
import com.qualaro.homedecoration.R;

import java.util.ArrayList;

/**
 * 分单统计列表适配器
 */
public class FendanStatisticsAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<WaybillMangeModel> waybills;
    /**
     * Shared by all rows and read on each bind. After setShowCancel, only rows bound afterwards,
     * such as after notifyDataSetChanged, change their cancel label.
     */
    private boolean showCancel = false;
    /**
     * Read at tap time; while it is null, taps on the cancel label do nothing.
     */
    private OnCancelFendanListener cancelListener;

    public interface OnCancelFendanListener {
        /**
         * Receives the position of the row whose cancel label was tapped.
         */
        void onCancelFendan(int position);
    }

    public FendanStatisticsAdapter(Context context, ArrayList<WaybillMangeModel> waybills) {
        this.context = context;
        this.waybills = waybills;
    }

    public void setShowCancel(boolean showCancel) {
        this.showCancel = showCancel;
    }

    public void setCancelListener(OnCancelFendanListener listener) {
        this.cancelListener = listener;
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_fendan_statistics_detail, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // 绑定数据
        final WaybillMangeModel model = waybills.get(position);
        if (model != null) {
            holder.labBillNo.setText(model.getUnit());
            holder.labConsignee.setText(model.getConsignee());
            holder.labConsigneeMb.setText(ValueEncryptor.maskValue(AppConfig.maskPattern, model.getConsigneemb()));
            // Uses the same cargo format as FendanAdapter: product, quantity with 件, package,
            // weight with kg and volume with 方, each followed by two spaces.
            holder.labInfo1.setText(model.getProduct() + "  " + model.getQty() + "件  " + model.getPackage1()
                    + "  " + model.getWeight() + "kg  " + model.getVolumn() + "方  ");
            holder.labFee.setText("¥" + model.getAccsf());
            holder.labAddress.setText(model.getAddress());

            // 账号和时间信息
            holder.labAccound.setText(model.getUsbname() + "  " + model.getUsbdate());

            // 显示取消按钮
            if (showCancel) {
                holder.labqxFendan.setVisibility(View.VISIBLE);
            } else {
                holder.labqxFendan.setVisibility(View.GONE);
            }

            // Null and empty remarks both become an empty string, clearing any remark left on a
            // reused row.
            holder.labPdremark.setText(model.getPdremark() != null && !model.getPdremark().equals("") ? model.getPdremark() : "");

            // Replaced on every bind so a reused row dials its current record's raw number. An
            // empty number shows a toast instead.
            holder.ivConsigneeMb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (model.getConsigneemb().equals(""))
                        ToastUtil.show(context, "手机号码不合法");
                    else {
                        PhoneDialer.call(model.getConsigneemb(), context);
                    }
                }
            });

            // 取消分单按钮点击
            holder.labqxFendan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener stays attached even while the label is hidden; visibility alone
                    // decides whether it can be tapped.
                    if (cancelListener != null) {
                        cancelListener.onCancelFendan(position);
                    }
                }
            });
        }

        // 其他信息
        if (model == null || TextUtils.isEmpty(model.getOtherText())) {
            holder.llOrtherText.setVisibility(View.GONE);
        } else {
            holder.llOrtherText.setVisibility(View.VISIBLE);
            holder.labOrtherText.setText(model.getOtherText());
        }

        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.labBillNo)
        TextView labBillNo;
        @BindView(R.id.labFee)
        TextView labFee;
        @BindView(R.id.labInfo1)
        TextView labInfo1;
        @BindView(R.id.labConsignee)
        TextView labConsignee;
        @BindView(R.id.labAddress)
        TextView labAddress;
        @BindView(R.id.labConsigneeMb)
        TextView labConsigneeMb;
        @BindView(R.id.ivConsigneeMb)
        ImageView ivConsigneeMb;
        @BindView(R.id.labAccound)
        TextView labAccound;
        @BindView(R.id.labPdremark)
        TextView labPdremark;
        @BindView(R.id.labqxFendan)
        TextView labqxFendan;
        @BindView(R.id.labOrtherText)
        TextView labOrtherText;
        @BindView(R.id.llOrtherText)
        LinearLayout llOrtherText;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
