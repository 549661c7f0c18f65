/*
 * Task that triggers MessageActivity's pull-to-refresh programmatically when run, which resets
 * paging to page 1.
 */
package com.android.tools;

import com.mellevia.study.activity.MessageActivity;

public class MessageRefreshRunnable implements Runnable {
  final MessageActivity activity;

  public MessageRefreshRunnable(MessageActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    MessageActivity.getPtrFrame(activity).autoRefresh(true);
  }
}
