/*
 * Shows a list of waybill records, one item_waybill_detail row each, and turns taps on a row into
 * named actions. getView reuses rows through a ViewHolder2 kept in the view's tag, then calls
 * bindView, which fills the row from a WaybillMangeModel. The mode given to the constructor
 * decides which buttons and optional rows bindView shows, and the jz_hide string from AppConfig2
 * blanks any field whose key it contains. Buttons pass an action label, the model and the position
 * to OnBillActionListener. Phone icons dial through PhoneDialer, and the address row starts
 * MapNavigator.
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

public class BillMangementAdapter extends BaseAdapter {

    /**
     * Used to inflate rows and as the context for the toasts, dialing and map navigation started
     * by click handlers.
     */
    private Context context;
    /**
     * Kept by reference, not copied. getCount and getView read it live, so later changes to the
     * caller's list show up on the next layout pass.
     */
    private ArrayList<WaybillMangeModel> items;
    /**
     * Picks the button set in bindView's switch. Values 0 to 3 have their own cases, and any other
     * value falls to the default branch, which hides all the action buttons.
     */
    private int mode = 0;
    private OnBillActionListener listener;

    /**
     * mode and listener are fixed for the adapter's lifetime, so every row shares one button
     * layout and one listener.
     */
    public BillMangementAdapter(Context context, ArrayList<WaybillMangeModel> items, int mode, OnBillActionListener listener) {
        this.context = context;
        this.items = items;
        this.mode = mode;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so ids are not stable when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder2 holder = null;
        // A recycled row already holds its ViewHolder2 in the tag, so the lookups in the binding
        // class run only for newly inflated rows.
        if (null != convertView) {
            holder = (ViewHolder2) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_waybill_detail, parent, false);
            holder = new ViewHolder2(convertView);
            // Saves the holder on the row so the tag cast above works when this view is handed
            // back for reuse.
            convertView.setTag(holder);
        }
        // Protects against a position past the end of a list that shrank before a layout pass.
        // Such a row is returned unbound, showing whatever it held before.
        if (position >= items.size()) {
            return convertView;
        }
        bindView(holder, items.get(position), position);
        return convertView;
    }

    public void bindView(final ViewHolder2 holder, final WaybillMangeModel model, final int position) {
        // A comma-free substring test drives every hide check below. For example, jz_hide
        // "weight,qty" blanks the weight and quantity parts, and any key is matched wherever it
        // appears inside the string.
        String jz_hide = AppConfig2.getInstance().arg.getJz_hide();

        holder.labBillNo.setText(model.getUnit());
        holder.labbillno.setText(model.getBillno());
        holder.labOkprocess.setText(jz_hide.contains("okprocess") ? "" : model.getOkprocess());
        holder.labConsignee.setText(model.getConsignee());
        // The consignee number is shown through ValueEncryptor.maskValue with
        // AppConfig.maskPattern, while the click handlers dial the full number from the model.
        holder.labConsigneeMb.setText(ValueEncryptor.maskValue(AppConfig.maskPattern, model.getConsigneemb()));
        holder.labaddress.setText(model.getAddress());
        holder.labJhaddress.setText(jz_hide.contains("jhaddress") ? "" : model.getJhaddress());
        // A hidden receiver phone is set to an empty string rather than hidden, so the llJhtel row
        // stays its normal size when visible.
        if (jz_hide.contains("jhtel")) {
            holder.labJhtel.setText("");
        } else {
            holder.labJhtel.setText(ValueEncryptor.maskValue(AppConfig.maskPattern, model.getJhtel()));
        }

        // Joins five parts with two spaces after each, and hidden parts still leave their
        // separators. Example: product "Sofa", qty 2, package "Box", weight 30, volume 0.5 and
        // jz_hide "weight" give "Sofa  2件  Box    0.5方  ".
        holder.labInfo1.setText(
                (jz_hide.contains("product") ? "" : model.getProduct())
                        + "  "
                        + (jz_hide.contains("qty") ? "" : model.getQty() + "件")
                        + "  "
                        + (jz_hide.contains("package") ? "" : model.getPackage1())
                        + "  "
                        + (jz_hide.contains("weight") ? "" : model.getWeight() + "kg")
                        + "  "
                        + (jz_hide.contains("volumn") ? "" : model.getVolumn() + "方")
                        + "  ");
        holder.labFee.setText("¥" + model.getAccsf());//运费
        //默认不显示配货完成
        holder.ivFinish.setVisibility(View.GONE);
        // Rows are reused, so the finish icon, install button and date row are reset to hidden
        // here. The mode branches below show them again where needed.
        holder.labInstall.setVisibility(View.GONE);
        // Default label, kept by mode 1 and the default branch. Mode 0 changes it to 拒单, and modes
        // 2 and 3 change it to 异常.
        holder.labAbnormal.setText("退单");
        holder.labcontent.setText(model.getContent());//备注
        holder.llyjdate.setVisibility(View.GONE);
        holder.tv_bcfy.setText(model.getAccreparationsf());
        holder.tv_kcfy.setText(model.getAccdeductsf());
        //货物备注
        if (model.getPdremark() != null && !model.getPdremark().equals("")) {
            // Remark row is shown only for a non-null, non-empty remark. Otherwise it is hidden,
            // so the old text left in labPdremark is never visible.
            holder.llPdremark.setVisibility(View.VISIBLE);
            holder.labPdremark.setText(model.getPdremark());

        } else {
            holder.llPdremark.setVisibility(View.GONE);
        }

        // Optional rows start hidden. Modes 0 and 1 show the receiver rows and a non-empty pddate,
        // and mode 3 shows the Rno row.
        holder.llJhaddress.setVisibility(View.GONE);
        holder.llJhtel.setVisibility(View.GONE);
        holder.llRno.setVisibility(View.GONE);
        holder.llpddate.setVisibility(View.GONE);
        //寄件人信息
        if (TextUtils.isEmpty(model.getShipper()) || jz_hide.contains("shipper")) {
            // The shipper row is hidden when no shipper is set or jz_hide contains "shipper". Its
            // text and dial listener are written only in the branch that shows it.
            holder.llshipper.setVisibility(View.GONE);
        } else {
            holder.llshipper.setVisibility(View.VISIBLE);
            holder.labshipper.setText(model.getShipper());//寄件人
            holder.labshipperMb.setText(model.getShippermb());
            // The shipper number is read from the model at tap time, and an empty value shows the
            // invalid-number toast instead of dialing.
            holder.ivShipperMb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (model.getShippermb().equals("")) {
                        ToastUtil.show(context, "手机号码不合法");
                    } else {
                        PhoneDialer.call(model.getShippermb(), context);
                    }

                }
            });
        }

        // The unit line shows only when esite is non-empty. It reads send date, esite and a
        // one-word state label, separated by single spaces.
        if (!TextUtils.isEmpty(model.getEsite())) {
            holder.llUnitInfo.setVisibility(View.VISIBLE);
            // state must be a numeric string, or parseInt throws NumberFormatException. Codes
            // other than 0, 1, 2 and 10 leave the label empty; state "2" gives "<senddate> <esite>
            // 到".
            int state = Integer.parseInt(model.getState());
            String status = "";
            switch (state) {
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

        //按钮显示
        switch (mode) {
            // Mode 0 shows the accept button (labReceipt, action 接单), which no other case hides.
            // The reject button is labelled 拒单 but still sends action "退单".
            case 0://未接单状态
                holder.labAbnormal.setText("拒单");
                holder.labSignIn.setVisibility(View.GONE);
                holder.labInstall.setVisibility(View.GONE);
                holder.llAbnormal.setVisibility(View.VISIBLE);
                holder.labappointment.setVisibility(View.GONE);
                holder.labAbnormalSignIn.setVisibility(View.GONE);
                holder.llJhaddress.setVisibility(View.VISIBLE);
                holder.labReceipt.setVisibility(View.VISIBLE);
                holder.llJhtel.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(model.getPddate())) {
                    holder.llpddate.setVisibility(View.VISIBLE);
                    holder.tvpddate.setText(model.getPddate());
                }
                //拒单点击事件
                holder.labAbnormal.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemAction("退单", model, position);
                    }
                });

                //依据预计提货时间 显示
                if (model.getYjdate() == null || model.getYjdate().equals("")) {
                    holder.llyjdate.setVisibility(View.GONE);
                } else {
                    holder.llyjdate.setVisibility(View.VISIBLE);
                    String yjdate = model.getYjdate();
                    // Drops the last three characters of yjdate, so a 19-character value shows its
                    // first 16. The value must be at least 3 characters long, or substring throws.
                    holder.tvyjdate.setText(yjdate.substring(0, yjdate.length() - 3));
                }

                break;
            case 1://未提货状态
                // isarrival is expected to be non-null, and only the exact string "1" shows the
                // arrival marker.
                if (model.getIsarrival().equals("1")) {
                    holder.tvIsarrival.setVisibility(View.VISIBLE);
                } else {
                    holder.tvIsarrival.setVisibility(View.GONE);
                }

                holder.llJhtel.setVisibility(View.VISIBLE);
                holder.llJhaddress.setVisibility(View.VISIBLE);
                holder.labcontent.setText(model.getContent());
                //显示退单和提货按钮
                holder.labSignIn.setVisibility(View.GONE);

                // Mode 1 shows reject and pick-up (labTakeGoods, action 提货) and hides every other
                // action button.
                holder.llAbnormal.setVisibility(View.VISIBLE);
                holder.labAbnormalSignIn.setVisibility(View.GONE);
                holder.labappointment.setVisibility(View.GONE);
                holder.labInstall.setVisibility(View.GONE);
                holder.labTakeGoods.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(model.getPddate())) {
                    holder.llpddate.setVisibility(View.VISIBLE);
                    holder.tvpddate.setText(model.getPddate());
                }
                holder.labAbnormal.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemAction("退单", model, position);
                    }
                });

                //依据预计提货时间 显示
                if (model.getYjdate() == null || model.getYjdate().equals("")) {
                    holder.llyjdate.setVisibility(View.GONE);
                } else {
                    holder.llyjdate.setVisibility(View.VISIBLE);
                    String yjdate = model.getYjdate();
                    holder.tvyjdate.setText(yjdate.substring(0, yjdate.length() - 3));
                }
                break;
            // Mode 2 shows install (安装) and appointment (预约) next to an 异常 button that sends
            // action "异常".
            case 2://显示安装和预约按钮
                holder.labAbnormal.setText("异常");
                holder.labSignIn.setVisibility(View.GONE);
                holder.labInstall.setVisibility(View.VISIBLE);
                holder.llAbnormal.setVisibility(View.VISIBLE);
                holder.labappointment.setVisibility(View.VISIBLE);
                holder.labAbnormalSignIn.setVisibility(View.GONE);

                holder.labAbnormal.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemAction("异常", model, position);
                    }
                });
                break;
            // Mode 3 shows sign-in and the Rno row. When issferror equals "1" it also shows a
            // second sign-in button, and both send action "签收".
            case 3://未签收状态
                holder.labAbnormal.setText("异常");
                holder.labSignIn.setVisibility(View.VISIBLE);
                holder.labInstall.setVisibility(View.GONE);
                holder.llAbnormal.setVisibility(View.VISIBLE);
                holder.labappointment.setVisibility(View.GONE);
                holder.llRno.setVisibility(View.VISIBLE);
                holder.labRno.setText(model.getRno());
                if (model.getIssferror().equals("1")) {
                    holder.labAbnormalSignIn.setVisibility(View.VISIBLE);
                } else {
                    holder.labAbnormalSignIn.setVisibility(View.GONE);
                }

                holder.labAbnormal.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemAction("异常", model, position);
                    }
                });
                break;
            // Any other mode shows no action buttons. The finish icon appears only when fetchdate
            // is non-empty.
            default:
                if (TextUtils.isEmpty(model.getFetchdate())) {
                    holder.ivFinish.setVisibility(View.GONE);
                } else {
                    holder.ivFinish.setVisibility(View.VISIBLE);
                }

                holder.labSignIn.setVisibility(View.GONE);
                holder.labInstall.setVisibility(View.GONE);
                holder.llAbnormal.setVisibility(View.GONE);
                holder.labappointment.setVisibility(View.GONE);
                holder.labAbnormalSignIn.setVisibility(View.GONE);
        }

        // The shared handlers below are set on every bind, whatever the row's visibility, so a
        // reused row always acts on its current model and position.
        holder.ivConsigneeMb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (model.getConsigneemb().equals("")) {
                    ToastUtil.show(context, "手机号码不合法");
                } else {
                    PhoneDialer.call(model.getConsigneemb(), context);
                }
            }
        });
        // Tapping the masked number text dials just like the icon does, using the full number from
        // the model.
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
        // The receiver phone icon dials even when jz_hide blanks the number shown, since it reads
        // the model directly.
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
        holder.labTakeGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemAction("提货", model, position);
            }
        });
        // Sign-in and abnormal sign-in send the same action label. The listener cannot tell from
        // the label which button was tapped.
        holder.labSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemAction("签收", model, position);
            }
        });
        holder.labAbnormalSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemAction("签收", model, position);
            }
        });
        holder.labInstall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemAction("安装", model, position);
            }
        });
        holder.labappointment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemAction("预约", model, position);
            }
        });
        // Attached in every mode, but labReceipt is made visible only in mode 0.
        holder.labReceipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemAction("接单", model, position);
            }
        });
        // Navigation is keyed only on the address text: start and end coordinates are passed as 0
        // and the name as null. When MapNavigator reports no map app, a long toast asks the user
        // to install one.
        holder.llAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MapNavigator.isAvailable()) {
                    MapNavigator.navigate(context, 0d, 0d, null, 0d, 0d, model.getAddress());
                } else {
                    Toast.makeText(context, "请下载高德地图", Toast.LENGTH_LONG).show();
                }

            }
        });
    }

    /**
     * Actions arrive as label strings (退单, 异常, 提货, 签收, 安装, 预约, 接单), so implementations must
     * compare against these exact strings.
     */
    public interface OnBillActionListener {
        void onItemAction(String action, WaybillMangeModel model, int position);
    }

    /**
     * Fields are package-private and annotated with ids so that
     * BillMangementAdapter$ViewHolder2_ViewBinding can assign them directly.
     */
    static class ViewHolder2 {
        @BindView(R.id.labBillNo)
        TextView labBillNo;
        @BindView(R.id.labbillno)
        TextView labbillno;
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
        @BindView(R.id.labReceipt)
        TextView labReceipt;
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
        TextView labAbnormalSignIn;
        @BindView(R.id.labTakeGoods)
        TextView labTakeGoods;
        @BindView(R.id.labAbnormal)
        TextView labAbnormal;

        @BindView(R.id.labshipper)
        TextView labshipper;
        @BindView(R.id.labshipperMb)
        TextView labshipperMb;
        @BindView(R.id.tvIsarrival)
        ImageView tvIsarrival;
        @BindView(R.id.ivShipperMb)
        ImageView ivShipperMb;
        //接货地址、接货联系电话
        @BindView(R.id.labJhaddress)
        TextView labJhaddress;
        @BindView(R.id.llJhaddress)
        LinearLayout llJhaddress;
        @BindView(R.id.labJhtel)
        TextView labJhtel;
        @BindView(R.id.tv_bcfy)
        TextView tv_bcfy;
        @BindView(R.id.tv_kcfy)
        TextView tv_kcfy;
        @BindView(R.id.llJhtel)
        LinearLayout llJhtel;
        @BindView(R.id.ivJhtel)
        ImageView ivJhtel;
        @BindView(R.id.tvyjdate)
        TextView tvyjdate;
        @BindView(R.id.llyjdate)
        LinearLayout llyjdate;
        @BindView(R.id.labUnitInfo)
        TextView labUnitInfo;
        @BindView(R.id.tvpddate)
        TextView tvpddate;
        @BindView(R.id.llpddate)
        LinearLayout llpddate;
        @BindView(R.id.labRno)
        TextView labRno;
        @BindView(R.id.llRno)
        LinearLayout llRno;
        @BindView(R.id.llUnitInfo)
        LinearLayout llUnitInfo;
        @BindView(R.id.llshipper)
        LinearLayout llshipper;
        @BindView(R.id.llAddress)
        LinearLayout llAddress;

        ViewHolder2(View itemView) {
            // Binds every annotated field from itemView at construction, so the holder is complete
            // before getView stores it in the tag.
            ButterKnife.bind(this, itemView);
        }
    }
}
