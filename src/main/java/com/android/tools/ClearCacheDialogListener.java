/*
 * Dialog button callback that starts ClearCacheRunnable on a new thread, keeping folder deletion
 * off the main thread; the which argument is not checked.
 */
package com.android.tools;

import android.content.DialogInterface;

import com.mellevia.study.activity.SettingActivity;

public class ClearCacheDialogListener implements DialogInterface.OnClickListener {
    final SettingActivity activity;

    public ClearCacheDialogListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        new Thread(new ClearCacheRunnable(this)).start();
    }
}
