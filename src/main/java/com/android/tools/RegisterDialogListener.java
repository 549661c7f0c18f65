package com.android.tools;

import android.content.DialogInterface;
import android.content.Intent;

import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.RegisterActivity;

/**
 * Positive-button handler for the trial registration prompt: it dismisses the dialog, clears the
 * stored user token, opens RegisterActivity from the current activity and finishes every other
 * tracked activity.
 */
class RegisterDialogListener implements DialogInterface.OnClickListener {
    final ApiRequest request;

    RegisterDialogListener(ApiRequest request) {
        this.request = request;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        AppApplication.userToken = "";
        try {
            ActivityStack.getCurrentActivity().startActivity(
                    new Intent(AppApplication.getInstance(), RegisterActivity.class));
            // Runs after startActivity and skips the RegisterActivity key; if there is no current
            // activity, the exception is logged and nothing is finished.
            ActivityStack.finishAllExcept(RegisterActivity.class.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
