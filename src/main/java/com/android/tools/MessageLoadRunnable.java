/*
 * Task that starts MessageActivity's pull-to-refresh programmatically when run, which loads the
 * first page of messages.
 */
package com.android.tools;

import com.mellevia.study.activity.MessageActivity;

public class MessageLoadRunnable implements Runnable {
  final MessageActivity activity;

  public MessageLoadRunnable(MessageActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    MessageActivity.getPtrFrame(activity).autoRefresh(true);
  }
}
