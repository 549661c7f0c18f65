/*
 * Dialog button callback that only cancels the dialog, leaving the cache untouched; the which
 * argument is not checked.
 */
package com.android.tools;

import android.content.DialogInterface;

import com.mellevia.study.activity.SettingActivity;

public class SettingCancelListener implements DialogInterface.OnClickListener {
    final SettingActivity activity;

    public SettingCancelListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
