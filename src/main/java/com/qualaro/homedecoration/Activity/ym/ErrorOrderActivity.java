/*
 * Presents abnormal orders in four tabs, each an ErrorOrderFragment started with its own query
 * type (9 to 12) and empty time1/time2 arguments. initView finds the pager and tab bar. initData
 * then builds the fragments, attaches them through TabPagerAdapter and restyles tab titles on
 * selection. A date-range dialog opened from the title bar's search icon filters only the page
 * showing at that moment. The first page's data is loaded after a short delay by a background
 * thread that signals loader, whose listener onProgress calls loadData on page 0.
 */
package com.qualaro.homedecoration.Activity.ym;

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
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.DialogHandler;

import com.qualaro.homedecoration.Base.BaseActivity;
import com.qualaro.homedecoration.R;
import com.qualaro.homedecoration.Widget.DateChoiceDialog;
import com.qualaro.homedecoration.fragement.ym.ErrorOrderFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 异常订单
 */
public class ErrorOrderActivity extends BaseActivity implements DialogHandler.ProgressListener {

    private ViewPager viewPager;
    private TabLayout tabLayout;
    private TabPagerAdapter pagerAdapter;
    /**
     * Its length sets how many fragments initData builds, and so getCount. Index i titles page i.
     */
    private String[] tabTitles ={"全部订单","未预约","已预约","已完结"};
    private int selectedTab;
    /**
     * Page fragments by position. instantiateItem overwrites entries with the instances the pager
     * actually uses, so reads by index reach the fragment on screen.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private DialogHandler loader;
    private SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    private DateChoiceDialog filterDialog;

    /**
     * The dialog is built once and reused, so the title passed on later calls is ignored. The
     * listener looks up the current pager item when a range is picked. The range therefore goes to
     * whichever tab is showing then, not the one shown when the dialog was first opened.
     */
    private void showFilterDialog(final String title) {
        if (filterDialog == null) {

            filterDialog = new DateChoiceDialog(this);
            filterDialog.setDialogTitle(title);
            filterDialog.setRangeListener(new DateChoiceDialog.DateRangeListener() {
                @Override
                public void onRangeSelected(String startDate, String endDate) {
                    ErrorOrderFragment fragment = (ErrorOrderFragment) fragments.get(viewPager.getCurrentItem());
                    fragment.applyFilter(startDate, endDate);
                    fragments.set(viewPager.getCurrentItem(), fragment);
                }
            });
            filterDialog.show();
        } else {
            filterDialog.show();
        }

    }


    public static void start(Context context) {
        context.startActivity(new Intent(context, ErrorOrderActivity.class));
    }

    @Override
    public void initData() {
        titleBar.getIvSearch().setVisibility(View.VISIBLE);
        titleBar.getIvSearch().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilterDialog("账单管理");
            }
        });

        loader = new DialogHandler(this);
        loader.setListener(this);

        // Page i gets type 9 + i; for example, the third tab (i = 2) queries type 11. time1 and
        // time2 start empty until applyFilter supplies a range.
        for (int i = 0; i < tabTitles.length; i++) {
            Fragment pageFragment = new ErrorOrderFragment();
            Bundle bundle = new Bundle();
            if (i == 0) {
                bundle.putInt("type", 9);
            } else if (i == 1) {
                bundle.putInt("type", 10);
            } else if (i == 2) {
                bundle.putInt("type", 11);
            } else if (i == 3) {
                bundle.putInt("type", 12);
            }
            bundle.putString("time1", "");
            bundle.putString("time2", "");
            pageFragment.setArguments(bundle);
            fragments.add(pageFragment);
        }
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), this);

        viewPager.setAdapter(pagerAdapter);
        // A limit of 3 with four pages keeps every page around the current one retained, so
        // switching tabs does not tear down page views.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewPager);
        // Initial styling: passing 0 as selectedTabPosition colours only the first tab yellow and
        // the rest black.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            tabLayout.getTabAt(i).setCustomView(pagerAdapter.getSelectedTabView(i, 0));
        }
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                selectedTab = position;
                // The custom view is cleared and replaced with a freshly inflated one in the
                // selected colour. onTabUnselected does the same in black, which keeps one title
                // highlighted.
                tab.setCustomView(null);
                tab.setCustomView(pagerAdapter.getTabView(position, true));
                viewPager.setCurrentItem(tab.getPosition());

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                tab.setCustomView(null);
                tab.setCustomView(pagerAdapter.getTabView(position, false));

            }
        });

        // Give the pages a moment before the first page loads its data
        new Thread(new Runnable() {

            @Override
            public void run() {

                try {
                    Thread.sleep(200);
                    // The tag value is not used by onProgress, which always loads page 0.
                    loader.notifyProgress(0);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();


    }

    @Override
    public void initView() {

        setTitleText("异常订单");
        viewPager = findViewById(R.id.viewpager);
        tabLayout = findViewById(R.id.tablayout);


    }

    @Override
    protected int getLayoutId() {

        return R.layout.activity_error_order;
    }

    @Override
    public void onProgress(int type) {
        ErrorOrderFragment errorOrderFragment = (ErrorOrderFragment) fragments.get(0);
        errorOrderFragment.loadData();
    }

    class TabPagerAdapter extends FragmentPagerAdapter {
        private Context context;

        public TabPagerAdapter(FragmentManager fm, Context context) {
            super(fm);
            this.context = context;
        }

        /**
         * Colours the title yellow when position equals selectedTabPosition. getTabView does the
         * same from a boolean instead of an index.
         */
        public View getSelectedTabView(int position, int selectedTabPosition) {

            View view = LayoutInflater.from(context).inflate(R.layout.tab_custom, null);
            TextView tvTitle = view.findViewById(R.id.mTv_Title);
            ImageView img = view.findViewById(R.id.mImg);

            tvTitle.setText(tabTitles[position]);
            tvTitle.setTextColor(position == selectedTabPosition ? getResources().getColor(R.color.main_yellow) : getResources().getColor(R.color.black));
            return view;
        }

        public View getTabView(int position, boolean selected) {

            View view = LayoutInflater.from(context).inflate(R.layout.tab_custom, null);
            TextView tvTitle = view.findViewById(R.id.mTv_Title);
            ImageView img = view.findViewById(R.id.mImg);

            tvTitle.setText(tabTitles[position]);
            tvTitle.setTextColor(selected ? getResources().getColor(R.color.main_yellow) : getResources().getColor(R.color.black));
            return view;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After a recreation the pager reuses the fragments the system restored instead of
            // calling getItem, so the list is pointed at the fragments actually shown.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // Keeps the fragments list in step with the pager so that showFilterDialog and
            // onProgress act on the visible page.
            fragments.set(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

}
