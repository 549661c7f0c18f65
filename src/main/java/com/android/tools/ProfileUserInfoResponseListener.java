/*
 * Takes the reply to the profile screen's user-info request and parses it as
 * ServerResponse<UserInfoModel> through ProfileUserInfoTypeToken. On success the result becomes
 * the app-wide user info, is saved to preferences and is redrawn on the profile. onResponse only
 * delegates to handleUserInfo.
 */
package com.android.tools;

import com.android.volley.Response;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.UserInfoActivity;
import com.mellevia.study.data.model.UserInfoModel;

public class ProfileUserInfoResponseListener implements Response.Listener<String> {

    final UserInfoActivity activity;

    public ProfileUserInfoResponseListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    public void handleUserInfo(String response) {
        JsonParser jsonParser = new JsonParser();
        ServerResponse<UserInfoModel> bonusWrapper;
        try {
            bonusWrapper = jsonParser.fromJson(response, new ProfileUserInfoTypeToken(this).getType());
        } catch (RuntimeException e) {
            return;
        }
        // On status 0 the global user info is replaced, cached as JSON in preferences, then shown.
        // Other statuses are ignored.
        if (bonusWrapper != null && bonusWrapper.getStatus() == 0) {
            AppApplication.userInfo = bonusWrapper.getData();
            // The JSON stored here is the parsed model serialized again, not the raw reply, so
            // only the data part is kept.
            DeviceHelper.putStringPref(UserInfoActivity.getContext(activity), "com.pingshifen.student.UserInfo",
                    new JsonParser().toJson(AppApplication.userInfo));
            UserInfoActivity.refreshUserInfo(activity);
        }
    }

    @Override
    public void onResponse(String response) {
        handleUserInfo(response);
    }
}
