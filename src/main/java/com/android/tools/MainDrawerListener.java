/*
 * Drawer drag listener for MainActivity that fades the category button as the drawer moves; open
 * and close do nothing.
 */
package com.android.tools;

import com.mellevia.study.activity.MainActivity;

public class MainDrawerListener implements DragStateListener {
  final MainActivity activity;

  public MainDrawerListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void open() {

  }

  @Override
  public void onDrag(float percent) {
    // Alpha is the inverse of drag progress, so percent 0.6 gives alpha 0.4.
    ViewPropertyHelper.setAlpha(MainActivity.getCatagoryButton(activity), 1 - percent);
  }

  @Override
  public void close() {

  }
}
