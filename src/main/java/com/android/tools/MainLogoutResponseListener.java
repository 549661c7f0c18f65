/*
 * On any logout reply, whose content is ignored, this hides the loading dialog and logs out
 * locally. It clears the token in memory and in preferences, starts NoLoginActivity and finishes
 * the other tracked activities.
 */
package com.android.tools;

import android.content.Intent;

import com.android.volley.Response;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.MainActivity;
import com.mellevia.study.activity.NoLoginActivity;

public class MainLogoutResponseListener implements Response.Listener {
  final MainActivity activity;

  public MainLogoutResponseListener(MainActivity activity) {
    this.activity = activity;
  }

  /**
   * Callback method that includes all of the response data.
   */
  public void handleResponse(String response) {
    ProgressDialogHelper.dismissLoading();
    AppApplication.userToken = "";
    DeviceHelper.putStringPref(MainActivity.getContext(activity), "com.pingshifen.student.UserToken", "");
    activity.startActivity(new Intent(MainActivity.getContext(activity), NoLoginActivity.class));
    ActivityStack.finishAllExcept(NoLoginActivity.class.getName());
  }

  /**
   * Gets called when a response is available.
   */
  @Override
  public void onResponse(Object response) {
    // The response must be a String, because the cast throws for any other type.
    handleResponse((String) response);
  }
}
