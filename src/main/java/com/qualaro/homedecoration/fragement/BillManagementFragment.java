/*
 * Shows the waybills of one work stage, chosen by the "type" argument, and lets the user act on
 * each row. Every server call goes through sendRequest with a numeric id: id 1 reloads the list,
 * and ids 2 to 6 send a row action and reload on success. Replies are handled in runnables posted
 * to the presenter's handler, where allList takes the full result and displayList, the list the
 * adapter draws, gets a copy of it directly or after decryptPhones has run its batches. The search
 * box filters displayList from allList, and onProgress redraws the rows and the totals line.
 */
package com.qualaro.homedecoration.fragement;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.common.ResultDialog;
import app.common.AppConfig;
import app.common.ToastUtil;
import app.common.RequestParams;
import app.common.AppConfig2;
import app.common.ValueEncryptor;
import app.common.DialogHandler;
import app.common.HttpHelper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.qualaro.homedecoration.Activity.AbnormalRegistrationActivity;
import com.qualaro.homedecoration.Activity.FillSignInActivity;
import com.qualaro.homedecoration.Activity.WayBillDetailActivity;
import com.qualaro.homedecoration.Activity.WaybillManagementActivity;
import com.qualaro.homedecoration.Base.BaseActivity;
import com.qualaro.homedecoration.Model.EncryptionValue;
import com.qualaro.homedecoration.Model.WaybillMangeModel;
import com.qualaro.homedecoration.R;
import com.qualaro.homedecoration.Widget.ym.DataTimeAlertDialog;
import com.qualaro.homedecoration.Widget.CommonAlertDialog;
import com.qualaro.homedecoration.adapter.BillMangementAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class BillManagementFragment extends Fragment  implements DialogHandler.ProgressListener,
        BillMangementAdapter.OnBillActionListener, WaybillManagementActivity.Refreshable {
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, which sets the
     * bound view fields back to null.
     */
    private Unbinder binder;
    /**
     * Created in onCreateView with this fragment as its progress listener; it shows and hides the
     * progress dialog and alerts, and its handler carries every reply back before the lists are
     * touched, so no request may be sent before onCreateView.
     */
    private DialogHandler presenter;
    private BillMangementAdapter adapter;
    private boolean actionDone;

    /**
     * Asks the server to accept the order for this unit; the reply is handled as id 2 in
     * sendRequest.
     */
    private void modifyAccept(String unit) {
        RequestParams params = new RequestParams("USP_SF_MODIFY_ACCEPT_APP");
        params.put("unit", unit);
        sendRequest(params, 2);
    }

    /**
     * An empty reason only shows a toast and sends nothing; otherwise the reply is handled as id
     * 3.
     */
    private void cancelAccept(String unit, String content) {
        if (TextUtils.isEmpty(content)) {
            ToastUtil.show(getActivity(), "请填写内容");
            return;
        }
        RequestParams params = new RequestParams("USP_SF_MODIFY_ACCEPT_CANCEL_APP");
        params.put("unit", unit);
        params.put("content", content);
        sendRequest(params, 3);
    }

    /**
     * Books an appointment for the unit with the chosen date, note and user name; the reply is
     * handled as id 6.
     */
    private void reserveOrder(String unit, String billdate, String content, String sfman) {
        RequestParams params = new RequestParams("USP_SF_ORDER_RESERVE_APP");
        params.put("unit", unit);
        params.put("billdate", billdate);
        params.put("content", content);
        params.put("sfman", sfman);
        sendRequest(params, 6);
    }

    /**
     * These fields are filled by BillManagementFragment_ViewBinding in onCreateView and reset to
     * null by unbind, which is why posted code and onProgress check them for null.
     */
    @BindView(R.id.tbSearch)
    EditText tbSearch;
    @BindView(R.id.lvData)
    ListView lvData;
    @BindView(R.id.labTotal)
    TextView labTotal;

    @BindView(R.id.layout_no_data)
    View layout_no_data;

    /**
     * The adapter keeps this exact list instance, so it is only changed in place with clear and
     * addAll; it holds the visible, possibly filtered rows, while allList keeps the full last
     * result.
     */
    private ArrayList<WaybillMangeModel> displayList = new ArrayList<>();
    private ArrayList<WaybillMangeModel> allList = new ArrayList<>();
    /**
     * Read from the "type" argument in onCreate, defaulting to 0; values 0 to 3 pick the query in
     * loadList, and the same value goes to the adapter and the detail screen.
     */
    private int type = 0;

    /**
     * True only from the end of onCreateView until onDestroyView; refreshIfVisible relies on it
     * because presenter and the views do not exist outside that span.
     */
    protected boolean viewCreated = false;
    protected boolean dataLoaded = false;

    /**
     * Reloads only when the view exists and the fragment is marked visible; it reloads on every
     * such call, since dataLoaded is set here but not checked.
     */
    private void refreshIfVisible() {
        if (!viewCreated) {
            return;
        }
        if (!getUserVisibleHint()) {
            return;
        }

        loadList();
        dataLoaded = true;
    }

    /**
     * Routes each reply by the id passed in as what: 1 list, 2 accept, 3 return, 4 pickup, 5
     * install, 6 appointment. onStart shows the progress dialog; onError dismisses it and shows
     * the failure text with the message appended.
     */
    private void sendRequest(RequestParams params, final int what) {
        new HttpHelper().postXml(params.build(), what, new HttpHelper.HttpCallback() {
            @Override
            public void onError(String message) {
                presenter.dismissDialog();
                presenter.showAlert("连接失败,请检查网络"+message);
            }

            @Override
            public void onSuccess(final String content, final int id) {
                // 回调在OkHttp线程上: 列表数据只在界面线程上修改, 免得ListView读到未通知的变动
                presenter.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                presenter.dismissDialog();
                // Any exception thrown while parsing or reading the reply, for example text that
                // is not a JSON array, lands in the catch, which shows the raw reply as an alert.
                try {
                    switch (id) {
                        case 1:
                            // Both lists are emptied first, so a reply with no rows leaves nothing
                            // to show and the no-data layout is made visible below.
                            displayList.clear();
                            allList.clear();
                            ArrayList<WaybillMangeModel> data = (ArrayList<WaybillMangeModel>) JSON.parseArray(content, WaybillMangeModel.class);
                            if (data.size() > 0) {
                                allList.addAll(data);
                                // With this config, displayList stays empty until decryptPhones
                                // has replaced the phone fields of every batch.
                                if (AppConfig2.getInstance().isEncrypt == 1 && AppConfig2.getInstance().isDecrypt == 1) {
                                    decryptPhones(0);
                                } else {
                                    displayList.addAll(data);
                                }
                                // Posted again instead of run inline, so it executes after this
                                // runnable returns. Setting the search text fires the TextWatcher,
                                // which resets any filter typed before the reload.
                                presenter.getHandler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (layout_no_data != null) {
                                            layout_no_data.setVisibility(View.GONE);
                                        }
                                        if (tbSearch != null) {
                                            tbSearch.setText("");
                                        }
                                    }
                                });

                            } else {
                                presenter.getHandler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (layout_no_data != null) {
                                            layout_no_data.setVisibility(View.VISIBLE);
                                        }
                                        if (tbSearch != null) {
                                            tbSearch.setText("");
                                        }
                                    }
                                });

                            }

                            // This must match the branch above. With no data, decryptPhones never
                            // runs, so progress has to be reported here. Otherwise decryptPhones
                            // reports it when it finishes or fails.
                            if (AppConfig2.getInstance().isEncrypt == 1 && AppConfig2.getInstance().isDecrypt == 1 && data.size() != 0) {
                                // decryptPhones reports progress once it has finished
                            } else {
                                presenter.notifyProgress(0);

                            }
                            break;
                        case 2:
                            // Ids 2 to 6 share one reply shape, a JSON array whose first object
                            // carries "num". A value above zero counts as success, shows a result
                            // dialog and reloads the list as id 1; otherwise an alert is shown. An
                            // empty array or a missing "num" throws and ends in the catch.
                            JSONArray array = JSON.parseArray(content);
                            if (array.getJSONObject(0).getInteger("num") > 0) {
                                presenter.getHandler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        new ResultDialog(getActivity(), "接单成功", R.drawable.pic_w_success).show();
                                    }
                                });

                                loadList();
                            } else {
                                presenter.showAlert("确认接单失败！");
                            }
                            break;
                        case 3:
                            array = JSON.parseArray(content);
                            if (array.getJSONObject(0).getInteger("num") > 0) {
                                presenter.getHandler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        new ResultDialog(getActivity(), "已退单", R.drawable.pic_w_success).show();
                                    }
                                });
                                loadList();
                            } else {
                                presenter.showAlert("退单失败！");
                            }
                            break;
                        case 4:
                            array = JSON.parseArray(content);
                            if (array.getJSONObject(0).getInteger("num") > 0) {
                                presenter.getHandler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        new ResultDialog(getActivity(), "提货成功", R.drawable.pic_w_success).show();
                                    }
                                });
                                loadList();
                            } else {
                                presenter.showAlert("确认提货失败！");
                            }
                            break;
                        case 5:
                            array = JSON.parseArray(content);
                            if (array.getJSONObject(0).getInteger("num") > 0) {
                                presenter.getHandler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        new ResultDialog(getActivity(), "安装成功", R.drawable.pic_w_success).show();
                                    }
                                });
                                actionDone = true;
                                loadList();
                            } else {
                                presenter.showAlert("安装失败！");
                            }
                            break;
                        case 6:
                            array = JSON.parseArray(content);
                            if (array.getJSONObject(0).getInteger("num") > 0) {
                                presenter.getHandler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        new ResultDialog(getActivity(), "预约成功", R.drawable.pic_w_success).show();
                                    }
                                });
                                actionDone = true;
                                loadList();
                            } else {
                                presenter.showAlert("预约失败！");
                            }
                            break;
                    }
                } catch (Exception e) {
                    presenter.showAlert(content);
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
     * Builds the appointment form. Tapping the date row opens a date-time dialog; both its
     * selection callback and its confirm button write into tbDate, the button using the tag of the
     * clicked view as the text. onItemAction reads the form back when the outer dialog is
     * confirmed.
     */
    private View createAppointmentView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_edit_child_appointment, null);
        LinearLayout llDate = view.findViewById(R.id.llDate);
        final TextView tbDate = view.findViewById(R.id.tbDate);
        EditText tbcontent = view.findViewById(R.id.tbreason);


        llDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataTimeAlertDialog dialog = new DataTimeAlertDialog(getActivity(), BaseActivity.currentActivity, new DataTimeAlertDialog.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(String date) {
                        tbDate.setText(date);
                    }
                });
                dialog.build();
                dialog.setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                dialog.setEnsureListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tbDate.setText(String.valueOf(v.getTag()));
                    }
                });
                dialog.show();
            }
        });


        return view;
    }

    /**
     * Shows the unit number in the return form; onItemAction reads the reason back by id tbreason
     * when the return is confirmed.
     */
    private View createRefundView(String unit) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_child_refund, null);
        TextView tvNo = view.findViewById(R.id.no);
        EditText tbReason = view.findViewById(R.id.tbreason);
        tvNo.setText(unit);
        return view;
    }


    /**
     * Replaces the two phone fields of allList rows in batches of at most 100 rows from
     * startIndex, calling itself for the next batch until every row is done. Each row adds two
     * values in order, consignee mobile then jhtel, so value i belongs to row startIndex + i / 2.
     * With 250 rows the batches start at 0, 100 and 200; the last holds 50 rows, and 200 + 50 is
     * not below 250, so it finishes by copying allList into displayList.
     */
    private void decryptPhones(final int startIndex) {
        final List<EncryptionValue> values = new ArrayList<>();
        int count = allList.size() - startIndex < 100 ? allList.size() - startIndex : 100;
        for (int i = 0; i < count; i++) {
            WaybillMangeModel d = allList.get(startIndex + i);
            values.add(new EncryptionValue("tel", d.getConsigneemb(), AppConfig.plainType));
            values.add(new EncryptionValue("tel", d.getJhtel(), AppConfig.plainType));
        }

        ValueEncryptor.sendEncryptedValues(values, new ValueEncryptor.ValueCallback() {
            @Override
            public void onStart() {
                // Shown only for the first batch and dismissed only after the last batch or an
                // error, so one dialog spans the whole chain.
                if (startIndex == 0) {
                    presenter.showDialog();
                }
            }

            @Override
            public void onError(String error) {
                // 回调在OkHttp线程上: 列表数据只在界面线程上修改, 免得ListView读到未通知的变动
                presenter.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                presenter.dismissDialog();
                // On failure the rows are still shown, with batches already done replaced and the
                // rest unchanged.
                displayList.clear();
                displayList.addAll(allList);
                presenter.notifyProgress(0);
                    }
                });
            }

            @Override
            public void onSuccess(String value) {
                // 回调在OkHttp线程上: 列表数据只在界面线程上修改, 免得ListView读到未通知的变动
                presenter.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                // Reads the new text back from the same EncryptionValue objects that were sent,
                // not from the callback's string, pairing each even index and the odd index after
                // it into one row.
                for (int i = 0; i < values.size(); i += 2) {
                    allList.get(startIndex + (i / 2)).setConsigneemb(values.get(i).value);
                    allList.get(startIndex + (i / 2)).setJhtel(values.get(i + 1).value);
                }

                // values.size() / 2 is the number of rows in this batch, so this moves to the
                // first row not yet done.
                if (startIndex + values.size() / 2 < allList.size()) {
                    decryptPhones(startIndex + values.size() / 2);
                } else {
                    presenter.dismissDialog();
                    displayList.clear();
                    displayList.addAll(allList);
                    presenter.notifyProgress(0);
                }
                    }
                });
            }
        });
    }

    /**
     * Picks the query from type and sends it as id 1 with the current user's id; a type outside 0
     * to 3 leaves the query name empty.
     */
    private void loadList() {
        String apiStr = "";
        if (type == 0) {
            apiStr = "QSP_SF_RECEIVE_APP";
        } else if (type == 1) {
            apiStr = "QSP_SF_ORDER_TAKE_APP";
        } else if (type == 2) {
            apiStr = "QSP_SF_ORDER_INSTALL_APP";
        } else if (type == 3) {
            apiStr = "QSP_SF_ORDER_SIGN_APP";
        }

        RequestParams params = new RequestParams(apiStr);
        params.put("usermb", AppConfig2.getInstance().getCurrentUser().getUserid());
        sendRequest(params, 1);
    }

    /**
     * Sends the install request with the row's pdflag and the current user name; the reply is
     * handled as id 5.
     */
    private void installOrder(String unit, String pdflag) {
        RequestParams params = new RequestParams("USP_SF_ORDER_INSTALL_APP");
        params.put("unit", unit);
        params.put("pdflag", pdflag);
        params.put("sfman", AppConfig2.getInstance().getCurrentUser().getUsername());
        sendRequest(params, 5);
    }

    //确认提货
    private void takeOrder(String unit) {
        // Sends the pickup confirmation with the current user name; the reply is handled as id 4.
        RequestParams params = new RequestParams("USP_SF_ORDER_TAKE_APP");
        params.put("unit", unit);
        params.put("sfman", AppConfig2.getInstance().getCurrentUser().getUsername());
        sendRequest(params, 4);
    }

    /**
     * Called by the adapter with an action label. Accept, pickup and install ask for confirmation
     * and then send their request; return and appointment show a form inside the dialog; sign-in
     * and exception open another screen with the row's pdflag and model. A null model or an
     * unknown label does nothing.
     */
    @Override
    public void onItemAction(String action, final WaybillMangeModel model, int position) {
        if (model == null) {
            return;
        }
        if (action.equals("接单")) {
            CommonAlertDialog dialog = new CommonAlertDialog(getActivity());
            dialog.build();
            dialog.setMessage("是否接单");
            dialog.setPositiveButton("接单", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    modifyAccept(model.getUnit());
                }
            });

            dialog.setNegativeButton("取消", null);
            dialog.show();
        } else if (action.equals("退单")) {
            final View view = createRefundView(model.getUnit());
            CommonAlertDialog dialog = new CommonAlertDialog(getActivity());
            dialog.build();
            dialog.setTitle("确认退单");
            dialog.setPositiveButton("确认退单", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The reason is read when the button is pressed, from the form view built
                    // above.
                    EditText tbReason = view.findViewById(R.id.tbreason);
                    cancelAccept(model.getUnit(), tbReason.getText().toString());
                }
            });
            dialog.setNegativeButton("取消", null);
            dialog.setCustomView(view);
            dialog.show();
        } else if (action.equals("提货")) {
            CommonAlertDialog dialog = new CommonAlertDialog(getActivity());
            dialog.build();
            dialog.setMessage("是否提货");
            dialog.setPositiveButton("提货", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    takeOrder(model.getUnit());
                }
            });
            dialog.setNegativeButton("取消", null);
            dialog.show();
        } else if (action.equals("安装")) {
            CommonAlertDialog dialog = new CommonAlertDialog(getActivity());
            dialog.build();
            dialog.setTitle("是否安装");
            dialog.setPositiveButton("确认", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    installOrder(model.getUnit(), model.getPdflag());
                }
            });
            dialog.setNegativeButton("取消", null);
            dialog.show();
        } else if (action.equals("签收")) {
            FillSignInActivity.start(getActivity(), model.getPdflag(), model);
        } else if (action.equals("异常")) {
            AbnormalRegistrationActivity.startWithWaybill(getActivity(), model.getPdflag(), model);
        } else if (action.equals("预约")) {
            final View view = createAppointmentView();
            CommonAlertDialog dialog = new CommonAlertDialog(getActivity());
            dialog.build();
            dialog.setTitle("预约");
            dialog.setPositiveButton("确认", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TextView tbDate = view.findViewById(R.id.tbDate);
                    EditText tbcontent = view.findViewById(R.id.tbcontent);

                    // Both the date and the note must be non-empty; either check failing shows a
                    // toast and sends nothing.
                    if (tbDate.getText().toString().equals("")) {
                        ToastUtil.show(getActivity(), "请选择预约时间");
                        return;
                    }
                    if (tbcontent.getText().toString().equals("")) {
                        ToastUtil.show(getActivity(), "请填写预约内容");
                        return;
                    }
                    reserveOrder(model.getUnit(), tbDate.getText().toString(), tbcontent.getText().toString(),
                            AppConfig2.getInstance().getCurrentUser().getUsername());
                }
            });
            dialog.setNegativeButton("取消", null);
            dialog.setCustomView(view);
            dialog.show();
        }
    }

    /**
     * Called by the hosting activity and gated by the same view and visibility check as a
     * visibility change.
     */
    @Override
    public void refresh() {
        refreshIfVisible();
    }

    /**
     * Redraws the rows, then sums volume, quantity and fee over displayList, so the totals follow
     * whatever filter is active when it runs. A field that fails to parse as a number throws
     * NumberFormatException. The what argument is not used.
     */
    @Override
    public void onProgress(int what) {
        adapter.notifyDataSetChanged();
        double sumv = 0;
        int sumq = 0;
        double sumf = 0;
        if (labTotal != null) {
            for (WaybillMangeModel m : displayList) {
                double volume = Double.parseDouble(m.getVolumn());
                int qty = Integer.parseInt(m.getQty());
                double fee = Double.parseDouble(m.getAccsf());
                sumv += volume;
                sumq += qty;
                sumf += fee;
            }
            // The pattern has no required integer digit, so volumes 1.5 and 0.25 print as 1.750,
            // and 0.5 alone prints as .500; the fee sum uses Double's default text, such as 12.0.
            DecimalFormat df = new DecimalFormat("#.000");
            String v = df.format(sumv);
            labTotal.setText(String.format("总共记录:%s条", displayList == null ? 0 : displayList.size()) + "  " + v + "方  " + sumq + "件  费用:" + sumf + "元");

        }
    }

    /**
     * Results other than RESULT_OK are ignored; otherwise the list is reloaded and the adapter
     * redrawn at once with the rows it holds until the reply arrives.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        loadList();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt("type", 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_bill_management, container, false);
        // Binding must come first, since the adapter and listeners below use lvData and tbSearch.
        binder = ButterKnife.bind(this, rootView);
        presenter = new DialogHandler(getActivity());
        presenter.setListener(this);
        adapter = new BillMangementAdapter(getActivity(), displayList, type, this);
        lvData.setAdapter(adapter);
        lvData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                WayBillDetailActivity.start(getActivity(), type, displayList.get(position).getPdflag(), getArguments().getString("title"));
            }
        });
        // Set only after presenter, adapter and views exist, so refreshIfVisible cannot reach them
        // earlier.
        viewCreated = true;

        tbSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Rebuilds displayList from allList on each change: empty text restores every row,
            // otherwise a row is kept when its whole JSON text contains the input, so a match can
            // come from any serialized property.
            @Override
            public void afterTextChanged(Editable s) {
                String input = s.toString();
                displayList.clear();
                if (TextUtils.isEmpty(input)) {
                    displayList.addAll(allList);
                } else {
                    for (int i = 0; i < allList.size(); i++) {
                        WaybillMangeModel d = allList.get(i);
                        if (d != null) {
                            if (JSON.toJSONString(d).contains(input)) {
                                displayList.add(d);
                            }
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting the flags makes refreshIfVisible wait for the next onCreateView.
        binder.unbind();
        viewCreated = false;
        dataLoaded = false;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * May be called before the view exists, in which case refreshIfVisible does nothing; otherwise
     * the list reloads whenever the fragment becomes visible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        refreshIfVisible();
    }
}
