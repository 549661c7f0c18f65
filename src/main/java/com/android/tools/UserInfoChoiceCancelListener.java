/*
 * Cancels the dialog when its button is clicked. Unlike dismiss(), cancel() also notifies any
 * cancel listener set on the dialog. The stored activity is not read.
 */
package com.android.tools;

import android.content.DialogInterface;

import com.mellevia.study.activity.UserInfoActivity;

public class UserInfoChoiceCancelListener implements DialogInterface.OnClickListener {

    final UserInfoActivity activity;

    public UserInfoChoiceCancelListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
