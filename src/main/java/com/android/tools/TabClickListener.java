/*
 * Switches the indicator's ViewPager to the clicked tab, and reports a tap on the already-selected
 * tab to the indicator's select listener.
 */
package com.android.tools;

import android.view.View;

import com.mellevia.study.widget.TabPageIndicatorFix;

public class TabClickListener implements View.OnClickListener {
    final TabPageIndicatorFix tabIndicator;

    public TabClickListener(TabPageIndicatorFix tp) {
        this.tabIndicator = tp;
    }

    @Override
    public void onClick(View v) {
        // The cast requires every view using this listener to be a TabItemView.
        TabItemView tabView = (TabItemView) v;
        int oldPosition = TabPageIndicatorFix.getViewPager(this.tabIndicator).getCurrentItem();
        int newPosition = tabView.getTabIndex();
        TabPageIndicatorFix.getViewPager(this.tabIndicator).setCurrentItem(newPosition);
        // The listener is called only on a repeat tap on the current tab, and only if one is set.
        if (oldPosition == newPosition && TabPageIndicatorFix.getOnTabSelectListener(this.tabIndicator) != null) {
            TabPageIndicatorFix.getOnTabSelectListener(this.tabIndicator).onTabSelected(newPosition);
        }
    }
}
