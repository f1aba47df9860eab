/*
 * Binds each abnormal-record row to a recycled row view: it fills the text fields, picks a state
 * icon and decides which action buttons show. The status given to the constructor applies to every
 * row and picks the button set in the switch. Each record's badstate value picks the icon. Every
 * button tap goes to the single OnRecordActionListener as a Chinese action string with the record
 * and its position, so the caller branches on those strings. Phone taps dial the consignee, and
 * address taps start map navigation with the address text.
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

import app.common.AppConfig;
import app.common.AppConfig2;
import app.common.MapNavigator;
import app.common.PhoneDialer;
import app.common.ToastUtil;
import app.common.ValueEncryptor;

import com.qualaro.homedecoration.Model.ym.AbnormalRecordModel;
import com.qualaro.homedecoration.R;
import com.qualaro.homedecoration.application.AppApplication;

import java.util.ArrayList;

/**
 * 异常记录
 */
public class AbnormalRecordAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<AbnormalRecordModel> records;
    private OnRecordActionListener listener;
    /**
     * Fixed for the adapter's life. Only 0, 9, 10, 11 and 12 change button visibility in getView;
     * any other value falls to the empty default branch.
     */
    private int status = 0;

    /**
     * The list reference is kept as given, so later changes to it show once the adapter is
     * notified. The listener must be non-null whenever a button can be tapped, because the click
     * handlers call it without a check.
     */
    public AbnormalRecordAdapter(Context context, ArrayList<AbnormalRecordModel> records, int status, OnRecordActionListener listener) {
        this.context = context;
        this.records = records;
        this.status = status;
        this.listener = listener;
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
        // The row position doubles as the id, so ids do not stay with a record when the list
        // changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        AbnormalRecordViewHolder holder;
        View v;
        if (convertView == null) {
            holder = new AbnormalRecordViewHolder();
            //holder要实例化所有控件
            v = LayoutInflater.from(context).inflate(R.layout.item_abnormal_record_ym, parent, false);
            // 运单号
            holder.billNo = v.findViewById(R.id.labBillNo);
            // 收货人
            holder.consignee = v.findViewById(R.id.labConsignee);
            // 收货人手机
            holder.consigneeMb = v.findViewById(R.id.labConsigneeMb);
            // 收货地址
            holder.address = v.findViewById(R.id.labaddress);
            holder.consigneeMbIcon = v.findViewById(R.id.ivConsigneeMb);

            holder.details = v.findViewById(R.id.labDetails);
            holder.time = v.findViewById(R.id.labTime);
            // 异常
            holder.abnormal = v.findViewById(R.id.labAbnormal);
            // 不良状态
            holder.stateIcon = v.findViewById(R.id.ivState);
            // 完结
            holder.endButton = v.findViewById(R.id.labEND);
            // 不良状态
            holder.badState = v.findViewById(R.id.labBadstate);
            // 预约
            holder.reservation = v.findViewById(R.id.labYY);
            // 撤销
            holder.revocation = v.findViewById(R.id.labRevocation);

            holder.addressLayout = v.findViewById(R.id.addressLL);
            holder.accReparationSf = v.findViewById(R.id.labAccreparationsf);

            holder.accDeductSf = v.findViewById(R.id.labAccdeductsf);
            // 分单
            holder.fenDan = v.findViewById(R.id.labInstall);

            //储存holder, 下次复用视图时直接拿holder使用
            v.setTag(holder);
        } else {
            //有缓存视图的话, 直接取出holder(避免重复渲染)
            holder = (AbnormalRecordViewHolder) convertView.getTag();
            v = convertView;
        }
        // Everything below runs for both new and recycled views, so every text, visibility and
        // listener must be set again here, or a recycled row keeps the previous record's content.
        final AbnormalRecordModel record = records.get(position);
        holder.billNo.setText(record.getUnit());
        holder.consignee.setText(record.getConsignee());
        // The number is shown masked with the app-wide pattern, while the click handlers below
        // dial the unmasked number.
        holder.consigneeMb.setText(ValueEncryptor.maskValue(AppConfig.maskPattern, record.getConsigneemb()));
        holder.address.setText(record.getAddress());
        // Joins the cargo details into one line; for example, product 沙发, qty 2, packages 木箱,
        // weight 30 and volume 1.5 give "沙发2件 木箱 30kg 1.5方".
        holder.time.setText(record.getProduct() + record.getQty() + "件 " + record.getPackages() + " " + record.getWeight() + "kg " + record.getVolumn() + "方");
        holder.abnormal.setText(record.getCondition());

        holder.accDeductSf.setText(record.getAccdeductsf());
        holder.accReparationSf.setText(record.getAccreparationsf());

        // The icon and the number text run the same logic: an empty number shows a toast, and any
        // other value is passed to the dialer.
        holder.consigneeMbIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (record.getConsigneemb().equals("")) {
                    ToastUtil.show(context, "手机号码不合法");
                } else {
                    PhoneDialer.call(record.getConsigneemb(), context);
                }
            }
        });
        holder.consigneeMb.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (record.getConsigneemb().equals("")) {
                    ToastUtil.show(context, "手机号码不合法");
                } else {
                    PhoneDialer.call(record.getConsigneemb(), context);
                }
            }
        });

        // 不良状态
        holder.stateIcon.setVisibility(View.VISIBLE);
        holder.badState.setText(record.getBadstate());
        // Badstate "0", "1" and "2" each pick an icon, and any other value hides it; that is why
        // the icon is made visible again just above for every row.
        if (record.getBadstate().equals("0")) {
            holder.stateIcon.setImageResource(R.drawable.pic_list_yitijiao);
        } else if (record.getBadstate().equals("1")) {
            holder.stateIcon.setImageResource(R.drawable.pic_list_yishnehe);
        } else if (record.getBadstate().equals("2")) {
            holder.stateIcon.setImageResource(R.drawable.pic_list_complete);
        } else {
            holder.stateIcon.setVisibility(View.GONE);
        }

        // Details always shows, and reservation and revocation start hidden for each bind, so the
        // status switch only has to turn on what it needs.
        holder.details.setVisibility(View.VISIBLE);
        holder.reservation.setVisibility(View.GONE);
        holder.revocation.setVisibility(View.GONE);
        // The split-order button shows only for one fixed company id read from app storage, and
        // then only when the record has no usbtel value; otherwise it is hidden.
        if (AppConfig2.readString(AppApplication.getContext(), "companyid").equals("69903")) {
            if (TextUtils.isEmpty(record.getUsbtel())) {
                holder.fenDan.setVisibility(View.VISIBLE);
            } else {
                holder.fenDan.setVisibility(View.GONE);
            }
        } else {
            holder.fenDan.setVisibility(View.GONE);
        }

        // The status picks one button set for the whole list. For example, 11 shows end and
        // reservation, 10 shows only reservation, and 12 shows none.
        switch (status) {
            case 0:
                // With status 0, revocation is offered unless the record's badstate text equals
                // the revoked label; end is hidden either way.
                if (!record.getBadstate().equals("已撤销")) {
                    holder.endButton.setVisibility(View.GONE);
                    holder.revocation.setVisibility(View.VISIBLE);
                    holder.revocation.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onAction("撤销", record, position);
                        }
                    });
                } else {
                    holder.endButton.setVisibility(View.GONE);
                    holder.revocation.setVisibility(View.GONE);
                }
                break;
            // Revocation stays hidden from the reset above, so only the end button is offered.
            case 9:
                holder.reservation.setVisibility(View.GONE);
                holder.endButton.setVisibility(View.VISIBLE);
                break;
            case 10:
                holder.endButton.setVisibility(View.GONE);
                holder.revocation.setVisibility(View.GONE);
                holder.reservation.setVisibility(View.VISIBLE);
                break;
            case 11:
                holder.endButton.setVisibility(View.VISIBLE);
                holder.revocation.setVisibility(View.GONE);
                holder.reservation.setVisibility(View.VISIBLE);
                break;
            case 12:
                holder.endButton.setVisibility(View.GONE);
                holder.revocation.setVisibility(View.GONE);
                holder.reservation.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        // These handlers are attached whether or not their button is visible. Views set to GONE
        // take no taps, so the visibility chosen above decides which actions the user can trigger.
        holder.endButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAction("完结", record, position);
            }
        });
        holder.reservation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAction("预约", record, position);
            }
        });
        holder.details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAction("详情", record, position);
            }
        });
        holder.fenDan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAction("分单", record, position);
            }
        });
        // Navigation gets zero coordinates and only the address text. When the navigator is
        // unavailable, a long toast asks the user to download a map app.
        holder.addressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MapNavigator.isAvailable()) {
                    MapNavigator.navigate(context, 0.0, 0.0, null, 0.0, 0.0, record.getAddress());
                } else {
                    Toast.makeText(context, "请下载高德地图", Toast.LENGTH_LONG).show();
                }
            }
        });
        return v;
    }

    /**
     * Holds one row's looked-up views and is stored as the view's tag, so a recycled view skips
     * the findViewById calls.
     */
    class AbnormalRecordViewHolder {
        TextView billNo, consignee, consigneeMb, time, address;
        TextView abnormal, badState, reservation, revocation, details, fenDan;
        TextView endButton, accDeductSf, accReparationSf;
        ImageView stateIcon, consigneeMbIcon;
        LinearLayout addressLayout;

    }

    /**
     * Single callback for every row action. Action is one of the five Chinese labels used in
     * getView, row is the bound record, and position is its index in records.
     */
    public interface OnRecordActionListener {
        void onAction(String action, AbnormalRecordModel row, int position);
    }
}
