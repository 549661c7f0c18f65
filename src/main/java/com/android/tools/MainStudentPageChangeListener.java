/*
 * Reacts to tab selection in MainStudentActivity's pager: the selected tab's view auto-refreshes,
 * and drawer dragging is enabled only on the first tab.
 */
package com.android.tools;

import android.support.v4.view.ViewPager;
import com.mellevia.study.activity.MainStudentActivity;

public class MainStudentPageChangeListener implements ViewPager.OnPageChangeListener {
  final MainStudentActivity activity;

  public MainStudentPageChangeListener(MainStudentActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override
  public void onPageSelected(int position) {
    // Tab views are cast by index: 0 is the group list, 1 unsubmitted papers and 2 unevaluated
    // papers. Any other position does nothing.
    switch (position) {
      case 0:
        activity.setDragEnabled(true);
        ((GroupListView)MainStudentActivity.getTabViews(activity).get(position)).autoRefresh();
        break;
      case 1:
        // Drag is turned off here, so a swipe on a paper tab is not taken by the drawer.
        activity.setDragEnabled(false);
        ((UnsubmitPapersView)MainStudentActivity.getTabViews(activity).get(position)).autoRefresh();
        break;
      case 2:
        activity.setDragEnabled(false);
        ((UnevaPapersView)MainStudentActivity.getTabViews(activity).get(position)).autoRefresh();
        break;
    }
  }

  @Override
  public void onPageScrollStateChanged(int state) {

  }
}
