package com.android.tools;

import com.android.volley.Response;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.MainStudentActivity;
import com.mellevia.study.data.model.UserInfoModel;

public class MainStudentUserInfoResponseListener implements Response.Listener {
  final MainStudentActivity activity;

  public MainStudentUserInfoResponseListener(MainStudentActivity activity) {
    this.activity = activity;
  }

  /**
   * Callback method that includes all of the response data.
   */
  public void handleResponse(String response) {
    // A parse failure or a null result is ignored.
    ServerResponse<UserInfoModel> result;
    try {
      result = new JsonParser().fromJson(response, new MainStudentUserInfoTypeToken(this).getType());
    } catch (RuntimeException e) {
      return;
    }
    if (result != null && result.getStatus() == 0) {
      AppApplication.userInfo = result.getData();
      // Persists the same object that was just put in AppApplication.userInfo, before
      // updateUserInfo runs.
      DeviceHelper.putStringPref(MainStudentActivity.getContext(activity), "com.pingshifen.student.UserInfo", new JsonParser().toJson(AppApplication.userInfo));
      MainStudentActivity.bindUserInfo(activity);
    }
  }

  /**
   * Gets called when a response is available.
   */
  @Override
  public void onResponse(Object response) {
    handleResponse((String) response);
  }
}
