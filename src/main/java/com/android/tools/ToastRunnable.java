/*
 * Carries a toast's text, duration and context off the calling thread and hands them to the main
 * thread by posting a ToastShowTask to MessageHelper.mainHandler.
 */
package com.android.tools;

import android.content.Context;

final class ToastRunnable implements Runnable {
    final String message;
    final int duration;
    final Context context;

    ToastRunnable(String message, int duration, Context context) {
        this.message = message;
        this.duration = duration;
        this.context = context;
    }

    @Override
    public void run() {
        MessageHelper.mainHandler.post(new ToastShowTask(this));
    }
}
