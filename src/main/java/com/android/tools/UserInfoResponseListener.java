/*
 * Parses the user info reply, makes it the app-wide user info, saves it as JSON in preferences and
 * refreshes the auth status on the task screen.
 */
package com.android.tools;

import com.android.volley.Response;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.TaskActivity;
import com.mellevia.study.data.model.UserInfoModel;

public class UserInfoResponseListener implements Response.Listener<String> {
    
    final TaskActivity activity;

    public UserInfoResponseListener(TaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        JsonParser paser1 = new JsonParser();
        ServerResponse<UserInfoModel> res;
        // A runtime failure during parsing returns silently and leaves the stored info as it was.
        try {
            res = paser1.fromJson(response, new UserInfoTypeToken(this).getType());
        } catch (RuntimeException e) {
            return;
        }
        // A null result or a non-zero status changes nothing.
        if (res != null && res.getStatus() == 0) {
            AppApplication.userInfo = res.getData();
            JsonParser paser2 = new JsonParser();
            String json = paser2.toJson(AppApplication.userInfo);
            // The info is saved as JSON under a fixed preference key, after the in-memory copy has
            // been set.
            DeviceHelper.putStringPref(TaskActivity.getContext(activity), "com.pingshifen.student.UserInfo", json);
            TaskActivity.callUpdateAuthStatus(activity);
        }
    }
}
