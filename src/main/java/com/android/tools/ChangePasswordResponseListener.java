/*
 * Handles the change-password reply. It closes the loading dialog and parses a
 * ServerResponse<String>. On status 0 it records the server time, stores a new user token for some
 * request types, broadcasts that user info changed, toasts success and closes the screen. On any
 * other status it toasts the reply's data.
 */
package com.android.tools;

import android.content.Intent;

import com.android.volley.Response;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.ChangePasswordActivity;
import com.pingshifen.student.R;

public class ChangePasswordResponseListener implements Response.Listener<String> {
    final ChangePasswordActivity activity;
    /**
     * Chosen by the caller; values above 20 mark requests whose reply data is a new user token.
     */
    final int requestType;

    public ChangePasswordResponseListener (ChangePasswordActivity activity,
                                            int requestType) {
        this.activity = activity;
        this.requestType = requestType;
    }

    @Override
    public void onResponse(String jsonString) {
        ProgressDialogHelper.dismissLoading();

        ServerResponse<String> response = new JsonParser().fromJson(jsonString,
                new ChangePasswordTypeToken(this).getType());
        if (response.getStatus() == 0) {

            if (response.getServerTime() != 0) {
                // update the server time only when the response carries one
                AppApplication.serverTime = response.getServerTime();
            }

            // For example, requestType 21 saves the token, while 20 or less leaves it unchanged.
            // The preference is written before the in-memory copy.
            if (this.requestType > 20) {
                // User token needs to be updated
                DeviceHelper.putStringPref(ChangePasswordActivity.getContext(activity),
                        "com.pingshifen.student.UserToken", response.getData());
                AppApplication.userToken = response.getData();
            }

            ChangePasswordActivity.getContext(activity).sendBroadcast(
                    new Intent("com.pingshifen.student.userinfo_update_complete"));
            MessageHelper.showToastRes(ChangePasswordActivity.getContext(activity), R.string.setting_change_password_success);
            activity.finish();
        } else {
            MessageHelper.showShortToast(ChangePasswordActivity.getContext(activity),
                    response.getData());
        }

    }
}
