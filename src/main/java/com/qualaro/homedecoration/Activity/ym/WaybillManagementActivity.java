/*
 * Shows one group of waybill lists, chosen by the "page" extra, as swipeable tabs. initData builds
 * one BillManagementFragment per entry of pageTypes[page] and hands them to TabPagerAdapter, which
 * serves those same instances by position. The fragments list, the ViewPager position and the rows
 * of pageTabs and pageTypes share one index, so currentFilter() can send a date range or a reload
 * to whichever tab is showing. Reloads happen at three points: 200 ms after setup, when a range is
 * picked in the search dialog, and on every onRestart.
 */
package com.qualaro.homedecoration.Activity.ym;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualaro.homedecoration.Base.BaseActivity;
import com.qualaro.homedecoration.R;
import com.qualaro.homedecoration.Widget.DateChoiceDialog;
import com.qualaro.homedecoration.fragement.ym.BillManagementFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 运单管理: one page group (预约/提货/异常/签收) chosen by start's page, each tab a
 * BillManagementFragment of one type (全部/未.../已...).
 */
public class WaybillManagementActivity extends BaseActivity {

    // 页面标题, 按 page 取
    private static final String[] pageTitles = {"预约管理", "提货管理", "异常管理", "确认签收"};
    // 每个 page 的标签, 与 pageTypes 一一对应 (提货页带预约标签, 签收页带异常完结标签)
    private static final String[][] pageTabs = {
            {"全部", "未预约", "已预约"},
            {"全部", "未提货", "已提货", "未预约", "已预约"},
            {"全部", "未完结", "已完结"},
            {"全部", "未签收", "已签收", "异常未完结", "异常已完结"}
    };
    // BillManagementFragment 的 type (0-2 预约, 3-5 提货, 6-8 签收, 9-11 异常)
    private static final int[][] pageTypes = {
            {0, 1, 2},
            {3, 4, 5, 1, 2},
            {9, 10, 11},
            {6, 7, 8, 10, 11}
    };

    private ViewPager viewPager;
    private TabLayout tabLayout;
    private TabPagerAdapter pagerAdapter;
    /**
     * Filled once in initData in tab order. Entry i is the ViewPager item at position i and has
     * the type pageTypes[page][i].
     */
    private List<Fragment> fragments = new ArrayList<>();
    private DateChoiceDialog filterDialog;
    /**
     * Read in initView and then used to index pageTitles, pageTabs and pageTypes, so it has to
     * stay within 0 to 3.
     */
    private int page;

    /**
     * page: 0 预约, 1 提货, 2 异常, 3 确认签收.
     */
    public static void start(Context context, int page) {
        Intent intent = new Intent(context, WaybillManagementActivity.class);
        // The key "page" has to match the key that initView reads back.
        intent.putExtra("page", page);
        context.startActivity(intent);
    }

    /**
     * 日期筛选: time1 为 null 时只重新加载.
     */
    public interface FragmentFilter {
        void applyFilter(String time1, String time2);
    }

    private FragmentFilter currentFilter() {
        // The cast needs every entry in fragments to implement FragmentFilter. The position is
        // read at call time, so the call reaches the tab that is showing right now.
        return (FragmentFilter) fragments.get(viewPager.getCurrentItem());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_waybill_management_ym;
    }

    @Override
    public void initView() {
        // If the extra is missing, this falls back to 1, the 提货 group. For example, start(ctx, 3)
        // gives the title 确认签收 and five tabs.
        page = getIntent().getIntExtra("page", 1);
        setTitleText(pageTitles[page]);
        viewPager = findViewById(R.id.viewpager);
        tabLayout = findViewById(R.id.tablayout);
    }

    @Override
    public void initData() {
        // The title bar's search icon, hidden by default, is used here as the date-filter button.
        titleBar.getIvSearch().setVisibility(View.VISIBLE);
        titleBar.getIvSearch().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is created on the first tap and then reused. Its listener calls
                // currentFilter() only when a range is picked, so the range goes to the tab that
                // is showing at that moment.
                if (filterDialog == null) {
                    filterDialog = new DateChoiceDialog(WaybillManagementActivity.this);
                    filterDialog.setDialogTitle("筛选");
                    filterDialog.setRangeListener(new DateChoiceDialog.DateRangeListener() {
                        @Override
                        public void onRangeSelected(String startDate, String endDate) {
                            currentFilter().applyFilter(startDate, endDate);
                        }
                    });
                }
                filterDialog.show();
            }
        });

        // For page 1 this builds five fragments with types 3, 4, 5, 1 and 2, in the order of the
        // 提货 tab labels.
        for (int i = 0; i < pageTypes[page].length; i++) {
            BillManagementFragment fragment = new BillManagementFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", pageTypes[page][i]);
            // Each fragment starts with empty date arguments. A range reaches it only later,
            // through applyFilter.
            bundle.putString("time1", "");
            bundle.putString("time2", "");
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), this);
        viewPager.setAdapter(pagerAdapter);
        // 所有页面保持存活, 切换标签时由 setUserVisibleHint 加载
        viewPager.setOffscreenPageLimit(pageTypes[page].length);
        tabLayout.setupWithViewPager(viewPager);
        // Custom views are set after setupWithViewPager because that call rebuilds the tabs from
        // the adapter. Tab 0 starts in the selected colour.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            tabLayout.getTabAt(i).setCustomView(pagerAdapter.getTabView(i, i == 0));
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each selection change inflates a fresh tab view in the new colour instead of
                // recolouring the old one.
                tab.setCustomView(null);
                tab.setCustomView(pagerAdapter.getTabView(tab.getPosition(), true));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.setCustomView(null);
                tab.setCustomView(pagerAdapter.getTabView(tab.getPosition(), false));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // 等页面视图建好后加载第一页 (首次可见时视图尚未创建)
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skips the load if the activity is already closing when the delay runs out.
                if (!isFinishing()) {
                    currentFilter().applyFilter(null, null);
                }
            }
        }, 200);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // 从签收/异常等页面返回时重新加载当前页
        currentFilter().applyFilter(null, null);
    }

    /**
     * A non-static inner class, so it reads the activity's fragments and page directly. getItem
     * returns the instances built in initData instead of creating new ones.
     */
    class TabPagerAdapter extends FragmentPagerAdapter {
        private Context context;

        public TabPagerAdapter(FragmentManager fm, Context context) {
            super(fm);
            this.context = context;
        }

        public View getTabView(int position, boolean selected) {
            View view = LayoutInflater.from(context).inflate(R.layout.tab_custom, null);
            TextView tvTitle = view.findViewById(R.id.mTv_Title);
            ImageView img = view.findViewById(R.id.mImg);
            // The icon in the shared tab layout is hidden, so only the label shows.
            img.setVisibility(View.GONE);
            tvTitle.setText(pageTabs[page][position]);
            // The selected tab uses main_yellow and the others use black. Both listeners above
            // depend on this flag.
            tvTitle.setTextColor(selected ? getResources().getColor(R.color.main_yellow) : getResources().getColor(R.color.black));
            return view;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
