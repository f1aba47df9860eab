/*
 * Fills a list of waybill rows from an ArrayList of WaybillMangeModel. getView reuses a row view
 * through the ViewHolder2 kept in its tag, then bindItem writes one model into that holder.
 * bindItem blanks the fields named in the jz_hide config string and shows or hides the action
 * views according to the adapter-wide state; setState changes that state and redraws. Clicks on
 * action views are passed to OnWaybillActionListener with a Chinese action label, the model and
 * its position. Clicks on phone views dial the number, and a click on the address starts map
 * navigation.
 */
package com.qualaro.homedecoration.adapter.ym;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.common.AppConfig;
import app.common.AppConfig2;
import app.common.MapNavigator;
import app.common.NumberUtil;
import app.common.PhoneDialer;
import app.common.ToastUtil;
import app.common.ValueEncryptor;

import com.qualaro.homedecoration.Model.WaybillMangeModel;
import com.qualaro.homedecoration.R;

import java.util.ArrayList;

public class BillMangementAdapter extends BaseAdapter {
    /**
     * The caller's list itself, not a copy; getCount and getItem read it directly, so changes to
     * it appear after notifyDataSetChanged.
     */
    private ArrayList<WaybillMangeModel> bills;
    private Context context;
    /**
     * Receives every action click from bindItem; it is called without a null check, so it must be
     * set before any action view can be clicked.
     */
    private OnWaybillActionListener listener;
    /**
     * Picks the switch branch in bindItem for every row; only 0 to 11 have branches, and any other
     * value leaves only the defaults set before the switch.
     */
    private int state = 0;

    public BillMangementAdapter(Context context, ArrayList<WaybillMangeModel> bills, int state,
                                 OnWaybillActionListener listener) {
        this.context = context;
        this.bills = bills;
        this.state = state;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // The row count is the list size, so a null list throws here on the first layout pass.
        return bills.size();
    }

    @Override
    public Object getItem(int position) {
        return bills.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they do not stay with a bill when the list is reordered or
        // shrinks.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder2 holder = null;
        if (convertView != null) {
            // A recycled row already carries the holder stored in its tag below, so its views are
            // not looked up again.
            holder = (ViewHolder2) convertView.getTag();
        } else {
            // Inflating against the parent without attaching lets the parent's layout params apply
            // while the list adds the row itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_waybill_detail_ym, parent, false);
            holder = new ViewHolder2(convertView);
            convertView.setTag(holder);
        }
        // Guards against a position past the list end; in that case the row is returned with
        // whatever content it last held.
        if (position < bills.size()) {
            bindItem(holder, bills.get(position), position);
        }
        return convertView;
    }

    /**
     * Applies to every row at once; notifyDataSetChanged makes the visible rows bind again with
     * the new switch branch.
     */
    public void setState(int state) {
        this.state = state;
        notifyDataSetChanged();
    }

    /**
     * Every visibility is set on each call because the holder may come from a recycled row that
     * showed another bill in another state. The click listeners are replaced on each bind, so they
     * always use the current model and position.
     */
    public void bindItem(ViewHolder2 holder, final WaybillMangeModel model, final int position) {

        // Each hide rule is a substring test on this string, so a key matches wherever it appears;
        // a null value would throw at the first contains call.
        String jz_hide = AppConfig2.getInstance().arg.getJz_hide();
        holder.labBillNo.setText(model.getUnit());
        holder.labbillno.setText(model.getBillno());
        // Hidden fields are set to empty text rather than GONE, so the view keeps its place in the
        // row.
        holder.labOkprocess.setText(jz_hide.contains("okprocess") ? "" : model.getOkprocess());
        /**
         * 收货人
         */
        holder.labConsignee.setText(model.getConsignee());
        // Only the displayed number is masked with AppConfig.maskPattern; the click handlers below
        // dial the raw getConsigneemb value.
        holder.labConsigneeMb.setText(ValueEncryptor.maskValue(AppConfig.maskPattern, model.getConsigneemb()));
        holder.labaddress.setText(model.getAddr());
        holder.labJhaddress.setText(jz_hide.contains("jhaddress") ? "" : model.getJhaddress());
        // The row appears only when the field is not hidden and its numeric value is non-zero, so
        // a value of "0" or "0.00" hides it just as a hide key does.
        if (!jz_hide.contains("accdaishou") && NumberUtil.toDouble(model.getAccdaishou()) != 0) {
            holder.llaccdaishou.setVisibility(View.VISIBLE);
            holder.labAccdaishou.setText(model.getAccdaishou() + "");
        } else {
            holder.llaccdaishou.setVisibility(View.GONE);
        }

        if (!jz_hide.contains("accSanBao") && NumberUtil.toDouble(model.getAccSanBao()) != 0) {
            holder.llaccSanBao.setVisibility(View.VISIBLE);
            holder.labAccSanBao.setText(model.getAccSanBao() + "");
        } else {
            holder.llaccSanBao.setVisibility(View.GONE);
        }
        // The pickup phone is blanked when hidden and otherwise masked the same way as the
        // consignee number.
        if (jz_hide.contains("jhtel")) {
            holder.labJhtel.setText("");
        } else {
            holder.labJhtel.setText(ValueEncryptor.maskValue(AppConfig.maskPattern, model.getJhtel()));
        }

        // The block with the usbname and usbtel fields is shown only when usbname is non-empty;
        // the same emptiness test decides labFenDan in states 0 and 1.
        if (TextUtils.isEmpty(model.getUsbname())) {
            holder.llfdinfo.setVisibility(View.GONE);
        } else {
            holder.llfdinfo.setVisibility(View.VISIBLE);
            holder.labUsbname.setText(model.getUsbname());
            holder.labUsbtel.setText(model.getUsbtel());
        }

        // Without a productstr the five goods views show the totals alone, each with its unit
        // suffix of pieces, kg or cubic metres.
        if (TextUtils.isEmpty(model.getProductstr())) {
            holder.product_tv.setText(jz_hide.contains("product") ? "" : model.getProduct());
            holder.qty_tv.setText(jz_hide.contains("qty") ? "" : model.getQty() + "件");
            holder.package_tv.setText(jz_hide.contains("package") ? "" : model.getPackage1());
            holder.weight_tv.setText(jz_hide.contains("weight") ? "" : model.getWeight() + "kg");
            holder.volumn_tv.setText(jz_hide.contains("volumn") ? "" : model.getVolumn() + "方");
        } else {
            // Each field is split on "@" into parallel arrays; the other four must be non-null and
            // hold at least as many entries as productstr, or the loop throws.
            String[] productstr = model.getProductstr().split("@");
            String[] packagestr = model.getPackagestr().split("@");
            String[] qtystr = model.getQtystr().split("@");
            String[] weightstr = model.getWeightstr().split("@");
            String[] volumnstr = model.getVolumnstr().split("@");

            // The totals must parse as numbers here, or this throws before any goods text is set.
            int qty = Integer.parseInt(model.getQty());
            double weight = Double.parseDouble(model.getWeight());
            double volume = Double.parseDouble(model.getVolumn());
            String qtyText = "";
            String packageText = "";
            String productText = "";
            String weightText = "";
            String volumnText = "";
            // The line written without a trailing newline is the one at index packagestr.length -
            // 1, which is the last entry when all arrays have the same length.
            for (int i = 0; i < productstr.length; i++) {
                if (i == packagestr.length - 1) {
                    productText += productstr[i];
                    packageText += packagestr[i];
                    qtyText += qtystr[i] + "件";
                    weightText += weightstr[i] + "kg";
                    volumnText += volumnstr[i] + "方";
                } else {
                    productText += productstr[i] + "\n";
                    packageText += packagestr[i] + "\n";
                    qtyText += qtystr[i] + "件\n";
                    weightText += weightstr[i] + "kg\n";
                    volumnText += volumnstr[i] + "方\n";

                }
                // Each split entry is subtracted from the total, so the first line shows the
                // remainder. For example, a qty of "10" with a qtystr of "3@4" shows "3件", then
                // "3件" and "4件".
                qty -= Integer.parseInt(qtystr[i]);
                weight -= Double.parseDouble(weightstr[i]);
                volume -= Double.parseDouble(volumnstr[i]);
            }
            holder.product_tv.setText(jz_hide.contains("product") ? "" : model.getProduct() + "\n" + productText);
            holder.qty_tv.setText(jz_hide.contains("qty") ? "" : qty + "件\n" + qtyText);
            holder.package_tv.setText(jz_hide.contains("package") ? "" : model.getPackage1() + "\n" + packageText);
            // Rounding to three decimals removes floating-point noise from the subtraction. For
            // example, 12.5 minus 2.1 minus 3.2 gives about 7.1999999 and is shown as 7.2kg.
            holder.weight_tv.setText(jz_hide.contains("weight") ? "" : Math.round(weight * 1000) / 1000.0 + "kg\n" + weightText);
            holder.volumn_tv.setText(jz_hide.contains("volumn") ? "" : Math.round(volume * 1000) / 1000.0 + "方\n" + volumnText);
        }

        holder.labFee.setText("¥" + model.getAccsf());


        // Only the acctype value "提付" shows the amount due on arrival in brackets; a null acctype
        // leaves the text empty.
        if (model.getAcctype() != null && model.getAcctype().equals("提付")) {
            holder.labacctype.setText("(提付:¥" + model.getAccarrived() + ")");
        } else {
            holder.labacctype.setText("");
        }

        // These defaults undo what a recycled row may still show; the switch below overrides some
        // of them per state.
        holder.ivFinish.setVisibility(View.GONE);
        holder.labFenDan.setVisibility(View.GONE);
        holder.tvIsarrival.setVisibility(View.GONE);
        // Every state from 0 to 11 overwrites this label with "异常"; only a state outside that
        // range keeps "退单".
        holder.labAbnormal.setText("退单");

        holder.labcontent.setText(model.getContent());
        holder.llyjdate.setVisibility(View.GONE);

        holder.labshipper.setText(jz_hide.contains("shipper") ? "" : model.getShipper());
        holder.labpddate.setText(model.getPddate());
        holder.labType.setText(model.getState());

        if (model.getPdremark() != null && !model.getPdremark().equals("")) {
            holder.llPdremark.setVisibility(View.VISIBLE);
            holder.labPdremark.setText(model.getPdremark());
        } else {
            holder.llPdremark.setVisibility(View.GONE);
        }

        // Hidden by default; states 1, 3, 4 and 5 show both rows.
        holder.llJhaddress.setVisibility(View.GONE);
        holder.llJhtel.setVisibility(View.GONE);

        holder.llAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(MapNavigator.isAvailable()){
                    // Navigation passes zero coordinates and a null name, with only the address
                    // text. When MapNavigator reports no map app, a toast asks the user to install
                    // one.
                    MapNavigator.navigate(context, 0d, 0d, null, 0d, 0d, model.getAddr());
                }else{
                    Toast.makeText(context, "请下载高德地图",Toast.LENGTH_LONG).show();
                }
            }
        });

        // A non-empty khyydate shows both the tvYu badge and the appointment-date row.
        if (!TextUtils.isEmpty(model.getKhyydate())) {
            holder.tvYu.setVisibility(View.VISIBLE);
            holder.llyydate.setVisibility(View.VISIBLE);
            holder.labsfyydate.setText(model.getKhyydate());
        } else {
            holder.tvYu.setVisibility(View.GONE);
            holder.llyydate.setVisibility(View.GONE);
        }

        // The tvPai, tvTi and tvQian badges follow the same rule, each shown only when its own
        // site field is non-empty.
        if (!TextUtils.isEmpty(model.getPdsite())) {
            holder.tvPai.setVisibility(View.VISIBLE);
        } else {
            holder.tvPai.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(model.getSfthsite())) {
            holder.tvTi.setVisibility(View.VISIBLE);
        } else {
            holder.tvTi.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(model.getSfqssite())) {
            holder.tvQian.setVisibility(View.VISIBLE);
        } else {
            holder.tvQian.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(model.getRemark())) {
            holder.llRemark.setVisibility(View.VISIBLE);
            holder.labRemark.setText(model.getRemark());
        } else {
            holder.llRemark.setVisibility(View.GONE);
        }

        // When modifyremark is a hide key, the row still appears for a non-empty remark but with
        // empty text.
        if (!TextUtils.isEmpty(model.getModifyremark())) {
            holder.llModifyremark.setVisibility(View.VISIBLE);
            holder.labModifyremark.setText(jz_hide.contains("modifyremark") ? "" : model.getModifyremark());
        } else {
            holder.llModifyremark.setVisibility(View.GONE);
        }

        // Visible by default; states 9, 10 and 11 hide it again.
        holder.labReceipt.setVisibility(View.VISIBLE);


        // Hidden by default; every state from 3 to 11 shows it with pdcreateby.
        holder.llPdcreateby.setVisibility(View.GONE);

        // Per state: 0 and 1 show the appointment button and, when no usbname is set, the split
        // button. 4 shows take-goods, 7 shows sign-in and 10 shows the end button. 9 to 11 hide
        // the abnormal button and the receipt. labAbnormalSignIn is hidden in every branch.
        switch (state) {
            case 0:
                holder.labAbnormal.setText("异常");
                holder.llAbnormal.setVisibility(View.VISIBLE);
                holder.labappointment.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(model.getUsbname())) {
                    holder.labFenDan.setVisibility(View.VISIBLE);
                }
                holder.labSignIn.setVisibility(View.GONE);
                holder.labAbnormalSignIn.setVisibility(View.GONE);
                holder.llJhaddress.setVisibility(View.GONE);
                holder.labEND.setVisibility(View.GONE);
                holder.llJhtel.setVisibility(View.GONE);
                holder.labTakeGoods.setVisibility(View.GONE);
                if (model.getYjdate() != null && !model.getYjdate().equals("")) {
                    holder.llyjdate.setVisibility(View.VISIBLE);
                    String date = model.getYjdate();
                    // Drops the last three characters, so "12:30:45" becomes "12:30". A non-empty
                    // value shorter than three characters would throw here.
                    holder.tvyjdate.setText(date.substring(0, date.length() - 3));
                } else {
                    holder.llyjdate.setVisibility(View.GONE);
                }
                break;
            case 1:
                // Only the exact value "1" shows the arrival icon; a null isarrival throws at
                // equals.
                if (model.getIsarrival().equals("1")) {
                    holder.tvIsarrival.setVisibility(View.VISIBLE);
                } else {
                    holder.tvIsarrival.setVisibility(View.GONE);
                }
                holder.labAbnormal.setText("异常");
                holder.llAbnormal.setVisibility(View.VISIBLE);
                holder.labappointment.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(model.getUsbname())) {
                    holder.labFenDan.setVisibility(View.VISIBLE);
                }
                holder.labSignIn.setVisibility(View.GONE);
                holder.labAbnormalSignIn.setVisibility(View.GONE);
                holder.labTakeGoods.setVisibility(View.GONE);
                holder.labEND.setVisibility(View.GONE);
                holder.llJhaddress.setVisibility(View.VISIBLE);
                holder.llJhtel.setVisibility(View.VISIBLE);
                holder.llyjdate.setVisibility(View.GONE);
                break;
            case 2:
                holder.labAbnormal.setText("异常");
                holder.llAbnormal.setVisibility(View.VISIBLE);
                holder.labappointment.setVisibility(View.GONE);
                holder.labFenDan.setVisibility(View.GONE);
                holder.labSignIn.setVisibility(View.GONE);
                holder.labAbnormalSignIn.setVisibility(View.GONE);
                holder.llJhaddress.setVisibility(View.GONE);
                holder.llJhtel.setVisibility(View.GONE);
                holder.labEND.setVisibility(View.GONE);
                holder.labTakeGoods.setVisibility(View.GONE);
                // Sets the appointment text again, even when it is empty; the row's visibility
                // still comes from the khyydate check above.
                holder.labsfyydate.setText(model.getKhyydate());
                holder.llyjdate.setVisibility(View.GONE);
                break;
            case 3:
                holder.labAbnormal.setText("异常");
                holder.llAbnormal.setVisibility(View.VISIBLE);
                holder.labTakeGoods.setVisibility(View.GONE);
                holder.labappointment.setVisibility(View.GONE);
                holder.labFenDan.setVisibility(View.GONE);
                holder.labSignIn.setVisibility(View.GONE);
                holder.labAbnormalSignIn.setVisibility(View.GONE);
                holder.llJhaddress.setVisibility(View.VISIBLE);
                holder.llJhtel.setVisibility(View.VISIBLE);
                holder.labEND.setVisibility(View.GONE);
                holder.llyjdate.setVisibility(View.GONE);
                holder.llPdcreateby.setVisibility(View.VISIBLE);
                holder.labPdcreateby.setText(model.getPdcreateby());
                break;
            case 4:
                holder.labAbnormal.setText("异常");
                holder.llAbnormal.setVisibility(View.VISIBLE);
                holder.labTakeGoods.setVisibility(View.VISIBLE);
                holder.labappointment.setVisibility(View.GONE);
                holder.labFenDan.setVisibility(View.GONE);
                holder.labSignIn.setVisibility(View.GONE);
                holder.labAbnormalSignIn.setVisibility(View.GONE);
                holder.llJhaddress.setVisibility(View.VISIBLE);
                holder.llJhtel.setVisibility(View.VISIBLE);
                holder.labEND.setVisibility(View.GONE);
                holder.llPdcreateby.setVisibility(View.VISIBLE);
                holder.labPdcreateby.setText(model.getPdcreateby());
                holder.llyjdate.setVisibility(View.GONE);
                break;
            case 5:
                holder.labAbnormal.setText("异常");
                holder.llAbnormal.setVisibility(View.VISIBLE);
                holder.labTakeGoods.setVisibility(View.GONE);
                holder.labappointment.setVisibility(View.GONE);
                holder.labFenDan.setVisibility(View.GONE);
                holder.labSignIn.setVisibility(View.GONE);
                holder.labAbnormalSignIn.setVisibility(View.GONE);
                holder.llJhaddress.setVisibility(View.VISIBLE);
                holder.llJhtel.setVisibility(View.VISIBLE);
                holder.llyjdate.setVisibility(View.GONE);
                holder.labEND.setVisibility(View.GONE);
                holder.llPdcreateby.setVisibility(View.VISIBLE);
                holder.labPdcreateby.setText(model.getPdcreateby());
                break;
            case 6:
                holder.labAbnormal.setText("异常");
                holder.llAbnormal.setVisibility(View.VISIBLE);
                holder.labTakeGoods.setVisibility(View.GONE);
                holder.labappointment.setVisibility(View.GONE);
                holder.labFenDan.setVisibility(View.GONE);
                holder.labSignIn.setVisibility(View.GONE);
                holder.labAbnormalSignIn.setVisibility(View.GONE);
                holder.llJhaddress.setVisibility(View.GONE);
                holder.labEND.setVisibility(View.GONE);
                holder.llJhtel.setVisibility(View.GONE);
                holder.llyjdate.setVisibility(View.GONE);
                holder.llPdcreateby.setVisibility(View.VISIBLE);
                holder.labPdcreateby.setText(model.getPdcreateby());
                break;
            case 7:
                holder.labAbnormal.setText("异常");
                holder.llAbnormal.setVisibility(View.VISIBLE);
                holder.labSignIn.setVisibility(View.VISIBLE);
                holder.labTakeGoods.setVisibility(View.GONE);
                holder.labappointment.setVisibility(View.GONE);
                holder.labFenDan.setVisibility(View.GONE);
                holder.labAbnormalSignIn.setVisibility(View.GONE);
                holder.llJhaddress.setVisibility(View.GONE);
                holder.llJhtel.setVisibility(View.GONE);
                holder.llyjdate.setVisibility(View.GONE);
                holder.labEND.setVisibility(View.GONE);
                holder.llPdcreateby.setVisibility(View.VISIBLE);
                holder.labPdcreateby.setText(model.getPdcreateby());
                break;
            case 8:
                holder.labAbnormal.setText("异常");
                holder.llAbnormal.setVisibility(View.VISIBLE);
                holder.labSignIn.setVisibility(View.GONE);
                holder.labTakeGoods.setVisibility(View.GONE);
                holder.labappointment.setVisibility(View.GONE);
                holder.labFenDan.setVisibility(View.GONE);
                holder.labAbnormalSignIn.setVisibility(View.GONE);
                holder.llJhaddress.setVisibility(View.GONE);
                holder.llJhtel.setVisibility(View.GONE);
                holder.labEND.setVisibility(View.GONE);
                holder.llyjdate.setVisibility(View.GONE);
                holder.llPdcreateby.setVisibility(View.VISIBLE);
                holder.labPdcreateby.setText(model.getPdcreateby());
                break;
            case 9:
                holder.labAbnormal.setText("异常");
                holder.llAbnormal.setVisibility(View.GONE);
                holder.labSignIn.setVisibility(View.GONE);
                holder.labTakeGoods.setVisibility(View.GONE);
                holder.labappointment.setVisibility(View.GONE);
                holder.labFenDan.setVisibility(View.GONE);
                holder.labAbnormalSignIn.setVisibility(View.GONE);
                holder.llJhaddress.setVisibility(View.GONE);
                holder.llJhtel.setVisibility(View.GONE);
                holder.labEND.setVisibility(View.GONE);
                holder.llyjdate.setVisibility(View.GONE);
                holder.labReceipt.setVisibility(View.GONE);
                // State 9 alone also blanks the type label set from getState earlier.
                holder.labType.setText("");
                holder.llPdcreateby.setVisibility(View.VISIBLE);
                holder.labPdcreateby.setText(model.getPdcreateby());
                break;
            case 10:
                holder.labAbnormal.setText("异常");
                holder.llAbnormal.setVisibility(View.GONE);
                holder.labSignIn.setVisibility(View.GONE);
                holder.labTakeGoods.setVisibility(View.GONE);
                holder.labappointment.setVisibility(View.GONE);
                holder.labFenDan.setVisibility(View.GONE);
                holder.labAbnormalSignIn.setVisibility(View.GONE);
                holder.llJhaddress.setVisibility(View.GONE);
                holder.llJhtel.setVisibility(View.GONE);
                holder.llyjdate.setVisibility(View.GONE);
                holder.labEND.setVisibility(View.VISIBLE);
                holder.labReceipt.setVisibility(View.GONE);
                holder.llPdcreateby.setVisibility(View.VISIBLE);
                holder.labPdcreateby.setText(model.getPdcreateby());
                break;
            case 11:
                holder.labAbnormal.setText("异常");
                holder.llAbnormal.setVisibility(View.GONE);
                holder.labSignIn.setVisibility(View.GONE);
                holder.labTakeGoods.setVisibility(View.GONE);
                holder.labappointment.setVisibility(View.GONE);
                holder.labFenDan.setVisibility(View.GONE);
                holder.labAbnormalSignIn.setVisibility(View.GONE);
                holder.llJhaddress.setVisibility(View.GONE);
                holder.llJhtel.setVisibility(View.GONE);
                holder.llyjdate.setVisibility(View.GONE);
                holder.labEND.setVisibility(View.GONE);
                holder.labReceipt.setVisibility(View.GONE);
                holder.llPdcreateby.setVisibility(View.VISIBLE);
                holder.labPdcreateby.setText(model.getPdcreateby());
                break;
        }

        holder.ivConsigneeMb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialer gets the unmasked number. An empty string shows a toast saying the
                // number is invalid, and a null number throws at equals.
                if (model.getConsigneemb().equals("")) {
                    ToastUtil.show(context, "手机号码不合法");
                } else {
                    PhoneDialer.call(model.getConsigneemb(), context);
                }
            }
        });

        holder.labConsigneeMb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (model.getConsigneemb().equals("")) {
                    ToastUtil.show(context, "手机号码不合法");
                } else {
                    PhoneDialer.call(model.getConsigneemb(), context);
                }
            }
        });

        // Dials the raw jhtel value, not the masked text shown in labJhtel, with the same
        // empty-string check.
        holder.ivJhtel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (model.getJhtel().equals("")) {
                    ToastUtil.show(context, "手机号码不合法");
                } else {
                    PhoneDialer.call(model.getJhtel(), context);
                }
            }
        });

        holder.labUsbtel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (model.getUsbtel().equals("")) {
                    ToastUtil.show(context, "手机号码不合法");
                } else {
                    PhoneDialer.call(model.getUsbtel(), context);
                }
            }
        });

        // The listener tells actions apart only by these label strings, so changing a label also
        // changes which branch the listener takes.
        holder.labTakeGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAction("提货", model, position);
            }
        });
        holder.labSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAction("签收", model, position);
            }
        });

        // Sends the same "签收" label as labSignIn, so the listener cannot tell which of the two
        // views was clicked.
        holder.labAbnormalSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAction("签收", model, position);
            }
        });

        holder.labReceipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAction("详情", model, position);
            }
        });

        holder.labappointment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAction("预约", model, position);
            }
        });

        // The whole llAbnormal container is the click target, not the labAbnormal text inside it.
        holder.llAbnormal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAction("异常", model, position);
            }
        });

        holder.labFenDan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAction("分单", model, position);
            }
        });

        // This view is visible only in state 10, so this action can be triggered only from that
        // state.
        holder.labEND.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAction("完结", model, position);
            }
        });

        // The other-text row is shown only when there is text to put in it.
        if(TextUtils.isEmpty(model.getOtherText())){
            holder.llOrtherText.setVisibility(View.GONE);
        }else{
            holder.llOrtherText.setVisibility(View.VISIBLE);
            holder.labOrtherText.setText(model.getOtherText());
        }

    }

    /**
     * Holds the views of one row so a recycled row skips repeated lookups. The fields are
     * package-private, so the binding class in the same package can assign and clear them.
     */
    static class ViewHolder2 {


        @BindView(R.id.rlMain)
        LinearLayout rlMain;
        @BindView(R.id.labBillNo)
        TextView labBillNo;
        @BindView(R.id.labbillno)
        TextView labbillno;
        @BindView(R.id.labConsignee)
        TextView labConsignee;
        @BindView(R.id.labConsigneeMb)
        TextView labConsigneeMb;
        @BindView(R.id.ivConsigneeMb)
        ImageView ivConsigneeMb;
        @BindView(R.id.labaddress)
        TextView labaddress;
        @BindView(R.id.labAccSanBao)
        TextView labAccSanBao;
        @BindView(R.id.labFee)
        TextView labFee;
        @BindView(R.id.labAbnormal)
        TextView labAbnormal;
        @BindView(R.id.llAbnormal)
        LinearLayout llAbnormal;
        @BindView(R.id.labappointment)
        TextView labappointment;
        @BindView(R.id.labSignIn)
        TextView labSignIn;
        /**
         * Bound to the layout id labInstall although the field is named labFenDan.
         */
        @BindView(R.id.labInstall)
        TextView labFenDan;
        @BindView(R.id.labReceipt)
        TextView labReceipt;
        @BindView(R.id.tvQian)
        TextView tvQian;
        @BindView(R.id.tvYu)
        TextView tvYu;
        @BindView(R.id.tvPai)
        TextView tvPai;
        @BindView(R.id.tvTi)
        TextView tvTi;
        @BindView(R.id.labOkprocess)
        TextView labOkprocess;
        @BindView(R.id.labType)
        TextView labType;


        @BindView(R.id.ivFinish)
        ImageView ivFinish;
        @BindView(R.id.labacctype)
        TextView labacctype;

        @BindView(R.id.labAbnormalSignIn)
        TextView labAbnormalSignIn;

        @BindView(R.id.labTakeGoods)
        TextView labTakeGoods;

        @BindView(R.id.labEND)
        TextView labEND;
        @BindView(R.id.labcontent)
        TextView labcontent;
        /**
         * An ImageView in spite of its tv prefix; state 1 shows it when isarrival is "1".
         */
        @BindView(R.id.tvIsarrival)
        ImageView tvIsarrival;
        @BindView(R.id.labJhaddress)
        TextView labJhaddress;
        @BindView(R.id.llJhaddress)
        LinearLayout llJhaddress;
        @BindView(R.id.labJhtel)
        TextView labJhtel;
        @BindView(R.id.llJhtel)
        LinearLayout llJhtel;
        @BindView(R.id.ivJhtel)
        ImageView ivJhtel;
        @BindView(R.id.tvyjdate)
        TextView tvyjdate;
        @BindView(R.id.llyjdate)
        LinearLayout llyjdate;
        @BindView(R.id.labshipper)
        TextView labshipper;
        @BindView(R.id.labpddate)
        TextView labpddate;
        @BindView(R.id.llPdremark)
        LinearLayout llPdremark;
        @BindView(R.id.labPdremark)
        TextView labPdremark;
        @BindView(R.id.llAddress)
        LinearLayout llAddress;
        @BindView(R.id.llyydate)
        LinearLayout llyydate;
        @BindView(R.id.labsfyydate)
        TextView labsfyydate;
        @BindView(R.id.labPdcreateby)
        TextView labPdcreateby;
        @BindView(R.id.llPdcreateby)
        LinearLayout llPdcreateby;
        @BindView(R.id.product_tv)
        TextView product_tv;
        @BindView(R.id.package_tv)
        TextView package_tv;
        @BindView(R.id.qty_tv)
        TextView qty_tv;
        @BindView(R.id.weight_tv)
        TextView weight_tv;
        @BindView(R.id.volumn_tv)
        TextView volumn_tv;
        @BindView(R.id.llfdinfo)
        LinearLayout llfdinfo;
        @BindView(R.id.labUsbname)
        TextView labUsbname;
        @BindView(R.id.labUsbtel)
        TextView labUsbtel;
        @BindView(R.id.labOrtherText)
        TextView labOrtherText;
        @BindView(R.id.llOrtherText)
        LinearLayout llOrtherText;
        @BindView(R.id.llRemark)
        LinearLayout llRemark;
        @BindView(R.id.labRemark)
        TextView labRemark;
        @BindView(R.id.llaccdaishou)
        LinearLayout llaccdaishou;
        @BindView(R.id.labAccdaishou)
        TextView labAccdaishou;
        @BindView(R.id.llaccSanBao)
        LinearLayout llaccSanBao;
        @BindView(R.id.llModifyremark)
        LinearLayout llModifyremark;
        @BindView(R.id.labModifyremark)
        TextView labModifyremark;

        /**
         * Fills every annotated field from the row once, when the row is first inflated; the
         * returned Unbinder is not kept.
         */
        ViewHolder2(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * The action is one of "提货", "签收", "详情", "预约", "异常", "分单" or "完结". The position is the one
     * passed to bindItem when the row was last bound.
     */
    public interface OnWaybillActionListener {
        void onAction(String action, WaybillMangeModel bean, int position);
    }
}
