/*
 * Builds a scrolling row of equal-weight tabs from a ViewPager's adapter titles and keeps that row
 * in step with the pager. setViewPager makes this view the pager's only page-change listener. The
 * caller's own listener is therefore stored separately, and every callback is relayed to it after
 * the tab state is updated. Selecting a page marks one tab as selected and posts a runnable that
 * centres it, replacing any centring still pending. onMeasure recomputes maxTabWidth on each pass,
 * and the static accessors let other classes reach the pager, that width, the tab-select listener
 * and the pending runnable.
 */
package com.mellevia.study.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.android.tools.CenterTabRunnable;
import com.android.tools.TabClickListener;
import com.android.tools.TabItemView;
import com.android.tools.TabSelectListener;

/**
 * A strip of tabs over a ViewPager, one TabItemView per page title. Tapping a tab selects its
 * page; the selected tab is scrolled to the centre, and page changes are passed on to the listener
 * given to setOnPageChangeListener.
 */
public class TabPageIndicatorFix extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    /**
     * The scroll view's single child, holding one tab per page in page order, so child i belongs
     * to page i.
     */
    private final LinearLayout tabLayout;
    /**
     * One listener instance is shared by every tab; each tab carries its own index, assigned in
     * setViewPager.
     */
    private final View.OnClickListener tabClickListener = new TabClickListener(this);
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private TabSelectListener tabSelectListener;
    /**
     * Holds -1 when there is at most one tab; otherwise it is a pixel cap computed in onMeasure.
     */
    private int maxTabWidth;
    private Runnable centerTabRunnable;

    public TabPageIndicatorFix(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        tabLayout = new LinearLayout(context);
        addView(tabLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public static ViewPager getViewPager(TabPageIndicatorFix t) {
        return t.viewPager;
    }

    public static int getMaxTabWidth(TabPageIndicatorFix t) {
        return t.maxTabWidth;
    }

    public static TabSelectListener getOnTabSelectListener(TabPageIndicatorFix t) {
        return t.tabSelectListener;
    }

    public static Runnable setCenterTabRunnable(TabPageIndicatorFix t, Runnable runnable) {
        t.centerTabRunnable = runnable;
        return runnable;
    }

    /**
     * The pager must already have its adapter. Calling this again drops the old tabs and builds
     * new ones, and it replaces whatever page-change listener the pager had with this view.
     */
    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        pager.setOnPageChangeListener(this);
        PagerAdapter adapter = pager.getAdapter();
        tabLayout.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            TabItemView tab = new TabItemView(this, getContext());
            TabItemView.assignTabIndex(tab, i);
            tab.setFocusable(true);
            tab.setOnClickListener(tabClickListener);
            tab.setTitle(adapter.getPageTitle(i));
            // Width 0 with weight 1 splits the row's width equally among the tabs.
            tabLayout.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        // Marks and centres the tab for the page the pager already shows, since no onPageSelected
        // arrives for that page.
        selectTab(pager.getCurrentItem());
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    /**
     * Shows (true) or hides the red dot on the tab at index.
     */
    public void setRedTipVisible(int index, boolean visible) {
        ((TabItemView) tabLayout.getChildAt(index)).setTipVisibility(visible ? 1 : 0);
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            tabLayout.getChildAt(i).setSelected(i == position);
        }
        // Cancels a centring still waiting from an earlier selection, so rapid page changes settle
        // on the last one.
        if (centerTabRunnable != null) {
            removeCallbacks(centerTabRunnable);
        }
        centerTabRunnable = new CenterTabRunnable(this, tabLayout.getChildAt(position));
        // Posting defers the centring to a later turn of the main loop instead of running it
        // inside this call.
        post(centerTabRunnable);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A tab may take at most half of the strip, or 40% with three tabs or more; one tab has no
        // cap.
        int count = tabLayout.getChildCount();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // For example, a 720 px strip gives 288 px with three tabs, 360 px with two, and -1 with
        // one or none. The value is set before super.onMeasure, so the tabs measured in that call
        // see it.
        maxTabWidth = count > 2 ? (int) (width * 0.4f) : count > 1 ? width / 2 : -1;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // The tabs are updated before the caller's listener hears of the change.
        selectTab(position);
        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrollStateChanged(state);
        }
    }
}
