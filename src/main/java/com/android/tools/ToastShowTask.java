/*
 * Runs on the main thread and shows one message through MessageHelper's shared toast.
 */
package com.android.tools;

import android.view.Gravity;
import android.widget.Toast;

class ToastShowTask implements Runnable {
    final ToastRunnable task;

    ToastShowTask(ToastRunnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        // Reuses the existing toast by changing its text and duration; only the first task creates
        // it, using that task's context. The toast sits at the bottom, 60 density-scaled pixels
        // up, e.g. 120 px at density 2.0.
        synchronized (MessageHelper.toastLock) {
            if (MessageHelper.toast != null) {
                MessageHelper.toast.setText(task.message);
                MessageHelper.toast.setDuration(task.duration);
            } else {
                MessageHelper.toast = Toast.makeText(task.context, task.message, task.duration);
            }
            MessageHelper.toast.setGravity(Gravity.BOTTOM, 0, (int) (60 * DeviceHelper.getDensity(task.context)));
            MessageHelper.toast.show();
        }
    }
}
