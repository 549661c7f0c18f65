/*
 * Cancel button of the email authentication dialog: it only dismisses the dialog, sends no request
 * and leaves the activity open.
 */
package com.android.tools;

import android.content.DialogInterface;

import com.mellevia.study.activity.UserAuthEmailActivity;

public class EmailAuthCancelListener implements DialogInterface.OnClickListener {
    
    final UserAuthEmailActivity activity;

    public EmailAuthCancelListener(UserAuthEmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
