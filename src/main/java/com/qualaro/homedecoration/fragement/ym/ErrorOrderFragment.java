/*
 * Shows a list of abnormal orders for one filter type and date range, fetched from the server by a
 * stored-procedure request and filtered locally as the user types. loadIfVisible calls loadData
 * only when the view is bound and the page is visible. sendRequest posts each reply to the
 * presenter's handler, where records is replaced and displayList, the rows the adapter shows, is
 * refilled, either directly or after decryptPhones has processed the phone numbers in batches. Row
 * actions open the finish or details screens, an appointment dialog, or an account picker whose
 * chain of nested classes sends an assignment request, drops the row and may send an SMS.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.qualaro.homedecoration.Activity.ym.ErrorDetailsActivity;
import com.qualaro.homedecoration.Activity.ym.FinishActivity;
import com.qualaro.homedecoration.Activity.ym.WaybillManagementActivity;
import com.qualaro.homedecoration.Base.BaseActivity;
import com.qualaro.homedecoration.Model.ChildAccound;
import com.qualaro.homedecoration.Model.EncryptionValue;
import com.qualaro.homedecoration.Model.WaybillMangeModel;
import com.qualaro.homedecoration.Model.ym.AbnormalRecordModel;
import com.qualaro.homedecoration.R;
import com.qualaro.homedecoration.Widget.AccountPicker;
import com.qualaro.homedecoration.Widget.CommonAlertDialog;
import com.qualaro.homedecoration.Widget.ym.DataTimeAlertDialog;
import com.qualaro.homedecoration.adapter.ym.AbnormalRecordAdapter;
import com.qualaro.homedecoration.application.AppApplication;

import java.util.ArrayList;

/**
 * Implements the presenter's progress listener (the totals label), the adapter's row-action
 * listener and the host activity's filter hook.
 */
public class ErrorOrderFragment extends Fragment implements DialogHandler.ProgressListener
        , AbnormalRecordAdapter.OnRecordActionListener, WaybillManagementActivity.FragmentFilter {

    /**
     * The date range sent as t1 and t2 by loadData. It is set from the arguments in onCreate and
     * replaced by applyFilter or setTimeRange.
     */
    private String startTime;
    private String endTime;

    @Override
    public void applyFilter(String time1, String time2) {
        if (time1 != null) {
            startTime = time1;
            endTime = time2;
        }
        loadIfVisible();
    }

    /**
     * Same effect as applyFilter, callable without going through the FragmentFilter interface.
     */
    public void setTimeRange(String time1, String time2) {
        if (time1 != null) {
            startTime = time1;
            endTime = time2;
        }
        loadIfVisible();
    }

    @Override
    public void onAction(String action, AbnormalRecordModel model, final int index) {
        if (action.equals("完结")) {
            // 由本页启动, 完结后 onActivityResult 才会刷新列表
            Intent intent = new Intent(getActivity(), FinishActivity.class);
            intent.putExtra("WayBillDetailModelObj", model);
            // The request code is not checked in onActivityResult; any RESULT_OK reply reloads the
            // list.
            startActivityForResult(intent, 1);
        } else if (action.equals("详情")) {
            ErrorDetailsActivity.start(getActivity(), 1, "异常详情", model);
        } else if (action.equals("预约")) {
            // The appointment dialog's content view. The confirm handler reads its date and
            // content fields and rejects the booking with a toast if either is empty.
            final View appointmentView = createAppointmentView();
            final CommonAlertDialog dialog = new CommonAlertDialog(getActivity());
            dialog.build();
            dialog.setTitle("预约");
            dialog.setPositiveButton("确认", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final TextView tbDate = appointmentView.findViewById(R.id.tbDate);
                    EditText tbcontent = appointmentView.findViewById(R.id.tbcontent);
                    if (tbDate.getText().toString().equals("")) {
                        ToastUtil.show(ErrorOrderFragment.this.getActivity(), "请选择预约日期");
                        return;
                    } else if (tbcontent.getText().toString().equals("")) {
                        ToastUtil.show(ErrorOrderFragment.this.getActivity(), "请填写预约内容");
                        return;
                    }
                    // Stored for the row being booked; the request itself is keyed by the record
                    // id.
                    pendingPosition = index;
                    // The time slot is fixed to the whole-day value. The reply comes back through
                    // sendRequest as request code 6.
                    submitAppointment(model.getId(), tbDate.getText().toString(), tbcontent.getText().toString(), AppConfig2.getInstance().getCurrentUser().getUsername(), "全天");
                    ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
                    dialog.dismiss();
                }
            });
            dialog.setNegativeButton("取消", null);
            dialog.setCustomView(appointmentView);
            dialog.show();
        } else if (action.equals("分单")) {
            // Splitting is allowed only for users whose puserid is empty; other users get a
            // no-permission toast. The picker's result travels through AccountSelectHandler, then
            // ConfirmClickListener, then assignToAccount.
            if (AppConfig2.getInstance().getCurrentUser().getPuserid().equals("")) {
                AccountPicker picker = new AccountPicker(getActivity(), 1);
                picker.setSelectListener(new AccountSelectHandler(this, index));
                picker.build();
                picker.show();
            } else {
                Toast.makeText(getActivity(), "暂无权限", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Reads the row at index in displayList when called and sends its unit together with the
     * chosen account's id and name. flag, the picker's show-cost choice, is sent as a decimal
     * string. AssignCallback keeps the record object itself, so the later removal does not depend
     * on the index still pointing at it.
     */
    final void assignToAccount(ChildAccound childAccound, int index, int flag) {
        AbnormalRecordModel selected = displayList.get(index);
        RequestParams params = new RequestParams("USP_ADD_SF_SEPERATE_APP");
        params.put("unit", selected.getUnit());
        params.put("isShowCost", "" + flag);
        params.put("usbtel", childAccound.getUserid());
        params.put("usbname", childAccound.getUsername());
        new HttpHelper().postXmlDefault(params.build(), new AssignCallback(this, index, selected, childAccound));

    }

    @BindView(R.id.tbSearch)
    EditText tbSearch;
    @BindView(R.id.lvData)
    ListView lvData;
    /**
     * Created in onCreateView. It shows the progress dialog and alerts, supplies the handler that
     * replies are posted to, and has this fragment as its progress listener.
     */
    DialogHandler presenter;
    @BindView(R.id.labTotal)
    TextView labTotal;
    @BindView(R.id.layout_no_data)
    View layout_no_data;
    /**
     * The rows the adapter currently shows: all of records, or the subset kept by the search
     * filter. Package-private because AssignCallback removes from it.
     */
    ArrayList<AbnormalRecordModel> displayList = new ArrayList<>();
    /**
     * The last full server result. It is replaced on each load and is the source the search filter
     * reads from.
     */
    private ArrayList<AbnormalRecordModel> records = new ArrayList<>();
    /**
     * Comes from the arguments. loadData uses it to pick the request type (9 to 12), and it is
     * also handed to the adapter.
     */
    private int type = 0;
    private AbnormalRecordAdapter adapter;
    private boolean finished;
    private Unbinder unbinder;
    private int pendingPosition;

    /**
     * Builds the appointment dialog's content view. Tapping the date row opens a date picker. Both
     * its date-selected callback and its confirm button write into tbDate; the confirm button uses
     * the clicked view's tag.
     */
    private View createAppointmentView() {
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_edit_child_appointment, null);
        LinearLayout llDate = view.findViewById(R.id.llDate);
        final TextView tbDate = view.findViewById(R.id.tbDate);
        final EditText tbreason = view.findViewById(R.id.tbreason);
        llDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataTimeAlertDialog dataTimeAlertDialog = new DataTimeAlertDialog(getActivity(), BaseActivity.currentActivity, new DataTimeAlertDialog.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(String date) {
                        tbDate.setText(date);
                    }
                });
                dataTimeAlertDialog.build();
                dataTimeAlertDialog.setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                dataTimeAlertDialog.setEnsureListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tbDate.setText(String.valueOf(v.getTag()));
                    }
                });
                dataTimeAlertDialog.show();
            }
        });
        return view;
    }

    public ErrorOrderFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, type stays 0 and both times stay null.
        if (getArguments() != null) {
            type = getArguments().getInt("type", 0);
            startTime = getArguments().getString("time1");
            endTime = getArguments().getString("time2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_bill_management, container, false);
        // Binds the @BindView fields; the returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        presenter = new DialogHandler(getActivity());
        presenter.setListener(this);
        Log.e("info", "type=" + type);
        // The adapter holds displayList itself, so every refresh works by changing that list and
        // then calling notifyDataSetChanged.
        adapter = new AbnormalRecordAdapter(getActivity(), displayList, type, this);
        lvData.setAdapter(adapter);
        lvData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }

        });
        // Until this is true, loadIfVisible returns early, so calls from setUserVisibleHint or
        // applyFilter made before the view exists send no request.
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
                // records is never null after a load; the check is kept before filtering.
                if (records == null)
                    return;

                displayList.clear();
                // Matches against the fastjson serialization of the whole record, so a keyword can
                // hit any field value and also field names. An empty keyword restores every
                // record. Example: keyword "138" keeps each record whose JSON text contains 138
                // anywhere.
                String keyword = s.toString();
                if (TextUtils.isEmpty(keyword))
                    displayList.addAll(records);
                else {
                    for (AbnormalRecordModel model : records) {
                        if (JSON.toJSONString(model).contains(keyword))
                            displayList.add(model);
                    }
                }

                adapter.notifyDataSetChanged();
                // This label shows only the count; the piece, weight and volume totals come back
                // when onProgress next runs.
                labTotal.setText(String.format("总共记录:%s条"
                        , displayList == null ? 0 : displayList.size()));
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views, which become null. Setting viewReady false stops further loads
        // until the view is created again.
        unbinder.unbind();
        viewReady = false;
        dataLoaded = false;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    protected boolean viewReady = false;
    protected boolean dataLoaded = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        loadIfVisible();
    }

    /**
     * Both guards must pass: the view is bound (viewReady) and the page is visible. dataLoaded is
     * set once the request is sent, not when the reply arrives.
     */
    private void loadIfVisible() {
        if (!viewReady) return;
        if (!getUserVisibleHint()) return;
        loadData();
        dataLoaded = true;
    }

    /**
     * Sends the request and routes the reply by code: 1 is a list load, 6 an appointment, 7 a
     * finish. onStart shows the progress dialog, and both success and error dismiss it.
     */
    private void sendRequest(RequestParams params, int code) {
        new HttpHelper().postXml(params.build(), code, new HttpHelper.HttpCallback() {
            @Override
            public void onError(String error) {
                presenter.dismissDialog();
                presenter.showAlert("连接失败,请检查网络" + error);
            }

            @Override
            public void onSuccess(final String result, final int requestCode) {
                // 回调在OkHttp线程上: 列表数据只在界面线程上修改, 免得ListView读到未通知的变动
                presenter.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                presenter.dismissDialog();
                switch (requestCode) {
                    case 1:
                        try {
                            displayList.clear();
                            records.clear();
                            // records is replaced by the parser's list, or an empty one for an empty
                            // body. displayList stays empty until it is filled below or by decryptPhones.
                            records = (ArrayList<AbnormalRecordModel>) JSON.parseArray(result, AbnormalRecordModel.class);
                            if (records == null) records = new ArrayList<>();
                            if (records.size() > 0) {
                                // When both flags are 1, the consignee phones go through
                                // ValueEncryptor first, and displayList is filled only after the
                                // last batch.
                                if (AppConfig2.getInstance().isEncrypt == 1 && AppConfig2.getInstance().isDecrypt == 1) {
                                    decryptPhones(0);
                                } else
                                    displayList.addAll(records);
                                // Posted again to the same handler, so the no-data view changes
                                // after this block finishes. The null check covers a view that has
                                // already been unbound.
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
                            // In the decrypt branch displayList is still empty at this point, so
                            // the list shows no rows until decryptPhones refills it.
                            adapter.notifyDataSetChanged();
                            // This mirrors the branch above. The progress call is skipped when
                            // decryptPhones will make it, and an empty result always makes it.
                            if (AppConfig2.getInstance().isEncrypt != 1 || AppConfig2.getInstance().isDecrypt != 1 || records.size() == 0)
                                presenter.notifyProgress(0);
                        } catch (Exception e) {
                            // A reply that does not parse as a record array lands here, and the
                            // raw reply text is shown as the alert.
                            presenter.showAlert(result);
                        }
                        break;
                    case 6:  //预约
                        try {
                            // Success is read from the num field of the first object. An empty
                            // array or an unparsable reply throws into the catch, which shows the
                            // raw reply.
                            JSONArray array = JSON.parseArray(result);

                            if (array.getJSONObject(0).getInteger("num") > 0) {
                                presenter.getHandler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Guarded because the page may have been left before this
                                        // runs.
                                        if (getActivity() != null) new ResultDialog(getActivity(), "预约成功", R.drawable.pic_w_success).show();
                                    }
                                });
                                finished = true;
                                // Reloads the list so the booked record's new state is fetched
                                // from the server.
                                loadData();
                            } else
                                presenter.showAlert("预约失败！");
                        } catch (Exception e) {
                            presenter.showAlert(result);
                        }
                        break;
                    case 7:  //完结

                        try {
                            // Same reply shape and same num check as the appointment case above.
                            JSONArray array = JSON.parseArray(result);
                            if (array.getJSONObject(0).getInteger("num") > 0) {
                                presenter.getHandler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        new ResultDialog(getActivity(), "完结成功", R.drawable.pic_w_success).show();
                                    }
                                });
                                finished = true;
                                loadData();
                            } else
                                presenter.showAlert("完结失败！");
                        } catch (Exception e) {
                            presenter.showAlert(result);
                        }
                        break;
                }
                    }
                });
            }

            @Override
            public void onStart() {
                presenter.showDialog();
            }
        });
    }

    /**
     * Builds the appointment request from the record id, date, content and time slot; the reply is
     * handled as code 6 in sendRequest.
     */
    private void submitAppointment(String id, String day, String content, String name, String timeSlot) {
        RequestParams params = new RequestParams("USP_YCYY_SB_APP");
        params.put("id", id);
        params.put("khyydate", day);
        params.put("khyycontent", content);
        params.put("khyysjd", timeSlot);
        sendRequest(params, 6);
    }

    /**
     * Types 9 to 12 all call the same procedure and differ only in the type filter value: all, not
     * booked, booked and finished. Every load adds the current user's id and the start and end
     * times, and the reply is handled as code 1.
     */
    public void loadData() {
        Log.e("info", "getData=time1=" + startTime);
        Log.e("info", "getData=time2=" + endTime);
        RequestParams params = null;
        switch (type) {
            case 9:
                params = new RequestParams("QSP_GET_ORDER_BAD_SB_APP");
                params.put("type", "全部");
                break;
            case 10:
                params = new RequestParams("QSP_GET_ORDER_BAD_SB_APP");
                params.put("type", "未预约");
                break;
            case 11:
                params = new RequestParams("QSP_GET_ORDER_BAD_SB_APP");
                params.put("type", "已预约");
                break;
            case 12:
                params = new RequestParams("QSP_GET_ORDER_BAD_SB_APP");
                params.put("type", "已完结");
                break;
        }

        params.put("usermb", AppConfig2.getInstance().getCurrentUser().getUserid());
        params.put("t1", startTime);
        params.put("t2", endTime);
        sendRequest(params, 1);
    }

    /**
     * The progress argument is ignored. Totals and the record count both use displayList, the rows
     * shown. Every volume, weight and qty must parse, or this throws. Example: qty "2"
     * and "3", weight "1.5" and "2" give "5件 3.5kg".
     */
    @Override
    public void onProgress(int progress) {
        // Refreshes the rows first, then rebuilds the label from whatever displayList holds at
        // this moment.
        adapter.notifyDataSetChanged();
        double volumn = 0;
        double weight = 0;
        int count = 0;
        for (AbnormalRecordModel m : displayList) {
            volumn += Double.parseDouble(m.getVolumn());
            weight += Double.parseDouble(m.getWeight());
            count += Integer.parseInt(m.getQty());
        }
        // labTotal may already be unbound when a late reply arrives, hence the null check.
        if (labTotal != null) labTotal.setText(
                new StringBuilder().append(String.format("总共记录:%s条", displayList == null ? 0 : displayList.size())).append("  "
                ).append(count).append("件 ").append(weight).append("kg ").append(volumn).append("方").toString()
        );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, such as backing out of the finish screen, leaves the
        // list unchanged.
        if (resultCode != Activity.RESULT_OK)
            return;
        loadData();
        if (adapter != null)
            adapter.notifyDataSetChanged();
        super.onActivityResult(requestCode, resultCode, data);
    }

    // Processes the consignee phone numbers in batches of at most 100
    private void decryptPhones(final int start) {
        // Takes up to 100 records from start and wraps each consignee phone as a tel value. On
        // success it writes the returned values back at the same offsets and starts the next
        // batch. Example: 250 records give batches at 0, 100 and 200 with sizes 100, 100 and 50;
        // only the last success fills displayList and notifies progress.
        final ArrayList<EncryptionValue> values = new ArrayList<>();
        int count = 100;
        // Handles the short final batch: with 250 records and start 200, count is 50.
        if (records.size() - start < 100)
            count = records.size() - start;
        for (int i = 0; i < count; i++) {
            AbnormalRecordModel model = records.get(start + i);
            values.add(new EncryptionValue("tel", model.getConsigneemb(), AppConfig.plainType));
        }
        ValueEncryptor.sendEncryptedValues(values, new ValueEncryptor.ValueCallback() {

            @Override
            public void onError(String error) {
                // On failure displayList gets records as they stand: batches already done keep
                // their new phone values and the rest keep the originals.
                presenter.dismissDialog();
                presenter.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                displayList.clear();
                displayList.addAll(records);
                adapter.notifyDataSetChanged();
                presenter.notifyProgress(0);
                    }
                });
            }

            @Override
            public void onStart() {
                // Only the first batch shows the dialog, so one dialog stays up across the whole
                // chain.
                if (start == 0)
                    presenter.showDialog();
            }

            @Override
            public void onSuccess(String result) {
                for (int i = 0; i < values.size(); i++) {
                    AbnormalRecordModel model = records.get(start + i);
                    model.setConsigneemb(values.get(i).value);
                }
                // Records remain past this batch, so the next batch starts where this one ended.
                if (start + values.size() < records.size()) {
                    decryptPhones(start + values.size());
                } else {
                    presenter.dismissDialog();
                    presenter.getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                    displayList.clear();
                    displayList.addAll(records);
                    adapter.notifyDataSetChanged();
                    presenter.notifyProgress(0);
                        }
                    });
                }
            }
        });
    }

    /**
     * Picker callback for the split action. It holds the fragment and the displayList index of the
     * tapped row.
     */
    static class AccountSelectHandler implements AccountPicker.OnAccountPickedListener {
        final ErrorOrderFragment fragment;
        final int position;

        AccountSelectHandler(ErrorOrderFragment fragment, int position) {
            this.fragment = fragment;
            this.position = position;
        }

        @Override
        public void onAccountPicked(final ChildAccound account, final int showCost) {
            CommonAlertDialog dialog = new CommonAlertDialog(fragment.getActivity());
            dialog.build();
            dialog.setMessage("已选择" + account.getUsername() + " " + account.getUserid());
            dialog.setPositiveButton("确认", new ConfirmClickListener(this, account, showCost));
            dialog.setNegativeButton("取消", null);
            dialog.show();

        }
    }

    /**
     * Confirm button of that dialog. It passes the account, the stored row index and the show-cost
     * flag to assignToAccount.
     */
    static class ConfirmClickListener implements View.OnClickListener {
        final AccountSelectHandler handler;
        final ChildAccound account;
        final int showCost;

        ConfirmClickListener(AccountSelectHandler handler, ChildAccound account, int showCost) {
            this.handler = handler;
            this.account = account;
            this.showCost = showCost;
        }

        @Override
        public void onClick(View v) {
            handler.fragment.assignToAccount(account, handler.position, showCost);
        }
    }

    /**
     * Handles the assignment reply. It keeps the record object captured when the request was
     * built, alongside the index and the chosen account.
     */
    static class AssignCallback implements HttpHelper.HttpCallback {
        final ErrorOrderFragment fragment;
        final int position;
        final AbnormalRecordModel record;
        final ChildAccound account;

        AssignCallback(ErrorOrderFragment fragment, int position, AbnormalRecordModel record, ChildAccound account) {
            this.fragment = fragment;
            this.position = position;
            this.record = record;
            this.account = account;
        }

        @Override
        public void onError(String error) {
            fragment.presenter.dismissDialog();
            fragment.presenter.showAlert("连接失败,请检查网络" + error);
        }

        @Override
        public void onStart() {
            fragment.presenter.showDialog();
        }

        @Override
        public void onSuccess(String result, int requestCode) {
            Log.e("strResult", "strResult=" + result);
            fragment.presenter.dismissDialog();
            // A page left before the reply has no list to update and no activity to run on.
            final Activity activity = fragment.getActivity();
            if (activity == null) return;
            // Removes the entry the request was built for, wherever displayList now holds it; after a
            // reload it is no longer there. records keeps the entry; the totals follow displayList.
            // 回调在OkHttp线程上: 列表在界面线程上修改并立即刷新
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
            fragment.displayList.remove(record);
            fragment.onProgress(1);
                }
            });
            // Copies the record's shipping fields into a waybill model for the SMS step. It is
            // built from the captured record, so it is still valid after the row has been removed
            // from the list.
            WaybillMangeModel model = new WaybillMangeModel();
            model.setShipper(record.getShipper());
            model.setConsignee(record.getConsignee());
            model.setConsigneemb(record.getConsigneemb());
            model.setKhyydate(record.getKhyydate());
            model.setEsite(record.getEsite());
            model.setUnit(record.getUnit());
            model.setBillno(record.getBillno());
            model.setProduct(record.getProduct());
            model.setQty(record.getQty());
            // Queued on the UI thread after the removal runnable.
            activity.runOnUiThread(new ReassignRunnable(this, model));
        }
    }

    /**
     * Runs on the UI thread after an assignment succeeds.
     */
    static class ReassignRunnable implements Runnable {
        final AssignCallback callback;
        final WaybillMangeModel waybill;

        ReassignRunnable(AssignCallback callback, WaybillMangeModel waybill) {
            this.callback = callback;
            this.waybill = waybill;
        }

        @Override
        public void run() {
            // The SMS is sent only when the stored companyid equals this value; for any other
            // company the assignment ends with the row removal.
            if (AppConfig2.readString(AppApplication.getContext(), "companyid").equals("69903"))
                new SmsNotifier(callback.fragment.getContext())
                        .sendDispatchSms(callback.fragment.getContext(), waybill, callback.account, callback.fragment.presenter);
        }
    }
}
