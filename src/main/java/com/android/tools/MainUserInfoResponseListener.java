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
    // Unlike the login listener, there is no try/catch here, so a parse failure or a null result
    // throws out of onResponse.
    ServerResponse<UserInfoModel> result = new JsonParser().fromJson(response, new MainUserInfoTypeToken(this).getType());
    if (result.getStatus() == 0) {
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
