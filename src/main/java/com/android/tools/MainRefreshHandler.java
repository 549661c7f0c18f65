/*
 * Pull-to-refresh handler for MainActivity: a refresh reloads the config, and a pull is allowed
 * only when the list is empty or scrolled to its very top.
 */
package com.android.tools;

import android.view.View;

import com.mellevia.study.activity.MainActivity;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class MainRefreshHandler implements PtrHandler {
  final MainActivity activity;

  public MainRefreshHandler(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRefreshBegin(PtrFrameLayout frame) {
    MainActivity.loadConfigOf(activity);
  }

  @Override
  public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
    // Top means the first visible position is 0 and that row's top edge is at 0, so a partly
    // scrolled first row blocks the pull.
    return MainActivity.getAdapter(activity).getCount() == 0
      || (MainActivity.getListView(activity).getFirstVisiblePosition() == 0
      && MainActivity.getListView(activity).getChildAt(0).getTop() == 0);
  }
}
