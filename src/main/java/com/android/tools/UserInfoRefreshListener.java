/*
 * Handles the reply to a user info save. It closes the loading dialog and parses the JSON into a
 * ServerResponse whose data is a String. On status 0 it may store a new token, refreshes the
 * activity and broadcasts userinfo_update_complete. On any other status it shows the data as a
 * toast. The requestCode passed to the constructor decides whether the data is a token.
 */
package com.android.tools;

import android.content.Intent;

import com.android.volley.Response;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.UserInfoActivity;

public class UserInfoRefreshListener implements Response.Listener<String> {

    final UserInfoActivity activity;
    final int requestCode;

    public UserInfoRefreshListener(UserInfoActivity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    public void handleRefreshResult(String response) {
        ProgressDialogHelper.dismissLoading();
        JsonParser jsonParser = new JsonParser();
        ServerResponse<String> bonusWrapper = jsonParser.fromJson(response,
                new UserInfoRefreshTypeToken(this).getType());
        if (bonusWrapper.getStatus() == 0) {
            if(bonusWrapper.getServerTime() != 0) {
                // A server time of 0 counts as absent and keeps the previous global value.
                AppApplication.serverTime = bonusWrapper.getServerTime();
            }
            // For example, a code of 21 saves the data under the UserToken preference and in
            // AppApplication.userToken. A code of 20 or below skips this step.
            if(requestCode > 20) { // 请求码大于20时，返回数据为新的token
                DeviceHelper.putStringPref(UserInfoActivity.getContext(activity), "com.pingshifen.student.UserToken",
                        bonusWrapper.getData());
                AppApplication.userToken = bonusWrapper.getData();
            }
            // The token is stored before the refresh and the broadcast, so both see the new value.
            UserInfoActivity.refreshUserInfo(activity);
            UserInfoActivity.getContext(activity).sendBroadcast(new Intent("com.pingshifen.student.userinfo_update_complete"));
        } else {
            MessageHelper.showShortToast(UserInfoActivity.getContext(activity), bonusWrapper.getData());
        } // end of if-else
    }

    @Override
    public void onResponse(String response) {
        handleRefreshResult(response);
    }
}
