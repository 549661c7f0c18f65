/*
 * Handles the login response. Status 0 records the server time, saves the returned token, opens
 * MainStudentActivity and closes the login screen. Any other status shows the returned text.
 */
package com.android.tools;

import android.content.Intent;

import com.android.volley.Response;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.LoginActivity;
import com.mellevia.study.activity.MainStudentActivity;

public class LoginResponseListener implements Response.Listener {
    final LoginActivity activity;

    public LoginResponseListener(LoginActivity activity) {
        this.activity = activity;
    }

    public void handleLoginResponse(String response) {
        // Dismissed first so the loading dialog closes whatever the outcome.
        ProgressDialogHelper.dismissLoading();
        ServerResponse<String> apiResponse = new JsonParser().fromJson(response, new LoginTokenTypeToken(this).getType());
        if (apiResponse.getStatus() == 0) {
            if (apiResponse.getServerTime() != 0) {
                AppApplication.serverTime = apiResponse.getServerTime();
            }
            // The token is written to preferences and to AppApplication.userToken, so the stored
            // value and the in-memory value match.
            DeviceHelper.putStringPref(LoginActivity.getContext(activity), "com.pingshifen.student.UserToken", apiResponse.getData());
            AppApplication.userToken = apiResponse.getData();
            activity.startActivity(new Intent(LoginActivity.getContext(activity), MainStudentActivity.class));
            // Finishing login and returning here stops the failure branch below from also running.
            activity.finish();
            return;
        }
        // On a non-zero status the data field carries message text, which is both logged and
        // toasted.
        Logger.debug(LoginActivity.getTag(activity), apiResponse.getData());
        MessageHelper.showShortToast(LoginActivity.getContext(activity), apiResponse.getData());
    }

    @Override
    public void onResponse(Object response) {
        handleLoginResponse((String) response);
    }
}
