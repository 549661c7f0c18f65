/*
 * Task that starts MainActivity's refresh layout programmatically when run, as if the user had
 * pulled it.
 */
package com.android.tools;

import com.mellevia.study.activity.MainActivity;

public class MainRefreshRunnable implements Runnable {
  final MainActivity activity;

  public MainRefreshRunnable(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    MainActivity.getRefreshLayout(activity).autoRefresh(true);
  }
}
