/*
 * Binds CapitalManagementModel records into rows of the item_waybill_detail2 layout, one text view
 * per model property. Each bind fetches its views through the holder's cache and shows or hides
 * the Qsdate row. It then builds a one-line cargo summary and sets a click handler on the phone
 * number. That handler either shows a toast for an empty number or dials the number.
 */
package com.qualaro.homedecoration.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.AppConfig;
import app.common.PhoneDialer;
import app.common.ToastUtil;
import app.common.ValueEncryptor;

import com.qualaro.homedecoration.Model.CapitalManagementModel;
import com.qualaro.homedecoration.R;

import java.util.ArrayList;

public class CapitalManagementAdapter2 extends BaseRecyclerAdapter<CapitalManagementModel> {

    private int mode = 0;

    public CapitalManagementAdapter2(Context context, ArrayList<CapitalManagementModel> items, int type) {
        super(context, R.layout.item_waybill_detail2, items);
        this.mode = 0;
    }

    @Override
    public void bindItem(SparseViewHolder holder, final CapitalManagementModel item, int position) {
        TextView labBillNo = holder.findView(R.id.labBillNo);
        TextView labTime = holder.findView(R.id.labTime);
        TextView labPrice = holder.findView(R.id.labPrice);
        TextView labInfo1 = holder.findView(R.id.labInfo1);
        TextView labcontent = holder.findView(R.id.labcontent);
        TextView labOkprocess = holder.findView(R.id.labOkprocess);
        TextView labConsignee = holder.findView(R.id.labConsignee);
        TextView labConsigneeMb = holder.findView(R.id.labConsigneeMb);
        TextView labaddress = holder.findView(R.id.labaddress);
        TextView labPdremark = holder.findView(R.id.labPdremark);
        LinearLayout llQSTime = holder.findView(R.id.llQSTime);
        TextView labQSTime = holder.findView(R.id.labQSTime);
        // Rows are recycled, so the Qsdate row must be hidden explicitly when the date is empty.
        // Otherwise it would keep showing the previous item's date.
        if(TextUtils.isEmpty(item.getQsdate())){
            llQSTime.setVisibility(View.GONE);
        }else{
            llQSTime.setVisibility(View.VISIBLE);
            labQSTime.setText(item.getQsdate());
        }

        // The summary joins product, quantity, package, weight and volume with unit labels and
        // two-space gaps. For example, product Sofa, qty 2, package box, weight 30, volume 1.5
        // gives "Sofa  2件  box  30kg  1.5方  ". A null property appears as the text null.
        labInfo1.setText(item.getProduct() + "  " + item.getQty() + "件  " + item.getPackageX() + "  " + item.getWeight()
                + "kg  " + item.getVolumn() + "方  ");
        labcontent.setText(item.getContent());
        labOkprocess.setText(item.getOkprocess());
        labConsignee.setText(item.getConsignee());
        // The shown text is whatever ValueEncryptor.maskValue returns for AppConfig.maskPattern
        // and the number, while the click handler below uses the raw getConsigneemb value.
        labConsigneeMb.setText(ValueEncryptor.maskValue(AppConfig.maskPattern, item.getConsigneemb()));
        labaddress.setText(item.getAddress());
        labBillNo.setText(item.getPdflag());
        labTime.setText(item.getPddate());
        labPrice.setText("¥" + item.getAccsf());
        // Clearing the remark for null or empty values stops a recycled row from showing an older
        // item's remark.
        if (item.getPdremark() != null&&!item.getPdremark().equals("")) {
            labPdremark.setText(item.getPdremark());
        }else{
            labPdremark.setText("");
        }

        // A new listener is set on each bind, so a click always refers to the item currently bound
        // to this row.
        labConsigneeMb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getConsigneemb().equals("")) {
                    ToastUtil.show(context, "手机号码不合法");
                } else {

                    PhoneDialer.call(item.getConsigneemb(), context);
                }
            }
        });

    }


}
