/*
 * Saves the gender picked in a list dialog. It dismisses the dialog, stores the index plus one (0
 * becomes 1, 1 becomes 2) on the global user info, then calls requestSaveGender with 10.
 */
package com.android.tools;

import android.content.DialogInterface;

import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.UserInfoActivity;

public class UserInfoChoiceListener implements DialogInterface.OnClickListener {

    final UserInfoActivity activity;

    public UserInfoChoiceListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        AppApplication.userInfo.setGender(i+1);
        UserInfoActivity.requestSaveGender(activity, 10);
    }
}
