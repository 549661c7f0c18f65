/*
 * Logout button handler. It clears the user token both in memory and in the stored preference,
 * opens NoLoginActivity, asks ActivityStack to finish the other activities, keeping that one by
 * class name, and then dismisses the dialog.
 */
package com.android.tools;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.NoLoginActivity;

final class LogoutClickListener implements DialogInterface.OnClickListener {
    final Context context;

    LogoutClickListener(Context context) {
        this.context = context;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        // Both copies are emptied, so a later read of either one finds no token.
        AppApplication.userToken = "";
        DeviceHelper.putStringPref(this.context, "com.pingshifen.student.UserToken", "");
        this.context.startActivity(new Intent(this.context, NoLoginActivity.class));
        ActivityStack.finishAllExcept(NoLoginActivity.class.getName());
        dialog.dismiss();
    }
}
