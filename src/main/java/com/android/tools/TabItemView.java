/*
 * One tab in a tab indicator: a LinearLayout that centres a single RedTipTextView holding the
 * title and the optional red dot. The tab's index is set from outside through assignTabIndex.
 * onMeasure caps the tab's width at the indicator's maximum tab width.
 */
package com.android.tools;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.mellevia.study.widget.TabPageIndicatorFix;
import com.pingshifen.student.R;

public class TabItemView extends LinearLayout {
    /**
     * This is set only by assignTabIndex; until then it is 0.
     */
    private int tabIndex;
    private RedTipTextView tipView;
    final TabPageIndicatorFix tabIndicator;

    /**
     * Padding is 8dp on the left, top and right and 0 at the bottom. At density 2 that is 16px.
     */
    public TabItemView(TabPageIndicatorFix tpi, Context context) {
        super(context, null, R.attr.vpiTabPageIndicatorStyle);
        tabIndicator = tpi;
        tipView = new RedTipTextView(context, null,
                R.style.CustomTabRedTipPageIndicator);
        tipView.setTextColor(Color.WHITE);
        tipView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tipView.setPadding((int) (8.0f * DeviceHelper.getDensity(context)),
                (int) (8.0f * DeviceHelper.getDensity(context)),
                (int) (8.0f * DeviceHelper.getDensity(context)), 0);
        this.setGravity(Gravity.CENTER);
        this.addView(tipView);
    }

    public int getTabIndex() {
        return tabIndex;
    }

    public void setTipVisibility(int state) {
        tipView.setTipVisibility(state);
    }

    public void setTitle(CharSequence title) {
        tipView.setText(title);
    }

    public boolean hasTip() {
        return tipView.isTipVisible();
    }

    /**
     * If a positive maximum exists and the first measure exceeds it, the tab measures again at
     * exactly that width. For example, a maximum of 200 and a measured width of 260 give a final
     * width of 200.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (TabPageIndicatorFix.getMaxTabWidth(this.tabIndicator) > 0 && getMeasuredWidth() > TabPageIndicatorFix.getMaxTabWidth(this.tabIndicator)) {
            super.onMeasure(
                    MeasureSpec.makeMeasureSpec(
                            TabPageIndicatorFix.getMaxTabWidth(this.tabIndicator),
                            MeasureSpec.EXACTLY), heightMeasureSpec);
        }
    }

    /**
     * It returns the index so the caller can use it inline.
     */
    public static int assignTabIndex(TabItemView tabView, int index) {
        tabView.tabIndex = index;
        return index;
    }

}
