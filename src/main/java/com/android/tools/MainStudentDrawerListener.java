/*
 * Drawer drag listener for MainStudentActivity that fades the catalog button as the drawer moves;
 * open and close do nothing.
 */
package com.android.tools;

import com.mellevia.study.activity.MainStudentActivity;

public class MainStudentDrawerListener implements DragStateListener {
  final MainStudentActivity activity;

  public MainStudentDrawerListener(MainStudentActivity activity) {
    this.activity = activity;
  }

  @Override
  public void open() {

  }

  @Override
  public void onDrag(float percent) {
    // Alpha falls as the drag grows, so percent 0.25 gives alpha 0.75.
    ViewPropertyHelper.setAlpha(MainStudentActivity.getCatalogBtn(activity), 1 - percent);
  }

  @Override
  public void close() {

  }
}
