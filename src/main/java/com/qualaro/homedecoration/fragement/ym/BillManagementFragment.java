/*
 * Shows one category of delivery orders for the current user in a searchable list with a totals
 * label, and carries out the per-order actions the list adapter reports. A load sends a query
 * chosen by type with the stored time range and fills allWaybills and the adapter-backed
 * filteredWaybills. When two config flags are set, it then runs the two phone fields of every
 * record through ValueEncryptor in batches of 100 before signalling presenter with a progress
 * code. onProgress, the listener this fragment registers on presenter, treats code 10 as a keyword
 * re-filter and any other code as a recount of the totals label. Action replies are told apart by
 * the integer passed through HttpHelper, and most end in a full reload; network replies are
 * handled on presenter's handler, and loading starts only once the view exists and the page is
 * visible.
 */
package com.qualaro.homedecoration.fragement.ym;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.common.AppConfig;
import app.common.AppConfig2;
import app.common.DialogHandler;
import app.common.HttpHelper;
import app.common.RequestParams;
import app.common.ResultDialog;
import app.common.ToastUtil;
import app.common.ValueEncryptor;
import app.sms.SmsNotifier;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.qualaro.homedecoration.Activity.ym.AbnormalRegistrationActivity;
import com.qualaro.homedecoration.Activity.ym.FillSignInActivity;
import com.qualaro.homedecoration.Activity.ym.OrderDetailsActivity;
import com.qualaro.homedecoration.Activity.ym.WaybillManagementActivity;
import com.qualaro.homedecoration.Model.ChildAccound;
import com.qualaro.homedecoration.Model.EncryptionValue;
import com.qualaro.homedecoration.Model.WaybillMangeModel;
import com.qualaro.homedecoration.R;
import com.qualaro.homedecoration.Widget.AccountPicker;
import com.qualaro.homedecoration.Widget.CommonAlertDialog;
import com.qualaro.homedecoration.Widget.UiDialog;
import com.qualaro.homedecoration.adapter.ym.BillMangementAdapter;
import com.qualaro.homedecoration.application.AppApplication;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Implements three callbacks: ProgressListener for presenter's progress codes,
 * OnWaybillActionListener for the buttons in adapter rows, and FragmentFilter so the hosting
 * activity can push a new time range.
 */
public class BillManagementFragment extends Fragment implements DialogHandler.ProgressListener, BillMangementAdapter.OnWaybillActionListener, WaybillManagementActivity.FragmentFilter {
    /**
     * Owns the progress dialog, the alerts and the handler that every network reply is posted to;
     * it is created in onCreate, so no request may be sent before then.
     */
    DialogHandler presenter;
    @BindView(R.id.tbSearch)
    EditText tbSearch;
    @BindView(R.id.lvData)
    ListView lvData;
    @BindView(R.id.labTotal)
    TextView labTotal;
    @BindView(R.id.layout_no_data)
    View layout_no_data;
    private Unbinder unbinder;
    private BillMangementAdapter adapter;
    /**
     * This is the exact list object handed to the adapter in onCreateView, so it must be changed
     * in place with clear, add and remove and never reassigned, or the ListView would keep showing
     * the old list.
     */
    ArrayList<WaybillMangeModel> filteredWaybills = new ArrayList<>();// 过滤后的运单数据
    /**
     * Full result of the last query; filterWaybills rebuilds filteredWaybills from it, and
     * decryptContactPhones writes phone values back into its records by index.
     */
    private ArrayList<WaybillMangeModel> allWaybills = new ArrayList<>();  // 所有运单数据
    /**
     * Query bounds sent as t1 and t2; they are set from the arguments, setTimeRange or
     * applyFilter, and no check is made that they hold a value.
     */
    private String startTime;
    private String endTime;
    /**
     * Selects which query fetchOrders and reloadOrders send (0 to 11) and whether onProgress shows
     * volume, piece and fee totals (below 9) or only the count.
     */
    private int type = 0;
    /**
     * True only between onCreateView and onDestroyView; loadWhenVisible checks it so that a fetch
     * is never started for a page whose views are not bound.
     */
    protected boolean viewReady = false;
    protected boolean dataLoaded = false;
    private boolean installed;


    /**
     * Index in filteredWaybills of the row an appointment was confirmed for, or -1; it is set just
     * before reserveAppointment and cleared when a successful reply arrives.
     */
    private int pendingPosition = -1;

    /**
     * Marks the order with this unit as picked up by the current user; the reply comes back as
     * code 4 in sendRequest, which shows a success dialog and reloads the list.
     */
    private void takeOrder(String unit) {
        final RequestParams params = new RequestParams("USP_SF_ORDER_TAKE_APP");
        params.put("unit", unit);
        params.put("sfman", AppConfig2.getInstance().getCurrentUser().getUsername());
        sendRequest(params, 4);
    }

    /**
     * The date picked in the appointment dialog has no time part, so the current wall-clock time
     * is appended to it; khyySjd carries the slot chosen in the spinner, and the reply is handled
     * as code 6.
     */
    private void reserveAppointment(String unit, String date, String content, String sfman, String khyySjd) {
        // 获取当前系统时间
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY); // 获取小时
        int minute = calendar.get(Calendar.MINUTE);    // 获取分钟
        int second = calendar.get(Calendar.SECOND);    // 获取秒

        // 格式化时间字符串
        String currentTime = String.format("%02d:%02d:%02d", hour, minute, second);
        Log.e("mousse", "当前时间：" + currentTime);
        Log.e("mousse", "当前预约时间" + date + " " + currentTime);
        final RequestParams params = new RequestParams("USP_SF_ORDER_RESERVE_APP");
        params.put("unit", unit);
        params.put("billdate", date + " " + currentTime);
        params.put("content", content);
        params.put("sfman", sfman);
        params.put("khyySjd", khyySjd);
        params.put("childcomid", AppConfig2.getInstance().getCurrentUser().getCustomId());
        sendRequest(params, 6);
    }

    /**
     * Starts a quiet fetch only when the view is bound and the fragment reports itself visible to
     * the user, so a hidden page does not query until it is shown. A call made before onCreateView
     * does nothing and is not remembered for later.
     */
    private void loadWhenVisible() {
        if (!viewReady) return;  // 视图还没加载好
        if (getUserVisibleHint()) {
            fetchOrders();
            dataLoaded = true;
        }
    }

    /**
     * Posts a procedure call and handles its reply by the code passed in, which comes back
     * unchanged in onSuccess: 1 is a list load, and 2 to 7 are order actions whose reply is a JSON
     * array whose first object holds num, with num above 0 counting as success. Unlike
     * sendQuietRequest, it shows presenter's dialog while the call runs. The parameter and the
     * callback's type shadow the field of the same name, so inside this method type means the
     * reply code, not the list category.
     */
    private void sendRequest(RequestParams params, int type) {
        String url = params.build();
        final HttpHelper helper = new HttpHelper();
        helper.postXml(url, type, new HttpHelper.HttpCallback() {
            @Override
            public void onSuccess(final String result, final int type) {
                // 回调在OkHttp线程上: 列表数据只在界面线程上修改, 免得ListView读到未通知的变动
                presenter.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                // Closed on every reply before any parsing, so it also goes away when parsing
                // throws and the catch shows an alert instead.
                BillManagementFragment.this.presenter.dismissDialog();
                try {
                    switch (type) {
                        case 1:// 运单数据
                            // Both lists are emptied before parsing, so a reply that fails to
                            // parse leaves them empty rather than keeping the previous rows.
                            filteredWaybills.clear();
                            allWaybills.clear();
                            final ArrayList<WaybillMangeModel> list = (ArrayList<WaybillMangeModel>) JSON.parseArray(result, WaybillMangeModel.class);
                            if (list.size() > 0) {
                                filteredWaybills.addAll(list);
                                allWaybills.addAll(list);
                                // With both flags at 1, the phone fields go through
                                // decryptContactPhones starting at record 0; that chain signals
                                // progress itself when its last batch ends, which is why the check
                                // below skips the signal in this case.
                                if (AppConfig2.getInstance().isEncrypt == 1 && AppConfig2.getInstance().isDecrypt == 1)
                                    decryptContactPhones(0);
                                // Posted again rather than run directly, so it runs on the same
                                // handler after this reply's processing finishes; the null check
                                // covers views already unbound by onDestroyView.
                                presenter.getHandler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (layout_no_data != null)
                                            layout_no_data.setVisibility(View.GONE);
                                    }
                                });
                            } else {
                                presenter.getHandler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (layout_no_data != null)
                                            layout_no_data.setVisibility(View.VISIBLE);
                                    }
                                });
                            }
                            // Reached when no phone pass was started: progress 10 re-applies the
                            // search text, while 0, used when tbSearch is null because the view is
                            // unbound, only refreshes the adapter.
                            if (AppConfig2.getInstance().isEncrypt != 1 || AppConfig2.getInstance().isDecrypt != 1 || list.size() == 0) {
                                if (tbSearch == null) presenter.notifyProgress(0);
                                else presenter.notifyProgress(10);
                            }
                            break;
                        case 2:// 接单
                            // Action replies must be a JSON array whose first object has an
                            // integer num; an empty array or a missing num throws and lands in the
                            // catch, which alerts with the raw reply.
                            JSONArray array = JSON.parseArray(result);
                            int num = array.getJSONObject(0).getInteger("num");
                            if (num > 0) {
                                presenter.getHandler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ResultDialog dialog = new ResultDialog(getActivity(), "接单成功", R.drawable.pic_w_success);
                                        dialog.show();
                                    }
                                });
                                // The reload goes through reloadOrders and sendRequest, so a new
                                // dialog covers the follow-up query while the success dialog is
                                // already posted.
                                reloadOrders();
                            } else presenter.showAlert("确认接单失败！");
                            break;
                        case 3:// 退单
                            JSONArray array1 = JSON.parseArray(result);
                            int num1 = array1.getJSONObject(0).getInteger("num");
                            if (num1 > 0) {
                                presenter.getHandler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ResultDialog dialog = new ResultDialog(getActivity(), "已退单", R.drawable.pic_w_success);
                                        dialog.show();
                                    }
                                });
                                reloadOrders();
                            } else presenter.showAlert("退单失败！");
                            break;
                        case 4:// 提货
                            JSONArray array2 = JSON.parseArray(result);
                            int num2 = array2.getJSONObject(0).getInteger("num");
                            if (num2 > 0) {
                                presenter.getHandler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (getActivity() == null) return;   // the screen was left before the reply
                                        ResultDialog dialog = new ResultDialog(getActivity(), "提货成功", R.drawable.pic_w_success);
                                        dialog.show();
                                    }
                                });
                                reloadOrders();
                            } else presenter.showAlert("确认提货失败！");
                            break;
                        case 5:// 安装
                            JSONArray array5 = JSON.parseArray(result);
                            int num5 = array5.getJSONObject(0).getInteger("num");
                            if (num5 > 0) {
                                presenter.getHandler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ResultDialog dialog = new ResultDialog(getActivity(), "安装成功", R.drawable.pic_w_success);
                                        dialog.show();
                                    }
                                });
                                installed = true;
                                reloadOrders();
                            } else presenter.showAlert("安装失败！");
                            break;
                        case 6:// 预约
                            JSONArray array6 = JSON.parseArray(result);
                            int num6 = array6.getJSONObject(0).getInteger("num");
                            if (num6 > 0) {
                                presenter.getHandler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (getActivity() == null) return;   // the screen was left before the reply
                                        ResultDialog dialog = new ResultDialog(getActivity(), "预约成功", R.drawable.pic_w_success);
                                        dialog.show();
                                    }
                                });
                                // Only the one row is dropped from the shown list and no reload is
                                // done; notifyProgress(0) then refreshes the adapter and totals.
                                // The index is the one saved at confirm time, so it expects
                                // filteredWaybills not to have been rebuilt since.
                                if (pendingPosition >= 0) {
                                    filteredWaybills.remove(pendingPosition);
                                }
                                pendingPosition = -1;
                                presenter.notifyProgress(0);
                            } else presenter.showAlert("预约失败！");
                            break;
                        case 7:// 完结
                            JSONArray array7 = JSON.parseArray(result);
                            int num7 = array7.getJSONObject(0).getInteger("num");
                            if (num7 > 0) {
                                presenter.getHandler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (getActivity() == null) return;   // the screen was left before the reply
                                        ResultDialog dialog = new ResultDialog(getActivity(), "完结成功", R.drawable.pic_w_success);
                                        dialog.show();
                                    }
                                });
                                reloadOrders();
                            } else presenter.showAlert("完结失败！");
                            break;
                    }
                } catch (Exception e) {
                    // Any exception in the branches above, including a reply that is not JSON at
                    // all, is shown to the user as the raw reply text.
                    presenter.showAlert(result);
                }
                    }
                });
            }

            @Override
            public void onError(String error) {
                presenter.dismissDialog();
                // The error text from HttpHelper is appended directly after the connection-failure
                // message.
                presenter.showAlert("连接失败,请检查网络" + error);
            }

            @Override
            public void onStart() {
                // The dialog is shown before the call starts; the success path and onError both
                // dismiss it.
                if (presenter != null) presenter.showDialog();
            }

        });
    }

    /**
     * 发送不带 dialog 的查询请求用于内部刷新数据。
     */
    private void sendQuietRequest(RequestParams params, int type) {
        // Same reply handling as sendRequest, but no dialog is shown or dismissed, and it has no
        // branch for code 7. fetchOrders sends its list loads (code 1) through here so background
        // refreshes stay silent.
        String url = params.build();
        final HttpHelper helper = new HttpHelper();
        helper.postXml(url, type, new HttpHelper.HttpCallback() {
            @Override
            public void onSuccess(final String result, final int type) {
                // 回调在OkHttp线程上: 列表数据只在界面线程上修改, 免得ListView读到未通知的变动
                presenter.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                try {
                    switch (type) {
                        case 1:
                            filteredWaybills.clear();
                            allWaybills.clear();
                            final ArrayList<WaybillMangeModel> list = (ArrayList<WaybillMangeModel>) JSON.parseArray(result, WaybillMangeModel.class);
                            if (list.size() > 0) {
                                filteredWaybills.addAll(list);
                                allWaybills.addAll(list);
                                if (AppConfig2.getInstance().isEncrypt == 1 && AppConfig2.getInstance().isDecrypt == 1)
                                    decryptContactPhones(0);
                                presenter.getHandler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (layout_no_data != null)
                                            layout_no_data.setVisibility(View.GONE);
                                    }
                                });
                            } else {
                                presenter.getHandler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (layout_no_data != null)
                                            layout_no_data.setVisibility(View.VISIBLE);
                                    }
                                });
                            }
                            // Unlike sendRequest, this always signals 10; onProgress then
                            // re-filters only if tbSearch is still bound, and otherwise just
                            // refreshes the adapter.
                            if (AppConfig2.getInstance().isEncrypt != 1 || AppConfig2.getInstance().isDecrypt != 1 || list.size() == 0) {
                                presenter.notifyProgress(10);
                            }
                            break;
                        case 2:
                            JSONArray array = JSON.parseArray(result);
                            int num = array.getJSONObject(0).getInteger("num");
                            if (num > 0) {
                                presenter.getHandler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ResultDialog dialog = new ResultDialog(getActivity(), "接单成功", R.drawable.pic_w_success);
                                        dialog.show();
                                    }
                                });
                                reloadOrders();
                            } else presenter.showAlert("确认接单失败！");
                            break;
                        case 3:
                            JSONArray array1 = JSON.parseArray(result);
                            int num1 = array1.getJSONObject(0).getInteger("num");
                            if (num1 > 0) {
                                presenter.getHandler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ResultDialog dialog = new ResultDialog(getActivity(), "已退单", R.drawable.pic_w_success);
                                        dialog.show();
                                    }
                                });
                                reloadOrders();
                            } else presenter.showAlert("退单失败！");
                            break;
                        case 4:
                            JSONArray array2 = JSON.parseArray(result);
                            int num2 = array2.getJSONObject(0).getInteger("num");
                            if (num2 > 0) {
                                presenter.getHandler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ResultDialog dialog = new ResultDialog(getActivity(), "提货成功", R.drawable.pic_w_success);
                                        dialog.show();
                                    }
                                });
                                reloadOrders();
                            } else presenter.showAlert("确认提货失败！");
                            break;
                        case 5:
                            JSONArray array5 = JSON.parseArray(result);
                            int num5 = array5.getJSONObject(0).getInteger("num");
                            if (num5 > 0) {
                                presenter.getHandler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ResultDialog dialog = new ResultDialog(getActivity(), "安装成功", R.drawable.pic_w_success);
                                        dialog.show();
                                    }
                                });
                                installed = true;
                                reloadOrders();
                            } else presenter.showAlert("安装失败！");
                            break;
                        case 6:
                            JSONArray array6 = JSON.parseArray(result);
                            int num6 = array6.getJSONObject(0).getInteger("num");
                            if (num6 > 0) {
                                presenter.getHandler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ResultDialog dialog = new ResultDialog(getActivity(), "预约成功", R.drawable.pic_w_success);
                                        dialog.show();
                                    }
                                });
                                if (pendingPosition >= 0) {
                                    filteredWaybills.remove(pendingPosition);
                                }
                                pendingPosition = -1;
                                presenter.notifyProgress(0);
                            } else presenter.showAlert("预约失败！");
                            break;
                    }
                } catch (Exception e) {
                    presenter.showAlert(result);
                }
                    }
                });
            }

            @Override
            public void onError(String error) {
                // No dialog is dismissed here, since onStart below never showed one.
                presenter.showAlert("连接失败,请检查网络" + error);
            }

            // Left empty so that background fetches show no progress dialog.
            @Override
            public void onStart() {
            }

        });
    }

    /**
     * 根据关键字过滤运单数据。
     */
    private void filterWaybills(String keywords) {
        // The shown list is rebuilt from allWaybills on every call, so filters do not stack:
        // typing a longer keyword searches the full set again, and an empty keyword restores every
        // loaded row.
        filteredWaybills.clear();
        // 从原始数据中筛选出包含关键字的运单
        if (TextUtils.isEmpty(keywords)) {
            // 关键字为空时显示全部数据
            filteredWaybills.addAll(allWaybills);
        } else {
            for (int i = 0; i < allWaybills.size(); i++) {
                WaybillMangeModel model = allWaybills.get(i);
                // The match runs on the record's whole JSON text, so a keyword can hit any
                // serialised field and field names too, and contains is case-sensitive; for
                // example, keyword 138 matches a record whose phone or any other field text holds
                // 138.
                if (JSON.toJSONString(model).contains(keywords)) {
                    filteredWaybills.add(model);
                }
            }
        }
        Log.e("mBillMangeModellData", this.type + ":" + filteredWaybills.size() + "****search");
        // Progress 1 is not 10, so onProgress refreshes the adapter and recomputes the totals for
        // the filtered rows without calling back into this method.
        adapter.notifyDataSetChanged();
        presenter.notifyProgress(1);
    }

    /**
     * 创建预约弹窗的视图。
     */
    private View createAppointmentView() {
        // Inflated without a parent so it can become the alert's custom view; onAction later reads
        // tbDate, tbcontent and cb_time back from this same view.
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_edit_child_appointment_ym, null);
        LinearLayout llDate = view.findViewById(R.id.llDate);
        final TextView tbDate = view.findViewById(R.id.tbDate);
        final EditText tbreason = view.findViewById(R.id.tbreason);
        llDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh picker and dialog are made per tap; the picker's date is read only when
                // 确定 (confirm) is pressed, and 取消 (cancel) leaves tbDate unchanged.
                DatePicker datePicker = new DatePicker(getContext());
                final UiDialog dialog = new UiDialog(getContext());
                dialog.setTitle("请选择下次配送时间");
                dialog.setContentView(datePicker);
                dialog.addButton("取消");
                dialog.addButtonWithListener("确定", new UiDialog.OnButtonClickListener() {
                    @Override
                    public void onButtonClick(UiDialog dialog, String buttonText) {
                        // getMonth is zero-based, hence the +1; parts are not zero-padded, so the
                        // fifth day of the third month is written as year-3-5.
                        String time = String.format("%d-%d-%d", datePicker.getYear(), datePicker.getMonth() + 1, datePicker.getDayOfMonth());
                        tbDate.setText(time);
                    }
                });
                dialog.show();
            }
        });
        return view;
    }

    /**
     * 分批处理运单中的电话号码，每批最多100条。
     */
    private void decryptContactPhones(final int current) {
        // Each call handles the records from current up to 100 more, then recurses from the next
        // start only when its reply arrives, so batches run one after another. For 250 records,
        // the starts are 0, 100 and 200, and the last batch holds 50.
        Log.e("decodelist", current + ",type=" + type);
        final List<EncryptionValue> values = new ArrayList<>();
        int count = 100;
        // Caps the batch at the records left: current 200 of 250 gives count 50. Callers pass only
        // a current below the list size, so count is at least 1.
        if (allWaybills.size() - current < 100) {
            count = allWaybills.size() - current;
        }
        for (int i = 0; i < count; i++) {
            WaybillMangeModel model = allWaybills.get(current + i);

            // Separators are normalised before sending. For both numbers "/" and "-" become "|"
            // and spaces are dropped, so "138 0000/139 1111" becomes "1380000|1391111".
            String consigneeMb = model.getConsigneemb().replace("/", "|").replace(" ", "").replace("-", "|");
            String jhtel = model.getJhtel().replace("/", "|").replace(" ", "").replace("-", "|");
            Log.e("tel12", consigneeMb + ":" + jhtel);
            // Each record adds two values in a fixed order, consignee mobile then jhtel, so entry
            // i belongs to record current + i / 2; the reply loop relies on that pairing.
            values.add(new EncryptionValue("tel", consigneeMb, AppConfig.plainType));
            values.add(new EncryptionValue("tel", jhtel, AppConfig.plainType));
        }
        ValueEncryptor.sendEncryptedValues(values, new ValueEncryptor.ValueCallback() {
            @Override
            public void onSuccess(String strResult) {
                // 回调在OkHttp线程上: 列表数据只在界面线程上修改, 免得ListView读到未通知的变动
                presenter.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                // Results are read back from the same EncryptionValue objects, not from strResult;
                // with the pairing above, entries 6 and 7 go to record current + 3.
                for (int i = 0; i < values.size(); i = i + 2) {
                    allWaybills.get(current + i / 2).setConsigneemb(values.get(i).value);
                    allWaybills.get(current + i / 2).setJhtel(values.get(i + 1).value);
                }

                // values.size() / 2 equals count, so the next start is current + count; once that
                // reaches the list size, the chain ends.
                if (current + values.size() / 2 < allWaybills.size()) {
                    decryptContactPhones(current + values.size() / 2);
                } else {
                    presenter.dismissDialog();
                    // Only after the last batch is the shown list rebuilt from the updated
                    // records; progress 10 then re-applies the search text, or 0 is used when the
                    // view is gone.
                    filteredWaybills.clear();
                    filteredWaybills.addAll(allWaybills);
                    if (tbSearch != null) {
                        presenter.notifyProgress(10);
                    } else presenter.notifyProgress(0);
                }
                    }
                });
            }

            @Override
            public void onError(String error) {
                // 回调在OkHttp线程上: 列表数据只在界面线程上修改, 免得ListView读到未通知的变动
                presenter.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                // On failure, the records of this batch keep their original phone text, since the
                // normalised strings live only in values.
                presenter.dismissDialog();
                if (current + values.size() / 2 < allWaybills.size()) {  // 加密失败后跳过一轮继续加密
                    decryptContactPhones(current + values.size() / 2);
                } else {
                    presenter.dismissDialog();
                    filteredWaybills.clear();
                    filteredWaybills.addAll(allWaybills);
                    if (tbSearch != null) {
                        presenter.notifyProgress(10);
                    } else presenter.notifyProgress(0);
                }
                    }
                });
            }

            @Override
            public void onStart() {
                // Only the first batch opens the dialog, so it stays up across the whole chain
                // until the final batch dismisses it.
                if (current == 0) presenter.showDialog();
            }
        });
    }

    /**
     * 将异常运单标记为完结。
     */
    private void reportBadOrder(WaybillMangeModel model) {
        // Sends the record id rather than the unit, along with the current user's name; the reply
        // is handled as code 7, which reloads the list.
        final RequestParams params = new RequestParams("USP_SF_BAD_WJ_APP");
        params.put("id", model.getId());
        params.put("sfman", AppConfig2.getInstance().getCurrentUser().getUsername());
        sendRequest(params, 7);
    }

    /**
     * 分配分账号处理登记。
     */
    final void assignSubAccount(ChildAccound childAccound, int position, int showCost) {
        // position indexes filteredWaybills at the moment of this call; the record is captured
        // here, so the success handler removes that object even if the list has shifted since.
        final WaybillMangeModel model = filteredWaybills.get(position);
        final RequestParams params = new RequestParams("USP_ADD_SF_SEPERATE_APP");
        params.put("unit", model.getUnit());
        // showCost is the int the AccountPicker returned with the account, sent as text.
        params.put("isShowCost", showCost + "");
        // The sub-account's user id goes out as usbtel and its name as usbname.
        params.put("usbtel", childAccound.getUserid());
        params.put("usbname", childAccound.getUsername());
        HttpHelper httpHelper = new HttpHelper();
        // postXmlDefault takes no reply code, so nType plays no part in the handling below.
        httpHelper.postXmlDefault(params.build(), new HttpHelper.HttpCallback() {
            @Override
            public void onSuccess(String strResult, int nType) {
                Log.e("strResult", "strResult=" + strResult);
                // 回调在OkHttp线程上: 列表数据只在界面线程上修改, 免得ListView读到未通知的变动
                presenter.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                presenter.dismissDialog();
                // Removed by object rather than by index, and only from filteredWaybills; progress
                // 1 then refreshes the adapter and totals, and no reload follows.
                filteredWaybills.remove(model);
                presenter.notifyProgress(1);
                    }
                });
                // A page left before the reply has no activity to send the SMS from.
                final Activity activity = getActivity();
                if (activity == null) return;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The SMS is sent only when the stored companyid setting equals this one
                        // value; for any other company, the split ends with the list update.
                        if (AppConfig2.readString(AppApplication.getContext(), "companyid").equals("69903")) {
                            SmsNotifier notifier = new SmsNotifier(getContext());
                            notifier.sendDispatchSms(getContext(), model, childAccound, presenter);
                        }
                    }
                });
            }

            @Override
            public void onError(String error) {
                presenter.dismissDialog();
                presenter.showAlert("连接失败,请检查网络" + error);
            }

            @Override
            public void onStart() {
                // This request shows the dialog, and the success path dismisses it on the handler.
                presenter.showDialog();
            }
        });
    }

    /**
     * 拉取当前 type 对应的运单数据。
     */
    public void fetchOrders() {
        // Builds the query for the current type and sends it through sendQuietRequest, so no
        // dialog shows. Types 0 to 2 query the appointment list (all, not reserved, reserved), 3
        // to 5 the pickup list (all, not picked up, picked up), 6 to 8 the signing list (all,
        // unsigned, signed) and 9 to 11 the abnormal-order list (all, unfinished, finished).
        Log.e("info", "getData=time1=" + startTime);
        Log.e("info", "getData=time2=" + endTime);
        // type must be 0 to 11; any other value leaves params null, and the puts after the switch
        // then throw.
        RequestParams params = null;
        switch (type) {
            case 0:
                params = new RequestParams("QSP_SF_ORDER_YY_APP");
                params.put("type", "全部");
                break;
            case 1:// 未预约
                params = new RequestParams("QSP_SF_ORDER_YY_APP");
                params.put("type", "未预约");
                break;
            case 2:// 已预约
                params = new RequestParams("QSP_SF_ORDER_YY_APP");
                params.put("type", "已预约");
                break;
            case 3:// 提货查询列表 全部
                params = new RequestParams("QSP_SF_ORDER_TAKE_APP_V2");
                params.put("type", "全部");
                break;
            case 4:// 提货查询列表 未提货
                params = new RequestParams("QSP_SF_ORDER_TAKE_APP_V2");
                params.put("type", "未提货");
                break;
            case 5:// 提货查询列表 已提货
                params = new RequestParams("QSP_SF_ORDER_TAKE_APP_V2");
                params.put("type", "已提货");
                break;
            case 6:// 签收查询列表 全部
                params = new RequestParams("QSP_SF_ORDER_QS_APP");
                params.put("type", "全部");
                break;
            case 7:// 签收查询列表 未签收
                params = new RequestParams("QSP_SF_ORDER_QS_APP");
                params.put("type", "未签收");
                break;
            case 8:// 签收查询列表 已签收
                params = new RequestParams("QSP_SF_ORDER_QS_APP");
                params.put("type", "已签收");
                break;
            case 9:
                params = new RequestParams("QSP_GET_ORDER_BAD_SB_APP");
                params.put("type", "全部");
                break;
            case 10:// 未完结
                params = new RequestParams("QSP_GET_ORDER_BAD_SB_APP");
                params.put("type", "未完结");
                break;
            case 11:// 已完结
                params = new RequestParams("QSP_GET_ORDER_BAD_SB_APP");
                params.put("type", "已完结");
                break;
        }
        // Every query is scoped to the current user's id and the stored range, with the result
        // handled as code 1.
        params.put("usermb", AppConfig2.getInstance().getCurrentUser().getUserid());
        params.put("t1", startTime);
        params.put("t2", endTime);
        sendQuietRequest(params, 1);
    }

    /**
     * Only stores the range; nothing is fetched until fetchOrders, reloadOrders or an applyFilter
     * call on a visible page.
     */
    public void setTimeRange(String time1, String time2) {
        this.endTime = time2;
        this.startTime = time1;
    }

    /**
     * When the view exists, changing the category empties both lists at once so old rows never
     * show under the new category, and the adapter switches its row state. No query is sent here,
     * so a caller must load the new category. Before onCreateView, only the field changes, and the
     * adapter picks up type in its constructor.
     */
    public void setType(int type) {
        this.type = type;
        Log.e("info", "setType=" + this.type);
        if (adapter != null) {
            filteredWaybills.clear();
            allWaybills.clear();
            adapter.notifyDataSetChanged();
            adapter.setState(type);
        }
    }

    /**
     * Dispatches on the label text the adapter passes: details, finish, pick up, sign, abnormal,
     * appointment and split. Finish and pick up ask for confirmation first, sign and abnormal hand
     * the record and its pdflag to another screen, and an unknown label does nothing.
     */
    @Override
    public void onAction(final String action, final WaybillMangeModel model, final int position) {
        if (action.equals("详情")) {
            OrderDetailsActivity.launch(getActivity(), 4, "运单明细", model);
        } else if (action.equals("完结")) {
            final CommonAlertDialog alert = new CommonAlertDialog(getActivity());
            alert.build();
            alert.setMessage("是否完结");
            alert.setPositiveButton("完结", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The request is sent and the dialog closed at once, without waiting for the
                    // reply.
                    reportBadOrder(model);
                    alert.dismiss();
                }
            });
            alert.setNegativeButton("取消", null);
            alert.show();
        } else if (action.equals("提货")) {
            final CommonAlertDialog alert = new CommonAlertDialog(getActivity());
            alert.build();
            alert.setMessage("是否提货");
            alert.setPositiveButton("提货", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    takeOrder(model.getUnit());
                    alert.dismiss();
                }
            });
            alert.setNegativeButton("取消", null);
            alert.show();
        } else if (action.equals("签收")) {
            FillSignInActivity.launch(getActivity(), model.getPdflag(), model);
        } else if (action.equals("异常")) {
            AbnormalRegistrationActivity.launch(getActivity(), model.getPdflag(), model);
        } else if (action.equals("预约")) {
            // The view is built before the alert, so the confirm handler can read the picked date
            // from tbDate and the slot from cb_time.
            final View view = createAppointmentView();
            final CommonAlertDialog alert = new CommonAlertDialog(getActivity());
            alert.build();
            alert.setTitle("预约");
            alert.setPositiveButton("确认", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TextView tbDate = view.findViewById(R.id.tbDate);
                    EditText tbcontent = view.findViewById(R.id.tbcontent);
                    Spinner cb = view.findViewById(R.id.cb_time);
                    String time = cb.getSelectedItem().toString();
                    // Checks run in the order date, slot, content; each failure toasts and
                    // returns, leaving the alert open so the user can correct it.
                    if (tbDate.getText().toString().equals("")) {
                        ToastUtil.show(getActivity(), "请选择预约日期");
                        return;
                    }
                    if (time.equals("")) {
                        ToastUtil.show(getActivity(), "请选择预约时间");
                        return;
                    }
                    if (tbcontent.getText().toString().equals("")) {
                        ToastUtil.show(getActivity(), "请填写预约内容");
                        return;
                    }
                    // Saved before the request, so the code-6 reply can drop this row from the
                    // shown list.
                    pendingPosition = position;
                    reserveAppointment(model.getUnit(), tbDate.getText().toString(),
                            tbcontent.getText().toString(), AppConfig2.getInstance().getCurrentUser().getUsername(), time);
                    // Hides the keyboard opened for the content field before the alert goes away.
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    alert.dismiss();
                }
            });
            alert.setNegativeButton("取消", null);
            alert.setCustomView(view);
            alert.show();
        } else if (action.equals("分单")) {
            // Splitting is offered only to users whose puserid is empty; any other user gets a
            // no-permission toast.
            if (AppConfig2.getInstance().getCurrentUser().getPuserid().equals("")) {
                // The picker reports the chosen account and an int that assignSubAccount sends as
                // isShowCost; its type parameter shadows the field. A second dialog shows the
                // account before anything is sent.
                AccountPicker accountPicker = new AccountPicker(getActivity(), 1);
                accountPicker.setSelectListener(new AccountPicker.OnAccountPickedListener() {
                    @Override
                    public void onAccountPicked(final ChildAccound account, final int type) {
                        CommonAlertDialog dialog = new CommonAlertDialog(getActivity());
                        dialog.build();
                        dialog.setMessage("已选择" + account.getUsername() + " " + account.getUserid());
                        dialog.setPositiveButton("确认", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // position is the adapter position from when the split was tapped;
                                // assignSubAccount reads filteredWaybills with it only at confirm
                                // time.
                                assignSubAccount(account, position, type);
                            }
                        });
                        dialog.setNegativeButton("取消", null);
                        dialog.show();
                    }
                });
                accountPicker.build();
                accountPicker.show();
            } else {
                Toast.makeText(getActivity(), "暂无权限", Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * Always refreshes the adapter first. Code 10 means re-apply the search box text, which calls
     * back here with 1; any other code rebuilds the totals label from the shown rows.
     */
    @Override
    public void onProgress(int progress) {
        Log.e("mBillMangeModellData", this.type + ":" + filteredWaybills.size() + "****OnRefreshData" + progress);
        adapter.notifyDataSetChanged();
        if (progress == 10) {
            if (tbSearch != null)
                filterWaybills(tbSearch.getText().toString());
        } else {
            // Categories below 9 carry volume, piece count and fee per row; the abnormal-order
            // categories 9 to 11 show only the count.
            if (type < 9) {
                double unitVolumn = 0.0, unitCost = 0;
                int unitQty = 0;
                if (labTotal != null) {
                    for (int i = 0; i < filteredWaybills.size(); i++) {
                        WaybillMangeModel model = filteredWaybills.get(i);
                        if (model != null) {
                            // Each shown row's volumn, qty and accsf must be numeric text, since
                            // they are parsed without a fallback and a parse error is not caught
                            // here.
                            unitVolumn = unitVolumn + Double.parseDouble(model.getVolumn());
                            unitQty = unitQty + Integer.parseInt(model.getQty());
                            unitCost = unitCost + Double.parseDouble(model.getAccsf());
                        }
                    }
                    // '#.000' always prints three decimals and drops a zero integer part: 1.5 +
                    // 2.25 gives 3.750, and 0.5 gives .500. The fee uses plain double text, so 10
                    // + 5.5 shows 15.5.
                    String unitV = new DecimalFormat("#.000").format(unitVolumn);
                    // For example, 2 rows totalling 3.750 volume, 7 pieces and a 15.5 fee give a
                    // count of 2 followed by 3.750方, 7件 and 费用:15.5元.
                    labTotal.setText(String.format("总共记录:%s条", filteredWaybills == null ? 0 : filteredWaybills.size()) + "  " + unitV + "方  " + unitQty + "件  费用:" + unitCost + "元");
                }
            } else if (labTotal != null) {
                labTotal.setText(String.format("总共记录:%s条", filteredWaybills == null ? 0 : filteredWaybills.size()));
            }
        }
    }

    /**
     * Called by the hosting activity when its filter changes; time2 is stored together with time1
     * even if it is null. The load goes through loadWhenVisible, so hidden or unbound pages do not
     * query.
     */
    @Override
    public void applyFilter(String time1, String time2) {
        // time1 为 null 时不更新日期，直接加载
        if(time1 != null){
            this.startTime = time1;
            this.endTime = time2;
        }
        loadWhenVisible();
    }

    /**
     * Any screen this fragment started that returns RESULT_OK triggers a full reload with a
     * dialog. The reload is asynchronous, so the notify below only redraws the current rows, and
     * the new data arrives later through the reply handler.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) return;
        reloadOrders();
        if (adapter != null) {
            // 刷新当前adapter的数据
            Log.e("mBillMangeModellData", this.type + ":" + filteredWaybills.size() + "****onActivityResult");
            adapter.notifyDataSetChanged();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * presenter is tied to the activity present at this point. The arguments type, time1 and time2
     * seed the category and range; without arguments, type stays 0 and the range stays null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new DialogHandler(getActivity());
        presenter.setListener(this);
        if (getArguments() != null) {
            this.type = getArguments().getInt("type", 0);
            this.startTime = getArguments().getString("time1");
            this.endTime = getArguments().getString("time2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the views, attaches the adapter to filteredWaybills, marks the view ready and
        // hooks filtering to every edit of the search box.
        View fragmentView = inflater.inflate(R.layout.fragment_bill_management_ym, container, false);
        unbinder = ButterKnife.bind(this, fragmentView);
        Log.e("info", "type=" + type);
        // The adapter gets the list object itself and the category as its initial state; setType
        // later updates that state.
        adapter = new BillMangementAdapter(getActivity(), filteredWaybills, this.type, this);
        lvData.setAdapter(adapter);
        lvData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (type) {
                    case 0:
                        break;
                    case 1:
                        break;
                    case 2:
                        break;
                    case 3:
                        break;
                    case 4:
                        break;
                    case 5:
                        break;
                    case 6:
                        break;
                    case 7:
                        break;
                    case 8:
                        break;
                }
            }
        });
        // Set here so that later setUserVisibleHint or applyFilter calls can fetch; setting it
        // does not fetch by itself.
        viewReady = true;
        tbSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String key = s.toString();
                // Each edit rebuilds the shown list from allWaybills, so clearing the box brings
                // back every loaded row.
                filterWaybills(key);
            }
        });
        return fragmentView;
    }

    /**
     * ButterKnife's unbind nulls the bound views, which is why the reply handlers check tbSearch,
     * labTotal and layout_no_data for null. viewReady is cleared so no load starts until the view
     * is rebuilt, while the lists themselves are kept.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        viewReady = false;
        dataLoaded = false;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * May be called before onCreateView, in which case loadWhenVisible returns at once. Each time
     * it reports visible while the view is bound, a fresh quiet fetch is sent.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        loadWhenVisible();
    }

    /**
     * Uses the same type-to-query mapping and the same 0 to 11 precondition as fetchOrders, but
     * sends through sendRequest, so a progress dialog covers the load. Action replies and
     * onActivityResult use this method.
     */
    public void reloadOrders() {
        Log.e("info", "getData=time1=" + startTime);
        Log.e("info", "getData=time2=" + endTime);
        RequestParams params = null;
        switch (type) {
            case 0:
                params = new RequestParams("QSP_SF_ORDER_YY_APP");
                params.put("type", "全部");
                break;
            case 1:// 未预约
                params = new RequestParams("QSP_SF_ORDER_YY_APP");
                params.put("type", "未预约");
                break;
            case 2:// 已预约
                params = new RequestParams("QSP_SF_ORDER_YY_APP");
                params.put("type", "已预约");
                break;
            case 3:// 提货查询列表 全部
                params = new RequestParams("QSP_SF_ORDER_TAKE_APP_V2");
                params.put("type", "全部");
                break;
            case 4:// 提货查询列表 未提货
                params = new RequestParams("QSP_SF_ORDER_TAKE_APP_V2");
                params.put("type", "未提货");
                break;
            case 5:// 提货查询列表 已提货
                params = new RequestParams("QSP_SF_ORDER_TAKE_APP_V2");
                params.put("type", "已提货");
                break;
            case 6:// 签收查询列表 全部
                params = new RequestParams("QSP_SF_ORDER_QS_APP");
                params.put("type", "全部");
                break;
            case 7:// 签收查询列表 未签收
                params = new RequestParams("QSP_SF_ORDER_QS_APP");
                params.put("type", "未签收");
                break;
            case 8:// 签收查询列表 已签收
                params = new RequestParams("QSP_SF_ORDER_QS_APP");
                params.put("type", "已签收");
                break;
            case 9:
                params = new RequestParams("QSP_GET_ORDER_BAD_SB_APP");
                params.put("type", "全部");
                break;
            case 10:// 未完结
                params = new RequestParams("QSP_GET_ORDER_BAD_SB_APP");
                params.put("type", "未完结");
                break;
            case 11:// 已完结
                params = new RequestParams("QSP_GET_ORDER_BAD_SB_APP");
                params.put("type", "已完结");
                break;
        }
        params.put("usermb", AppConfig2.getInstance().getCurrentUser().getUserid());
        params.put("t1", startTime);
        params.put("t2", endTime);
        Log.e("info_YWJ", "xml=" + params.build());
        sendRequest(params, 1);
    }
}
