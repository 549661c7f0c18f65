/*
 * Scrolls the tab strip smoothly so the given tab sits centered, then passes null to
 * setCenterTabRunnable on the indicator.
 */
package com.android.tools;

import android.view.View;

import com.mellevia.study.widget.TabPageIndicatorFix;

public class CenterTabRunnable implements Runnable {
    final TabPageIndicatorFix tabIndicator;
    final View tabView;

    public CenterTabRunnable(TabPageIndicatorFix tp, View view) {
        this.tabIndicator = tp;
        tabView = view;
    }

    @Override
    public void run() {
        // For example, a tab with left 300 and width 100 in a 400-wide strip gives 300 - 150 =
        // 150, which centres the tab.
        int scrollPos = this.tabView.getLeft()
                - (this.tabIndicator.getWidth() - this.tabView.getWidth()) / 2;
        this.tabIndicator.smoothScrollTo(scrollPos, 0);
        TabPageIndicatorFix.setCenterTabRunnable(this.tabIndicator, null);
    }
}
