/*
 * Cancel button of the stop-sign-in confirmation. It only closes the dialog, so no stop request is
 * sent and the form stays as it was.
 */
package com.android.tools;

import android.content.DialogInterface;

import com.mellevia.study.activity.TSignActivity;

public class SignStopCancelListener implements DialogInterface.OnClickListener {
    final TSignActivity activity;

    public SignStopCancelListener(TSignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
