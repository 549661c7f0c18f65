package com.android.tools;

import com.android.volley.Response;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.MainActivity;
import com.mellevia.study.data.model.UserInfoModel;

public class MainUserInfoResponseListener implements Response.Listener {
  final MainActivity activity;

  public MainUserInfoResponseListener(MainActivity activity) {
    this.activity = activity;
  }

  /**
   * Callback method that includes all of the response data.
   */
  public void handleResponse(String response) {
    // A parse failure or a null result is ignored here, so nothing throws out of onResponse.
    ServerResponse<UserInfoModel> result;
    try {
      result = new JsonParser().fromJson(response, new MainUserInfoTypeToken(this).getType());
    } catch (Exception e) {
      return;
    }
    if (result != null && result.getStatus() == 0) {
      AppApplication.userInfo = result.getData();
      // Persists the same object that was just put in AppApplication.userInfo, before the views
      // are rebound.
      DeviceHelper.putStringPref(MainActivity.getContext(activity), "com.pingshifen.student.UserInfo", new JsonParser().toJson(AppApplication.userInfo));
      MainActivity.callBindUserInfo(activity);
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
