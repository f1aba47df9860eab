/*
 * Shows a dialog that lists the child accounts from AppConfig2.childAccounts, lets the user narrow
 * the list by typing a keyword, and reports the tapped account to a listener. The constructor only
 * records the context, mode and display. build() inflates the layout, fills both lists, wires the
 * list, the cancel button and the search box, and creates the dialog, so it must run before
 * show(). allAccounts holds the full set, while displayedAccounts is the list the adapter draws.
 * Each search edit rebuilds displayedAccounts from allAccounts and refreshes the adapter, and
 * show() opens the dialog only while the owning activity is alive.
 */
package com.qualaro.homedecoration.Widget;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.common.AppConfig2;

import com.alibaba.fastjson.JSON;
import com.qualaro.homedecoration.Model.ChildAccound;
import com.qualaro.homedecoration.R;
import com.qualaro.homedecoration.adapter.ChildAccountAdapter;

import java.util.ArrayList;

public class AccountPicker {

    private WGClearEditText searchBox;
    private LinearLayout layoutBg;
    private LinearLayout layoutContent;
    private ListView listView;
    private Dialog dialog;
    private CheckBox showMoneyBox;
    private Context context;
    private Display display;
    /**
     * Mode 1 shows the content area with the show-money checkbox. Any other value hides that area
     * and puts a null row first, and tapping that row hands null to the listener as the account.
     */
    private final int mode;
    private ChildAccountAdapter adapter;
    private OnAccountPickedListener selectListener;
    private ArrayList<ChildAccound> displayedAccounts=new ArrayList<>();
    private ArrayList<ChildAccound> allAccounts=new ArrayList<>();
    public AccountPicker(Context context,int mode) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        this.mode=mode;
    }

    /**
     * Walks the context to its Activity and treats a null result as not alive. The finishing and
     * destroyed checks run only on API 17 and up, so on older versions any activity that is found
     * counts as alive.
     */
    @TargetApi(17)
    public static boolean isActivityAlive(Context context) {
        Activity activity = findActivity(context);

        if (activity == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (activity.isFinishing()) {

                return false;
            }
            if (activity.isDestroyed()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Unwraps ContextWrapper layers recursively through getBaseContext until an Activity turns up.
     * It returns null for a null context or for a context that is neither an Activity nor a
     * wrapper.
     */
    private static Activity findActivity(Context context) {
        if (context == null) {
            return null;
        } else if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            return findActivity(((ContextWrapper) context).getBaseContext());
        } else {
            return null;
        }
    }
    private void filterAccounts(String keyword){
        displayedAccounts.clear();
        // An empty or null keyword restores every account; either way the list is rebuilt from
        // allAccounts alone.
        if(TextUtils.isEmpty(keyword))
            displayedAccounts.addAll(allAccounts);
        else {
            for (int i = 0; i < allAccounts.size(); i++) {
                ChildAccound account=allAccounts.get(i);
                // Matches against the whole fastjson serialization of the account, so the keyword
                // can hit any serialized field name or value, and the match is case-sensitive.
                if(JSON.toJSONString(account).contains(keyword)) {
                    displayedAccounts.add(account);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }
    public AccountPicker build() {

        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_choose_child_account, null);
        searchBox=view.findViewById(R.id.tbSearch);
        layoutBg = view.findViewById(R.id.lLayout_bg);
        layoutContent=view.findViewById(R.id.ll_layout);
        TextView txtTitle = view.findViewById(R.id.txt_title);
        listView = view.findViewById(R.id.lvData);
        // A fresh list is created here and handed to the adapter below. filterAccounts later
        // clears and refills this same instance, which is why notifyDataSetChanged is enough to
        // redraw.
        displayedAccounts=new ArrayList<>();
        if(mode==1) {
            layoutContent.setVisibility(View.VISIBLE);
            showMoneyBox=view.findViewById(R.id.chbShowMoney);
        }
        else {
            layoutContent.setVisibility(View.GONE);
            displayedAccounts.add(null);
        }
        if(AppConfig2.childAccounts!=null) {
            displayedAccounts.addAll(AppConfig2.childAccounts);
            allAccounts.addAll(AppConfig2.childAccounts);
        }

        adapter=new ChildAccountAdapter(context, displayedAccounts,1);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
               if(selectListener!=null){
                   ChildAccound account=displayedAccounts.get(position);
                   // showMoneyBox is looked up only in mode 1, so in other modes the type is
                   // always 0. In mode 1 a checked box gives 1.
                   boolean showMoney=showMoneyBox!=null&&showMoneyBox.isChecked();
                   selectListener.onAccountPicked(account,showMoney?1:0);
               }
               // The dialog closes on every tap, whether or not a listener is set.
               dismissDialog();
            }
        });
        view.findViewById(R.id.tvcancle).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissDialog();
                    }
                });
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        // The panel takes 85 percent of the display width, truncated to an int; a 1080-pixel
        // display gives 918.
        int width = (int) (display.getWidth() * 0.85);
        layoutBg.setLayoutParams(new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String keyword=s.toString();
                filterAccounts(keyword);
            }
        });
        return this;
    }

    public void dismissDialog() {
        if (dialog != null)
            dialog.dismiss();
    }

    public AccountPicker setSelectListener(OnAccountPickedListener listener) {
        this.selectListener = listener;
        return this;
    }

    public void show() {
        // The dialog exists only after build(). This check keeps it from being shown over a
        // finishing or destroyed activity.
        if (isActivityAlive(this.context))
            dialog.show();
    }
    public interface OnAccountPickedListener {
        void onAccountPicked(ChildAccound account,int showMoneyType);
    }
}
