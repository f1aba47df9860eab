/*
 * Shows a list of waybill records as adapter rows, filling each recycled row from one
 * WaybillMangeModel. getView inflates item_waybill_detail_all once per new row, caches a
 * ViewHolder2 in the row's tag, and hands the holder and the record to bindHolder. bindHolder
 * reads the app-wide hide list from AppConfig2 to blank chosen fields, builds multi-line product,
 * quantity, weight and volume text from '@'-separated strings, and toggles optional sections on
 * empty values. It also uses layoutType, fixed at construction, to choose the extra sections each
 * list shows. Click listeners on phone fields dial through PhoneDialer, and the address row opens
 * MapNavigator.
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
import app.common.PhoneDialer;
import app.common.ToastUtil;
import app.common.ValueEncryptor;

import com.qualaro.homedecoration.Model.WaybillMangeModel;
import com.qualaro.homedecoration.R;

import java.util.ArrayList;

public class BillMangementAdapterAll extends BaseAdapter {
    /**
     * Used for inflation, toasts, dialing and map navigation; the anonymous click listeners made
     * in bindHolder hold it as well.
     */
    private Context context;
    /**
     * Selects a case of the switch in bindHolder. Values outside 0 to 11 match no case and keep
     * the defaults set before the switch.
     */
    private int layoutType = 0;
    /**
     * Stored by reference. getCount, getItem and getView read it on each call, so its current size
     * decides the row count.
     */
    private ArrayList<WaybillMangeModel> waybills;

    /**
     * context and waybills must be non-null: getView passes context to LayoutInflater.from, and
     * getCount calls size on waybills.
     */
    public BillMangementAdapterAll(Context context, ArrayList<WaybillMangeModel> waybills,
                                   int layoutType, ItemActionListener listener) {
        this.context = context;
        this.waybills = waybills;
        this.layoutType = layoutType;
    }

    /**
     * Fills every view of holder from waybill. Rows are recycled, so each optional section is set
     * to shown or hidden on every call, not only when it changes.
     */
    public void bindHolder(final ViewHolder2 holder, final WaybillMangeModel waybill, int position) {

        //需要隐藏的字段
        String jz_hide = AppConfig2.getInstance().arg.getJz_hide();
        // labBillNo shows the unit value, and labbillno shows the bill number.
        holder.labBillNo.setText(waybill.getUnit());

        holder.labbillno.setText(waybill.getBillno());

        // jz_hide must be non-null because contains is called on it throughout. Each check is a
        // substring match, so a key such as "qty" matches wherever those letters appear in the
        // hide string.
        holder.labOkprocess.setText(jz_hide.contains("okprocess") ? "" : waybill.getOkprocess());

        //收货人姓名
        holder.labConsignee.setText(waybill.getConsignee());
        //手机号码
        holder.labConsigneeMb.setText(ValueEncryptor.maskValue(AppConfig.maskPattern, waybill.getConsigneemb()));

        //地址
        holder.labaddress.setText(waybill.getAddr());

        // Hiding blanks only the text here. Whether llJhaddress is visible is decided later, by
        // the default and by layoutType.
        holder.labJhaddress.setText(jz_hide.contains("jhaddress") ? "" : waybill.getJhaddress());
        // The tel is masked for display only; the ivJhtel listener dials the unmasked value.
        if (jz_hide.contains("jhtel")) {
            holder.labJhtel.setText("");
        } else {
            holder.labJhtel.setText(ValueEncryptor.maskValue(AppConfig.maskPattern, waybill.getJhtel()));
        }

        // The llfdinfo section is shown only when a name exists. When it is hidden, labUsbname and
        // labUsbtel keep whatever text a previous bind left, but the section is gone.
        if (TextUtils.isEmpty(waybill.getUsbname())) {
            holder.llfdinfo.setVisibility(View.GONE);
        } else {
            holder.llfdinfo.setVisibility(View.VISIBLE);
            holder.labUsbname.setText(waybill.getUsbname());
            holder.labUsbtel.setText(waybill.getUsbtel());
        }

        String productStr = waybill.getProductstr();
        // Multi-item path. The five '@'-separated strings are parallel lists, and each must be
        // non-null. packagestr, qtystr, weightstr and volumnstr each need at least as many entries
        // as productstr, or indexing throws. jz_hide blanks the same fields as on the single path.
        if (!TextUtils.isEmpty(productStr)) {
            String[] products = productStr.split("@");
            String[] packages = waybill.getPackagestr().split("@");
            String[] qtys = waybill.getQtystr().split("@");
            String[] weights = waybill.getWeightstr().split("@");
            String[] volumns = waybill.getVolumnstr().split("@");
            // qty, weight and volume start as the waybill totals and lose each listed item in the
            // loop, so what remains is the part not covered by the lists. These totals must parse,
            // or the bind throws NumberFormatException.
            int qty = Integer.parseInt(waybill.getQty());
            double weight = Double.parseDouble(waybill.getWeight());
            double volume = Double.parseDouble(waybill.getVolumn());
            String product_str = "";
            String qty_str = "";
            String package_str = "";
            String weight_str = "";
            String volume_str = "";
            for (int i = 0; i < products.length; i++) {
                // The trailing newline is left off only when i equals the last index of packages;
                // when all five lists have the same length, that is the final item.
                if (i == packages.length - 1) {
                    product_str = product_str + products[i];
                    package_str = package_str + packages[i];
                    qty_str = qty_str + qtys[i] + "件";
                    weight_str = weight_str + weights[i] + "kg";
                    volume_str = volume_str + volumns[i] + "方";
                } else {
                    product_str = product_str + products[i] + "\n";
                    package_str = package_str + packages[i] + "\n";
                    qty_str = qty_str + qtys[i] + "件\n";
                    weight_str = weight_str + weights[i] + "kg\n";
                    volume_str = volume_str + volumns[i] + "方\n";
                }
                // Worked example: qty "10" with qtystr "3@4" leaves 3, and the loop builds
                // "3件\n4件".
                qty = qty - Integer.parseInt(qtys[i]);
                weight = weight - Double.parseDouble(weights[i]);
                volume = volume - Double.parseDouble(volumns[i]);
            }

            // Each multi-item view starts with a lead line: the waybill's own product or package
            // value, or the leftover qty, weight or volume. Continuing the example, qty_tv reads
            // "3件\n3件\n4件".
            holder.product_tv.setText(jz_hide.contains("product") ? "" : waybill.getProduct() + "\n" + product_str);
            holder.qty_tv.setText(jz_hide.contains("qty") ? "" : qty + "件\n" + qty_str);
            holder.package_tv.setText(jz_hide.contains("package") ? "" : waybill.getPackage1() + "\n" + package_str);
            // Weight and volume are doubles, rounded to three decimals, and the concatenation uses
            // Double's default form: a remainder of 10 shows as "10.0kg", and 1 - 0.9 as "0.1kg".
            holder.weight_tv.setText(jz_hide.contains("weight") ? "" : Math.round(weight * 1000) / 1000.0 + "kg\n" + weight_str);
            holder.volumn_tv.setText(jz_hide.contains("volumn") ? "" : Math.round(volume * 1000) / 1000.0 + "方\n" + volume_str);

        } else {
            // The single-item path shows the raw strings with units appended and parses nothing,
            // so non-numeric totals are shown as they are.
            holder.product_tv.setText(jz_hide.contains("product") ? "" : waybill.getProduct());
            holder.qty_tv.setText(jz_hide.contains("qty") ? "" : waybill.getQty() + "件");
            holder.package_tv.setText(jz_hide.contains("package") ? "" : waybill.getPackage1());
            holder.weight_tv.setText(jz_hide.contains("weight") ? "" : waybill.getWeight() + "kg");
            holder.volumn_tv.setText(jz_hide.contains("volumn") ? "" : waybill.getVolumn() + "方");
        }

        holder.labFee.setText("¥" + waybill.getAccsf());
        // labacctype shows the arrival charge only when acctype equals "提付" exactly; null or any
        // other value blanks it.
        if (waybill.getAcctype() != null) {
            if (waybill.getAcctype().equals("提付")) {
                holder.labacctype.setText("(提付:¥" + waybill.getAccarrived() + ")");
            } else {
                holder.labacctype.setText("");
            }
        } else {
            holder.labacctype.setText("");
        }

        holder.labcontent.setText(waybill.getContent());

        //预计日期
        holder.llyjdate.setVisibility(View.GONE);

        //寄件人姓名
        holder.labshipper.setText(jz_hide.contains("shipper") ? "" : waybill.getShipper());

        // labpddate and labType (below) are never hidden by jz_hide; layout 9 later blanks
        // labType.
        holder.labpddate.setText(waybill.getPddate());

        holder.labType.setText(waybill.getState());

        // The pdremark section appears only for a non-null, non-empty value.
        if (waybill.getPdremark() != null && !waybill.getPdremark().equals("")) {
            holder.llPdremark.setVisibility(View.VISIBLE);
            holder.labPdremark.setText(waybill.getPdremark());
        } else {
            holder.llPdremark.setVisibility(View.GONE);
        }

        // Both receiving-point rows are hidden by default; cases 1, 3, 4 and 5 of the switch show
        // them again.
        holder.llJhaddress.setVisibility(View.GONE);
        holder.llJhtel.setVisibility(View.GONE);
        // The listener captures this bind's waybill, and setting it again on a recycled row
        // replaces it, so a click uses the record last bound to that row. Only the address string
        // carries data; the other arguments are zeros and null. Without MapNavigator available, a
        // long toast is shown instead.
        holder.llAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MapNavigator.isAvailable()) {
                    MapNavigator.navigate(context, 0, 0, null, 0, 0, waybill.getAddr());
                } else {
                    Toast.makeText(context, "请下载高德地图", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Each of the four badges tvYu, tvPai, tvTi and tvQian is shown exactly when its own field
        // is non-empty; tvYu also brings the llyydate row with the khyydate value.
        if (!TextUtils.isEmpty(waybill.getKhyydate())) {
            holder.tvYu.setVisibility(View.VISIBLE);
            holder.llyydate.setVisibility(View.VISIBLE);
            holder.labsfyydate.setText(waybill.getKhyydate());
        } else {
            holder.tvYu.setVisibility(View.GONE);
            holder.llyydate.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(waybill.getPdsite())) {
            holder.tvPai.setVisibility(View.VISIBLE);
        } else {
            holder.tvPai.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(waybill.getSfthsite())) {
            holder.tvTi.setVisibility(View.VISIBLE);
        } else {
            holder.tvTi.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(waybill.getSfqssite())) {
            holder.tvQian.setVisibility(View.VISIBLE);
        } else {
            holder.tvQian.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(waybill.getRemark())) {
            holder.llRemark.setVisibility(View.VISIBLE);
            holder.labRemark.setText(waybill.getRemark());
        } else {
            holder.llRemark.setVisibility(View.GONE);
        }

        // The row follows the value's presence, but when modifyremark is in the hide list the row
        // stays visible with blank text.
        if (!TextUtils.isEmpty(waybill.getModifyremark())) {
            holder.llModifyremark.setVisibility(View.VISIBLE);
            holder.labModifyremark.setText(jz_hide.contains("modifyremark") ? "" : waybill.getModifyremark());
        } else {
            holder.llModifyremark.setVisibility(View.GONE);
        }

        // Hidden by default, so layouts 0 to 2 and any unlisted value never show it; cases 3 to 11
        // show it with pdcreateby.
        holder.llPdcreateby.setVisibility(View.GONE);
        //按列表类型显示不同字段
        switch (layoutType) {
            // Layout 0 is the only one that can show llyjdate, and only for a non-empty yjdate.
            case 0:

                holder.llJhaddress.setVisibility(View.GONE);
                holder.llJhtel.setVisibility(View.GONE);
                if (waybill.getYjdate() != null && !waybill.getYjdate().equals("")) {
                    holder.llyjdate.setVisibility(View.VISIBLE);
                    String yjdate = waybill.getYjdate();
                    // Drops the last three characters, so yjdate must be at least 3 long; a
                    // 10-character value shows its first 7.
                    holder.tvyjdate.setText(yjdate.substring(0, yjdate.length() - 3));
                } else {
                    holder.llyjdate.setVisibility(View.GONE);
                }

                break;
            // isarrival must be non-null here, and tvIsarrival shows only for "1". No other case
            // touches tvIsarrival, so other layouts leave it as the layout file sets it.
            case 1:
                if (waybill.getIsarrival().equals("1")) {
                    holder.tvIsarrival.setVisibility(View.VISIBLE);
                } else {
                    holder.tvIsarrival.setVisibility(View.GONE);
                }
                holder.llJhaddress.setVisibility(View.VISIBLE);
                holder.llJhtel.setVisibility(View.VISIBLE);
                holder.llyjdate.setVisibility(View.GONE);
                break;
            // Layout 2 keeps every layout-dependent section hidden.
            case 2:
                holder.llJhaddress.setVisibility(View.GONE);
                holder.llJhtel.setVisibility(View.GONE);
                holder.llyjdate.setVisibility(View.GONE);
                break;
            // Cases 3, 4 and 5 set the same visibilities in different orders, so they give the
            // same result.
            case 3:
                holder.llJhaddress.setVisibility(View.VISIBLE);
                holder.llJhtel.setVisibility(View.VISIBLE);
                holder.llyjdate.setVisibility(View.GONE);
                holder.llPdcreateby.setVisibility(View.VISIBLE);
                holder.labPdcreateby.setText(waybill.getPdcreateby());
                break;
            case 4:
                holder.llJhaddress.setVisibility(View.VISIBLE);
                holder.llJhtel.setVisibility(View.VISIBLE);
                holder.llPdcreateby.setVisibility(View.VISIBLE);
                holder.labPdcreateby.setText(waybill.getPdcreateby());
                holder.llyjdate.setVisibility(View.GONE);
                break;
            case 5:
                holder.llJhaddress.setVisibility(View.VISIBLE);
                holder.llJhtel.setVisibility(View.VISIBLE);
                holder.llyjdate.setVisibility(View.GONE);
                holder.llPdcreateby.setVisibility(View.VISIBLE);
                holder.labPdcreateby.setText(waybill.getPdcreateby());
                break;
            // Cases 6, 7, 8, 10 and 11 all hide the receiving-point and estimated-date rows and
            // show pdcreateby.
            case 6:
            case 7:
            case 8:
                holder.llJhaddress.setVisibility(View.GONE);
                holder.llJhtel.setVisibility(View.GONE);
                holder.llyjdate.setVisibility(View.GONE);
                holder.llPdcreateby.setVisibility(View.VISIBLE);
                holder.labPdcreateby.setText(waybill.getPdcreateby());
                break;
            // Same as cases 6 to 8, except that labType, set from state above, is blanked.
            case 9:
                holder.llJhaddress.setVisibility(View.GONE);
                holder.llJhtel.setVisibility(View.GONE);
                holder.llyjdate.setVisibility(View.GONE);
                holder.labType.setText("");
                holder.llPdcreateby.setVisibility(View.VISIBLE);
                holder.labPdcreateby.setText(waybill.getPdcreateby());
                break;
            case 10:
                holder.llJhaddress.setVisibility(View.GONE);
                holder.llJhtel.setVisibility(View.GONE);
                holder.llyjdate.setVisibility(View.GONE);
                holder.llPdcreateby.setVisibility(View.VISIBLE);
                holder.labPdcreateby.setText(waybill.getPdcreateby());
                break;
            case 11:
                holder.llJhaddress.setVisibility(View.GONE);
                holder.llJhtel.setVisibility(View.GONE);
                holder.llyjdate.setVisibility(View.GONE);
                holder.llPdcreateby.setVisibility(View.VISIBLE);
                holder.labPdcreateby.setText(waybill.getPdcreateby());
                break;

        }

        // The label shows the masked number, but both consignee listeners dial the unmasked
        // consigneemb. An empty value shows a toast instead. consigneemb must be non-null at click
        // time because equals is called on it.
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
        // Uses the same empty check and dial as the consignee listeners, but on jhtel, which must
        // be non-null when clicked.
        holder.ivJhtel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (waybill.getJhtel().equals("")) {
                    ToastUtil.show(context, "手机号码不合法");
                } else {
                    PhoneDialer.call(waybill.getJhtel(), context);
                }
            }
        });

        // This listener is set even when llfdinfo is hidden; usbtel must be non-null when clicked.
        holder.labUsbtel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (waybill.getUsbtel().equals("")) {
                    ToastUtil.show(context, "手机号码不合法");
                } else {
                    PhoneDialer.call(waybill.getUsbtel(), context);
                }
            }
        });

        // The other-text row is shown only with a non-empty value, which is written into
        // labOrtherText.
        if(TextUtils.isEmpty(waybill.getOtherText())){
            holder.llOrtherText.setVisibility(View.GONE);
        }else{
            holder.llOrtherText.setVisibility(View.VISIBLE);
            holder.labOrtherText.setText(waybill.getOtherText());
        }

    }

    @Override
    public int getCount() {
        // The row count follows the live list size.
        return waybills.size();
    }

    @Override
    public Object getItem(int position) {
        return waybills.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the row id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder2 holder;
        // A recycled row already carries its ViewHolder2 in its tag, set when it was first
        // inflated, so the view lookups run once per row view.
        if (convertView != null) {
            holder = (ViewHolder2) convertView.getTag();
        } else {
            // parent supplies layout params while attachToRoot is false, because the list attaches
            // the returned row itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_waybill_detail_all, parent, false);
            holder = new ViewHolder2(convertView);
            convertView.setTag(holder);
        }

        // A position past the list end returns the row unbound instead of calling get and
        // throwing.
        if (position >= waybills.size()) {

            return convertView;
        }

        WaybillMangeModel waybill = waybills.get(position);

        bindHolder(holder, waybill, position);


        return convertView;
    }

    static class ViewHolder2 {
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
        @BindView(R.id.rlMain)
        LinearLayout rlMain;
        @BindView(R.id.labFee)
        TextView labFee;
        @BindView(R.id.labcontent)
        TextView labcontent;
        @BindView(R.id.tvQian)
        TextView tvQian;
        @BindView(R.id.tvYu)
        TextView tvYu;
        @BindView(R.id.tvPai)
        TextView tvPai;
        @BindView(R.id.tvTi)
        TextView tvTi;
        @BindView(R.id.labacctype)
        TextView labacctype;
        @BindView(R.id.labOkprocess)
        TextView labOkprocess;
        @BindView(R.id.llPdremark)
        LinearLayout llPdremark;
        @BindView(R.id.labPdremark)
        TextView labPdremark;
        /**
         * labType reads the labTakeGoods id, matching the lookup in the binding class.
         */
        @BindView(R.id.labTakeGoods)
        TextView labType;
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
        @BindView(R.id.labAccSanBao)
        TextView labAccSanBao;
        @BindView(R.id.llModifyremark)
        LinearLayout llModifyremark;
        @BindView(R.id.labModifyremark)
        TextView labModifyremark;

        /**
         * Binds all annotated fields from view during construction, so the holder is ready as soon
         * as getView creates it.
         */
        ViewHolder2(View view) {
            ButterKnife.bind(this, view);
        }

    }


    public interface ItemActionListener {

    }


}
