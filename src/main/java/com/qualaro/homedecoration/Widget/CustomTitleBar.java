/*
 * Builds the title bar in code: a back icon and left title on the left, a centred title, a right
 * title with a search icon beside it, and a thin divider along the bottom. All children are
 * created in the constructor and placed with RelativeLayout rules; the search icon is placed
 * relative to the right title's generated id. After construction only the back icon, the title and
 * the divider are visible. Callers show or hide the other parts through the getters, and init()
 * resets the bar to title only.
 */
package com.qualaro.homedecoration.Widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualaro.homedecoration.R;

/**
 * 页面顶部标题栏：左侧返回图标和左标题，中间标题，右侧搜索图标和右标题，底部分隔线。
 * 子控件在代码中创建；默认只显示返回图标、标题和分隔线。
 */
public class CustomTitleBar extends RelativeLayout {
    private ImageView ivBack;
    private TextView tvTitle;
    private TextView tv_left_Title;
    private TextView tv_right_Title;
    private ImageView ivSearch;
    private View vBottomLine;

    public CustomTitleBar(Context context) {
        // Delegates with null attributes, so a bar created in code is built the same way as one
        // inflated from XML.
        this(context, null);
    }

    public CustomTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        createViews(context);
    }

    /**
     * Converts dp to whole pixels by truncating. For example, 48 at density 2.0 gives 96, and 0.5
     * at density 1.5 gives 0.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void createViews(Context context) {
        setMinimumHeight(dp(48));
        // White is used only when no background came from the XML attributes.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }

        ivBack = new ImageView(context);
        ivBack.setId(View.generateViewId());
        ivBack.setImageResource(R.drawable.abc_ic_ab_back_material);
        ivBack.setColorFilter(Color.BLACK);
        ivBack.setScaleType(ImageView.ScaleType.CENTER);
        LayoutParams backParams = new LayoutParams(dp(48), dp(48));
        backParams.addRule(ALIGN_PARENT_LEFT);
        backParams.addRule(CENTER_VERTICAL);
        addView(ivBack, backParams);

        // Uses the same left-aligned slot as ivBack, so showing both puts them in the same place.
        tv_left_Title = new TextView(context);
        tv_left_Title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv_left_Title.setTextColor(Color.BLACK);
        tv_left_Title.setGravity(Gravity.CENTER_VERTICAL);
        tv_left_Title.setPadding(dp(12), 0, dp(12), 0);
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48));
        leftParams.addRule(ALIGN_PARENT_LEFT);
        leftParams.addRule(CENTER_VERTICAL);
        addView(tv_left_Title, leftParams);

        // Centred in the whole bar whatever is visible at the sides, and kept to one line.
        tvTitle = new TextView(context);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvTitle.setTextColor(Color.BLACK);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setSingleLine(true);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48));
        titleParams.addRule(CENTER_IN_PARENT);
        addView(tvTitle, titleParams);

        tv_right_Title = new TextView(context);
        // This generated id is what the search icon's LEFT_OF rule points to.
        tv_right_Title.setId(View.generateViewId());
        tv_right_Title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv_right_Title.setTextColor(Color.BLACK);
        tv_right_Title.setGravity(Gravity.CENTER_VERTICAL);
        tv_right_Title.setCompoundDrawablePadding(dp(4));
        tv_right_Title.setPadding(dp(12), 0, dp(12), 0);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48));
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        rightParams.addRule(CENTER_VERTICAL);
        addView(tv_right_Title, rightParams);

        ivSearch = new ImageView(context);
        ivSearch.setImageResource(R.drawable.abc_ic_search_api_material);
        ivSearch.setColorFilter(Color.BLACK);
        ivSearch.setScaleType(ImageView.ScaleType.CENTER);
        LayoutParams searchParams = new LayoutParams(dp(48), dp(48));
        searchParams.addRule(LEFT_OF, tv_right_Title.getId());
        // 右标题隐藏时靠右, 不压在返回图标上
        searchParams.alignWithParent = true;
        searchParams.addRule(CENTER_VERTICAL);
        addView(ivSearch, searchParams);

        vBottomLine = new View(context);
        vBottomLine.setBackgroundColor(Color.parseColor("#E5E5E5"));
        // The Math.max keeps the line at least 1 px. At density 1.5, dp(0.5f) truncates to 0, and
        // the line would disappear without it.
        LayoutParams lineParams = new LayoutParams(LayoutParams.MATCH_PARENT, Math.max(1, dp(0.5f)));
        lineParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(vBottomLine, lineParams);

        // These hidden parts give the default state: back icon, title and divider only.
        tv_left_Title.setVisibility(GONE);
        tv_right_Title.setVisibility(GONE);
        ivSearch.setVisibility(GONE);
    }

    /**
     * 恢复为只有标题的状态（不显示返回、左右标题和搜索）
     */
    public void init() {
        // Unlike the state after construction, this also hides the back icon.
        ivBack.setVisibility(GONE);
        tv_left_Title.setVisibility(GONE);
        tv_right_Title.setVisibility(GONE);
        ivSearch.setVisibility(GONE);
        tvTitle.setVisibility(VISIBLE);
        vBottomLine.setVisibility(VISIBLE);
    }

    public ImageView getIvBack() {
        return ivBack;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public TextView getTv_left_Title() {
        return tv_left_Title;
    }

    public TextView getTv_right_Title() {
        return tv_right_Title;
    }

    /**
     * Returns the search icon. Callers set its visibility and click handler;
     * WaybillManagementActivity, for example, turns it into a date-filter button.
     */
    public ImageView getIvSearch() {
        return ivSearch;
    }

    public View getvBottomLine() {
        return vBottomLine;
    }
}
