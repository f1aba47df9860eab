/*
 * Binds a list of WaybillMangeModel records to item_fendan_detail rows, reusing recycled rows
 * through a ViewHolder kept in each row's tag. For each record, getView fills the unit, consignee,
 * cargo summary, fee and address. It also fills a masked phone number, the remarks, and optional
 * site/status and extra-text blocks. Taps on the phone icon or phone label dial the unmasked
 * number. Taps on labFendan pass the row position to an OnFendanClickListener, which the host
 * supplies through setFendanListener.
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
 * 分单列表适配器
 */
public class FendanAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<WaybillMangeModel> waybills;
    /**
     * Read only at tap time, so it may be set or replaced after rows are already shown. While it
     * is null, taps on labFendan do nothing.
     */
    private OnFendanClickListener fendanListener;

    public interface OnFendanClickListener {
        /**
         * Receives the position of the row whose labFendan was tapped; the host can map it back to
         * a record with getItem.
         */
        void onFendanClick(int position);
    }

    /**
     * The list is held by reference, not copied, so the caller's later changes are what getCount
     * and getView read.
     */
    public FendanAdapter(Context context, ArrayList<WaybillMangeModel> waybills) {
        this.context = context;
        this.waybills = waybills;
    }

    public void setFendanListener(OnFendanClickListener listener) {
        this.fendanListener = listener;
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
        // Inflating against parent without attaching gives the row its layout parameters. The
        // holder is built once per inflated row and found again through the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_fendan_detail, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // 绑定数据
        final WaybillMangeModel model = waybills.get(position);
        // A null record skips all binding below, so the reused row keeps whatever it showed
        // before.
        if (model != null) {
            holder.labBillNo.setText(model.getUnit());
            holder.labConsignee.setText(model.getConsignee());
            // Joins the cargo fields with two spaces and unit words. For example, product A,
            // quantity 3, package 箱, weight 12 and volume 0.5 give "A  3件  箱  12kg  0.5方  ".
            holder.labInfo1.setText(model.getProduct() + "  " + model.getQty() + "件  " + model.getPackage1()
                    + "  " + model.getWeight() + "kg  " + model.getVolumn() + "方  ");
            holder.labFee.setText("¥" + model.getAccsf());
            holder.labAddress.setText(model.getAddress());
            // The label shows the number after ValueEncryptor.maskValue with
            // AppConfig.maskPattern, while the click handlers below dial the raw value from the
            // model.
            holder.labConsigneeMb.setText(ValueEncryptor.maskValue(AppConfig.maskPattern, model.getConsigneemb()));

            // 单位信息：日期、站点和状态
            if (!TextUtils.isEmpty(model.getEsite())) {
                holder.llUnitInfo.setVisibility(View.VISIBLE);
                String status = "";
                // State must parse as an int here. Codes other than 0, 1, 2 and 10 leave status
                // empty. So state "10" yields the send date, site and 中转 separated by spaces,
                // while state "5" ends the text with a trailing space.
                switch (Integer.parseInt(model.getState())) {
                    case 0:
                        status = "新";
                        break;
                    case 1:
                        status = "发";
                        break;
                    case 2:
                        status = "到";
                        break;
                    case 10:
                        status = "中转";
                        break;
                }
                holder.labUnitInfo.setText(model.getSenddate() + " " + model.getEsite() + " " + status);
            } else {
                holder.llUnitInfo.setVisibility(View.GONE);
            }

            // Null and empty remarks both become an empty string, so a reused row does not keep an
            // earlier record's remark.
            holder.labPdremark.setText(model.getPdremark() != null && !model.getPdremark().equals("") ? model.getPdremark() : "");
            // Handlers are replaced on every bind so a reused row acts on its current record. An
            // empty number shows a toast instead of dialling.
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
            // The masked number label dials exactly like the icon, using the raw number from the
            // model.
            holder.labConsigneeMb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (model.getConsigneemb().equals(""))
                        ToastUtil.show(context, "手机号码不合法");
                    else {
                        PhoneDialer.call(model.getConsigneemb(), context);
                    }
                }
            });

            // 分单按钮点击
            holder.labFendan.setOnClickListener(new View.OnClickListener() {
                // position is captured at bind time, while fendanListener is read when the tap
                // happens.
                @Override
                public void onClick(View v) {
                    if (fendanListener != null) {
                        fendanListener.onFendanClick(position);
                    }
                }
            });

            // 其他信息
            if (TextUtils.isEmpty(model.getOtherText())) {
                holder.llOrtherText.setVisibility(View.GONE);
            } else {
                holder.llOrtherText.setVisibility(View.VISIBLE);
                holder.labOrtherText.setText(model.getOtherText());
            }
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
        @BindView(R.id.labConsigneeMb)
        TextView labConsigneeMb;
        @BindView(R.id.labAddress)
        TextView labAddress;
        @BindView(R.id.labFendan)
        TextView labFendan;
        @BindView(R.id.ivConsigneeMb)
        ImageView ivConsigneeMb;
        @BindView(R.id.labPdremark)
        TextView labPdremark;
        @BindView(R.id.labOrtherText)
        TextView labOrtherText;
        @BindView(R.id.llOrtherText)
        LinearLayout llOrtherText;
        @BindView(R.id.llUnitInfo)
        LinearLayout llUnitInfo;
        @BindView(R.id.labUnitInfo)
        TextView labUnitInfo;

        ViewHolder(View view) {
            // Fills the annotated fields through FendanAdapter$ViewHolder_ViewBinding. Any missing
            // id throws here, during the first bind of a newly inflated row.
            ButterKnife.bind(this, view);
        }
    }
}
