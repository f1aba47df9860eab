/*
 * Runs a waybill screen with two modes chosen by a segment control. Mode 0 shows a four-page
 * ViewPager of BillManagementFragment pages and a refresh button. Mode 1 shows a ListView of
 * orders for a date range picked in a dialog. A date pick sends request type 1, whose JSON reply
 * is parsed into items. When AppConfig2 has both isEncrypt and isDecrypt set to 1, the phone
 * fields are sent through ValueEncryptor in batches before the rows are copied into allItems. The
 * list adapter reads allItems, and onProgress fills the totals label from items.
 */
package com.qualaro.homedecoration.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.common.AppConfig;
import app.common.AppConfig2;
import app.common.DialogHandler;
import app.common.HttpHelper;
import app.common.RequestParams;
import app.common.ToastUtil;
import app.common.ValueEncryptor;

import com.alibaba.fastjson.JSON;
import com.qualaro.homedecoration.Base.BaseActivity;
import com.qualaro.homedecoration.Model.EncryptionValue;
import com.qualaro.homedecoration.Model.WaybillMangeModel;
import com.qualaro.homedecoration.R;
import com.qualaro.homedecoration.Widget.DateChoiceDialog;
import com.qualaro.homedecoration.adapter.BillMangementAdapter;
import com.qualaro.homedecoration.fragement.BillManagementFragment;
import com.qualaro.homedecoration.segmentViews.OnSegmentSelectListener;
import com.qualaro.homedecoration.segmentViews.SegmentControlView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Acts as the DialogHandler progress listener, so the totals label is redrawn through onProgress,
 * and as the adapter's row-action listener.
 */
public class WaybillManagementActivity
        extends BaseActivity
        implements DialogHandler.ProgressListener,
        BillMangementAdapter.OnBillActionListener {
    /**
     * Index i here is also the page index, the fragment's "type" argument and the index into both
     * icon arrays, so all three arrays must stay the same length and order.
     */
    private final String[] tabTitles = {"接单管理", "提货管理", "配送安装", "确认签收"};
    /**
     * The first and last tabs share the same drawable in this array and in the selected-state
     * array.
     */
    private final int[] tabIconsNormal = {
            R.drawable.icon_home_qianshouwanchneg_24,
            R.drawable.icon_home_tihuoguanli_24,
            R.drawable.icon_home_peisonganzhuang_24,
            R.drawable.icon_home_qianshouwanchneg_24
    };
    private final int[] tabIconsSelected = {
            R.drawable.icon_home_qianshouwanchneg_24_pre,
            R.drawable.icon_home_tihuoguanli_24_pre,
            R.drawable.icon_home_peisonganzhuang_24_pre,
            R.drawable.icon_home_qianshouwanchneg_24_pre
    };

    /**
     * Starts as the "type" extra given to start() and then follows the tab the user selects.
     */
    private int currentTab = 0;

    private BillMangementAdapter adapter;
    /**
     * The adapter is built over this exact list object, so it is only ever cleared and refilled in
     * place; assigning a new list would leave the adapter showing the old one.
     */
    private ArrayList<WaybillMangeModel> allItems = new ArrayList<>();
    /**
     * Rows of the latest reply, whose phone fields are converted in place before the rows are
     * copied into allItems; the totals in onProgress are summed from this list.
     */
    private ArrayList<WaybillMangeModel> items = new ArrayList<>();
    private DialogHandler loadingHelper;
    /**
     * 0 is the tab mode and 1 is the date-filtered list mode; onRestart and the refresh button act
     * only in mode 0.
     */
    private int mode = 0;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ListView listView;
    private LinearLayout refreshLayout;
    private TextView totalLabel;
    private ImageView searchButton;
    private ImageView backButton;
    private SegmentControlView segmentView;
    private List<Fragment> fragments;
    private TabAdapter tabAdapter;
    /**
     * Created lazily, by whichever of switchMode(1) or the search button runs first, so only one
     * dialog and one range listener ever exist.
     */
    private DateChoiceDialog filterDialog;

    // Processes the phone numbers in batches of at most 100 records, starting at the given index.
    private void decryptPhones(final int start) {
        // Holds two entries per record in a fixed order, the getConsigneemb value then the
        // getJhtel value, which onSuccess relies on to map entries back to rows.
        final List<EncryptionValue> values = new ArrayList<>();
        int remaining = this.items.size() - start;
        // count is min(remaining, 100); for 250 rows the calls run with start 0, 100 and 200, and
        // the last one handles 50 records.
        int count = remaining < 100 ? this.items.size() - start : 100;
        for (int i = 0; i < count; i++) {
            WaybillMangeModel m = this.items.get(start + i);
            values.add(new EncryptionValue("tel", m.getConsigneemb(), AppConfig.plainType));
            values.add(new EncryptionValue("tel", m.getJhtel(), AppConfig.plainType));
        }
        ValueEncryptor.sendEncryptedValues(values, new ValueEncryptor.ValueCallback() {
            @Override
            public void onError(String s) {
                // On failure the rows go to allItems as they are: rows from earlier successful
                // batches carry converted phones, and the rest keep the values from the reply.
                WaybillManagementActivity.this.loadingHelper.dismissDialog();
                WaybillManagementActivity.this.allItems.clear();
                WaybillManagementActivity.this.allItems.addAll(WaybillManagementActivity.this.items);
                WaybillManagementActivity.this.adapter.notifyDataSetChanged();
            }

            @Override
            public void onStart() {
                // Only the first batch opens the dialog, so the chained calls for later batches do
                // not stack dialogs; the last batch or any error closes it.
                if (start == 0) {
                    WaybillManagementActivity.this.loadingHelper.showDialog();
                }
            }

            @Override
            public void onSuccess(String result) {
                // The result string is not read; each phone is taken from the value field of the
                // sent entries, paired by index, so entry 4 goes to row start + 2 as its consignee
                // phone and entry 5 goes to the same row as its jhtel.
                for (int i = 0; i < values.size(); i += 2) {
                    WaybillManagementActivity.this.items.get(start + (i / 2)).setConsigneemb(values.get(i).value);
                    WaybillManagementActivity.this.items.get(start + (i / 2)).setJhtel(values.get(i + 1).value);
                }
                // Two values per record, so the next batch starts after values.size() / 2 records.
                if (start + values.size() / 2 < WaybillManagementActivity.this.items.size()) {
                    WaybillManagementActivity.this.decryptPhones(start + values.size() / 2);
                } else {
                    // Reached after the final batch; copying into allItems and notifying the
                    // adapter happen only here, once every row has been processed.
                    WaybillManagementActivity.this.loadingHelper.dismissDialog();
                    WaybillManagementActivity.this.allItems.clear();
                    WaybillManagementActivity.this.allItems.addAll(WaybillManagementActivity.this.items);
                    WaybillManagementActivity.this.adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * The range strings are passed through unchanged as t1 and t2, next to the current user's id.
     */
    private void requestFilteredOrders(String tstart, String tend) {
        RequestParams params = new RequestParams("QSP_SF_ORDER_OK_APP");
        params.add("usermb", AppConfig2.getInstance().getCurrentUser().getUserid());
        params.add("t1", tstart);
        params.add("t2", tend);

        // Type 1 is the only type the onSuccess handler in sendRequest acts on, so this reply is
        // parsed into the list.
        sendRequest(params, 1);

    }

    /**
     * Mode 1 opens the filter dialog on every switch, so choosing "已完成" always asks for a date
     * range.
     */
    private void switchMode(int modeIdx) {
        // Mode 0 shows the tabs, pager and refresh button and hides the search button, list and
        // totals label; mode 1 does the reverse.
        this.mode = modeIdx;
        if (this.mode == 0) {
            this.searchButton.setVisibility(View.GONE);
            this.tabLayout.setVisibility(View.VISIBLE);
            this.viewPager.setVisibility(View.VISIBLE);
            this.listView.setVisibility(View.GONE);
            this.refreshLayout.setVisibility(View.VISIBLE);
            this.totalLabel.setVisibility(View.GONE);
            return;
        }
        if (this.mode == 1) {
            this.searchButton.setVisibility(View.VISIBLE);
            this.tabLayout.setVisibility(View.GONE);
            this.viewPager.setVisibility(View.GONE);
            this.listView.setVisibility(View.VISIBLE);
            this.refreshLayout.setVisibility(View.GONE);
            this.totalLabel.setVisibility(View.VISIBLE);
            // Same lazy setup as the search button's handler, so either path reuses one dialog
            // that calls requestFilteredOrders with the chosen range.
            if (this.filterDialog == null) {
                this.filterDialog = new DateChoiceDialog(this);
                this.filterDialog.setDialogTitle("筛选");
                this.filterDialog.setRangeListener(new DateChoiceDialog.DateRangeListener() {
                    @Override
                    public void onRangeSelected(String start, String end) {
                        WaybillManagementActivity.this.requestFilteredOrders(start, end);
                    }
                });
            }
            this.filterDialog.show();
        }
    }

    /**
     * requestType goes to HttpHelper and comes back as type in onSuccess; replies of any type
     * other than 1 only close the dialog.
     */
    private void sendRequest(RequestParams params, final int requestType) {
        new HttpHelper().postXml(params.build(), requestType, new HttpHelper.HttpCallback() {
            @Override
            public void onError(String s) {
                WaybillManagementActivity.this.loadingHelper.dismissDialog();
                // The error text from HttpHelper is appended to the fixed connection-failure
                // message.
                WaybillManagementActivity.this.loadingHelper.showAlert("连接失败,请检查网络" + s);
            }

            @Override
            public void onStart() {
                WaybillManagementActivity.this.loadingHelper.showDialog();
            }

            @Override
            public void onSuccess(final String result, int type) {
                // The request dialog is closed first, because decryptPhones may open it again for
                // its first batch.
                WaybillManagementActivity.this.loadingHelper.dismissDialog();
                if (type == 1) {
                    // Parsing and the list updates run as a Runnable posted to the helper's
                    // Handler rather than inside the HTTP callback.
                    WaybillManagementActivity.this.loadingHelper.getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Both lists are cleared before parsing, so a reply without rows
                                // leaves the list empty and only shows a toast.
                                WaybillManagementActivity.this.allItems.clear();
                                WaybillManagementActivity.this.items.clear();
                                // Any exception from parsing the reply or from the size check
                                // below lands in the catch, which shows the raw reply text as an
                                // alert.
                                ArrayList<WaybillMangeModel> parsedList = (ArrayList<WaybillMangeModel>) JSON.parseArray(result, WaybillMangeModel.class);
                                if (parsedList.size() > 0) {
                                    WaybillManagementActivity.this.items.addAll(parsedList);
                                    // When isEncrypt and isDecrypt are both 1, allItems is
                                    // filled later by decryptPhones once the phones are converted.
                                    // Otherwise the parsed rows go straight into allItems.
                                    if (AppConfig2.getInstance().isEncrypt == 1 && AppConfig2.getInstance().isDecrypt == 1) {
                                        WaybillManagementActivity.this.decryptPhones(0);
                                    } else {
                                        WaybillManagementActivity.this.allItems.addAll(parsedList);
                                    }
                                } else {
                                    // The empty-result toast is posted once more through the same
                                    // Handler, so it runs after the current Runnable ends.
                                    WaybillManagementActivity.this.loadingHelper.getHandler().post(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToastUtil.show(WaybillManagementActivity.this, "暂无数据");
                                        }
                                    });
                                }
                                // This is the exact negation of the branch that calls
                                // decryptPhones. That path refreshes the adapter itself when it
                                // finishes, so only the other cases refresh here.
                                if (AppConfig2.getInstance().isEncrypt != 1 || AppConfig2.getInstance().isDecrypt != 1 || parsedList.size() == 0) {
                                    WaybillManagementActivity.this.adapter.notifyDataSetChanged();
                                }
                                // Fires the progress notification that the totals label depends
                                // on, on every parsed reply, including the decrypt path before its
                                // batches finish.
                                WaybillManagementActivity.this.loadingHelper.notifyProgress(0);
                            } catch (Exception e) {
                                WaybillManagementActivity.this.loadingHelper.showAlert(result);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * The type extra becomes the starting page index, so callers pass 0 to 3 to match the four
     * tabs.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, WaybillManagementActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_waybill_management;
    }

    @Override
    public void initData() {
        // This needs initView to have run first, because the pager, tab layout, segment view and
        // list used below are assigned there.
        this.loadingHelper = new DialogHandler(this);
        this.loadingHelper.setListener(this);
        this.currentTab = getIntent().getIntExtra("type", 0);
        this.fragments = new ArrayList<>();
        // Each page gets its own fragment with its index as "type" and its title, which is how a
        // page knows which group of waybills it shows.
        for (int i = 0; i < this.tabTitles.length; i++) {
            BillManagementFragment fragment = new BillManagementFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", i);
            bundle.putString("title", this.tabTitles[i]);
            fragment.setArguments(bundle);
            this.fragments.add(fragment);
        }
        this.tabAdapter = new TabAdapter(getSupportFragmentManager(), this);
        this.viewPager.setAdapter(this.tabAdapter);
        this.tabLayout.setupWithViewPager(this.viewPager);
        // Every custom tab view is built with tab 0 as the highlighted one; after that, the
        // listener below redraws a tab when it is selected or unselected.
        for (int i = 0; i < this.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = this.tabLayout.getTabAt(i);
            tab.setCustomView(this.tabAdapter.getTabView(i, 0));
        }
        this.tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                WaybillManagementActivity.this.currentTab = position;
                // A newly inflated view in the selected colour and icon replaces the tab's current
                // one, and the pager is moved to match.
                tab.setCustomView(null);
                tab.setCustomView(WaybillManagementActivity.this.tabAdapter.getTabViewForState(position, true));
                WaybillManagementActivity.this.viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                tab.setCustomView(null);
                tab.setCustomView(WaybillManagementActivity.this.tabAdapter.getTabViewForState(position, false));
            }
        });
        // Opens the page passed in through the launching intent.
        this.viewPager.setCurrentItem(this.currentTab);
        // Waits 500 ms on a background thread, then calls refresh on the UI thread for whichever
        // page is current at that moment.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(500L);
                    WaybillManagementActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ((BillManagementFragment) WaybillManagementActivity.this.fragments.get(WaybillManagementActivity.this.viewPager.getCurrentItem())).refresh();
                        }
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
        // Segment position 0 or 1 maps directly to the mode of the same number.
        this.segmentView.setValues(new String[] {"未完成", "已完成"});
        this.segmentView.setTextUnSelectedColor(getResources().getColor(R.color.main_yellow));
        this.segmentView.setTextSelectedColor(getResources().getColor(R.color.white));
        this.segmentView.setOnItemClick(new OnSegmentSelectListener() {
            @Override
            public void onSegmentSelected(View view, int position) {
                if (position == 0) {
                    WaybillManagementActivity.this.switchMode(0);
                } else if (position == 1) {
                    WaybillManagementActivity.this.switchMode(1);
                }
            }
        });
        // The list adapter and the detail screen opened on a click both get the constant 4, and
        // the row is looked up in allItems because that is the list the adapter shows.
        this.adapter = new BillMangementAdapter(this, this.allItems, 4, this);
        this.listView.setAdapter(this.adapter);
        this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                WayBillDetailActivity.start(WaybillManagementActivity.this, 4, WaybillManagementActivity.this.allItems.get(position).getPdflag(), "已完成");
            }
        });
        // The screen always opens in tab mode, whatever the extras say.
        switchMode(0);
    }

    @Override
    public void initView() {
        // Hiding the action bar here assumes the activity theme supplies one; with no action bar,
        // getSupportActionBar() returns null.
        getSupportActionBar().hide();
        // onCreate sets the same flag plus SOFT_INPUT_STATE_HIDDEN.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.tabLayout = findViewById(R.id.tablayout);
        this.viewPager = findViewById(R.id.viewpager);
        // With four pages, any page has at most three others, so a limit of 4 keeps every fragment
        // alive while swiping.
        this.viewPager.setOffscreenPageLimit(4);
        this.backButton = findViewById(R.id.ivBack1);
        this.searchButton = findViewById(R.id.iv_search1);
        this.listView = findViewById(R.id.lvData);
        this.totalLabel = findViewById(R.id.labTotal);
        this.refreshLayout = findViewById(R.id.ll_refresh);
        this.segmentView = findViewById(R.id.segment_view);
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WaybillManagementActivity.this.finish();
            }
        });
        // Gives mode 1 a way to pick a new date range after the one asked for when the mode was
        // switched on.
        this.searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (WaybillManagementActivity.this.filterDialog == null) {
                    WaybillManagementActivity.this.filterDialog = new DateChoiceDialog(WaybillManagementActivity.this);
                    WaybillManagementActivity.this.filterDialog.setDialogTitle("筛选");
                    WaybillManagementActivity.this.filterDialog.setRangeListener(new DateChoiceDialog.DateRangeListener() {
                        @Override
                        public void onRangeSelected(String start, String end) {
                            WaybillManagementActivity.this.requestFilteredOrders(start, end);
                        }
                    });
                }
                WaybillManagementActivity.this.filterDialog.show();
            }
        });
        this.refreshLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current page is cast to Refreshable, so every pager fragment has to
                // implement that interface; in mode 1 the tap does nothing.
                if (WaybillManagementActivity.this.mode == 0) {
                    Refreshable refreshable = (Refreshable) WaybillManagementActivity.this.fragments.get(WaybillManagementActivity.this.viewPager.getCurrentItem());
                    refreshable.refresh();
                }
            }
        });
    }

    /**
     * Row actions from the adapter have no effect on this screen.
     */
    @Override
    public void onItemAction(final String actionType, final WaybillMangeModel item, int position) {
    }

    @Override
    public void onProgress(int progress) {
        // The progress value is ignored; the label is rebuilt from items each time, and a volume,
        // quantity or fee field that is not a number throws from the parse call.
        if (this.totalLabel != null) {
            int totalQuantity = 0;
            double totalVolume = 0.0D;
            double totalShipFee = 0.0D;
            Iterator<WaybillMangeModel> iterator = this.items.iterator();
            while (iterator.hasNext()) {
                WaybillMangeModel m = iterator.next();
                totalVolume += Double.parseDouble(m.getVolumn());
                totalQuantity += Integer.parseInt(m.getQty());
                totalShipFee += Double.parseDouble(m.getAccsf());
            }
            // The pattern always gives three decimals but no leading zero, so a volume of 1.75
            // prints as 1.750 and 0.5 prints as .500.
            DecimalFormat df = new DecimalFormat("#.000");
            String volumeStr = df.format(totalVolume);
            StringBuilder sb = new StringBuilder();
            // For two rows with volumes 1.5 and 0.25, quantities 2 and 3 and fees 10 and 5.5, the
            // label shows 2 records, 1.750 volume, 5 pieces and a fee of 15.5, the fee printed as
            // a plain double.
            this.totalLabel.setText(sb.append(String.format("总共记录:%s条", (this.items == null) ? 0 : this.items.size()))
                    .append("  ").append(volumeStr).append("方  ")
                    .append(totalQuantity).append("件  费用:").append(totalShipFee).append("元").toString());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard hidden when the window opens and lets the layout resize when it
        // appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // When the user comes back to this screen in tab mode, the visible page reloads; a mode 1
        // list stays as it was.
        if (this.mode == 0) {
            Refreshable refreshable = (Refreshable)this.fragments.get(this.viewPager.getCurrentItem());
            refreshable.refresh();
        }
    }

    /**
     * The contract that the refresh button and onRestart use to reload the current pager page.
     */
    public interface Refreshable {
        void refresh();
    }

    /**
     * An inner class, so it reads the activity's fragments list and its title and icon arrays
     * directly.
     */
    class TabAdapter extends FragmentPagerAdapter {
        private Context context;

        public TabAdapter(FragmentManager fm, Context context) {
            super(fm);
            this.context = context;
        }

        /**
         * Highlights the tab only when position equals selectedTab; getTabView(p, s) draws the
         * same as getTabViewForState(p, p == s).
         */
        public View getTabView(int position, int selectedTab) {
            // Inflated with a null parent, since the view is handed to TabLayout as a custom view.
            View view = LayoutInflater.from(this.context).inflate(R.layout.tab_custom, null);
            TextView textView = view.findViewById(R.id.mTv_Title);
            ImageView imageView = view.findViewById(R.id.mImg);
            textView.setText(WaybillManagementActivity.this.tabTitles[position]);
            int iconRes;
            if (position == selectedTab) {
                textView.setTextColor(WaybillManagementActivity.this.getResources().getColor(R.color.main_yellow));
                iconRes = WaybillManagementActivity.this.tabIconsSelected[position];
            } else {
                textView.setTextColor(WaybillManagementActivity.this.getResources().getColor(R.color.black));
                iconRes = WaybillManagementActivity.this.tabIconsNormal[position];
            }
            imageView.setImageResource(iconRes);
            return view;
        }

        public View getTabViewForState(int position, boolean isSelected) {
            View view = LayoutInflater.from(this.context).inflate(R.layout.tab_custom, null);
            TextView textView = view.findViewById(R.id.mTv_Title);
            ImageView imageView = view.findViewById(R.id.mImg);
            textView.setText(WaybillManagementActivity.this.tabTitles[position]);
            int iconRes;
            if (isSelected) {
                textView.setTextColor(WaybillManagementActivity.this.getResources().getColor(R.color.main_yellow));
                iconRes = WaybillManagementActivity.this.tabIconsSelected[position];
            } else {
                textView.setTextColor(WaybillManagementActivity.this.getResources().getColor(R.color.black));
                iconRes = WaybillManagementActivity.this.tabIconsNormal[position];
            }
            imageView.setImageResource(iconRes);
            return view;
        }


        @Override
        public int getCount() {
            // Always four, one for each title, because initData fills the list before the adapter
            // is set.
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return WaybillManagementActivity.this.fragments.get(position);
        }
    }
}
