/*
 * Handles the password reset reply. On success it drops the stored login token and returns the
 * user to the login screen with the other activities closed. On failure it shows the server's
 * message.
 */
package com.android.tools;

import android.content.Intent;

import com.android.volley.Response;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.LoginActivity;
import com.mellevia.study.activity.ResetPasswordActivity;

public class ResetPasswordResponseListener
implements Response.Listener<String> {
    final ResetPasswordActivity activity;

    public ResetPasswordResponseListener(ResetPasswordActivity resetPasswordActivity) {
        this.activity = resetPasswordActivity;
    }

    public void handleResetResponse(String string) {
        Intent intent;
        ServerResponse<String> result;
        // Dismissing the loading dialog first means it closes whatever the outcome.
        ProgressDialogHelper.dismissLoading();
        result = (ServerResponse<String>)new JsonParser().fromJson(string, new ResetPasswordResponseType(this).getType());
        // Any nonzero status is a failure, and the data string is shown as the toast text.
        if (result.getStatus() != 0) {
            MessageHelper.showShortToast(ResetPasswordActivity.getContext(this.activity), (String)result.getData());
            return;
        } else {
            if (result.getServerTime() != 0L) {
                AppApplication.serverTime = result.getServerTime();
            }
            // The token is cleared both in memory and in preferences, so a later start does not
            // reuse it.
            AppApplication.userToken = "";
            DeviceHelper.putStringPref(ResetPasswordActivity.getContext(this.activity), "com.pingshifen.student.UserToken", "");
            intent = new Intent(ResetPasswordActivity.getContext(this.activity), LoginActivity.class);
            this.activity.startActivity(intent);
            // LoginActivity is started before the others are finished, so the app always has a
            // screen to show. Every activity except LoginActivity is closed.
            ActivityStack.finishAllExcept(LoginActivity.class.getName());
        }
    }

    @Override
    public void onResponse(String string) {
        this.handleResetResponse(string);
    }

}
