/*
 * Even when the logout request fails, the client logs out locally: it blanks the in-memory and
 * stored user token, opens NoLoginActivity and finishes the tracked activities except that one.
 */
package com.android.tools;

import android.content.Intent;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.MainActivity;
import com.mellevia.study.activity.NoLoginActivity;

public class MainLogoutErrorListener implements Response.ErrorListener {
  final MainActivity activity;

  public MainLogoutErrorListener(MainActivity activity) {
    this.activity = activity;
  }

  /**
   * Callback method that an error has been occurred with the provided error code and optional
   * user-readable message.
   */
  @Override
  public void onErrorResponse(VolleyError error) {
    AppApplication.userToken = "";
    DeviceHelper.putStringPref(MainActivity.getContext(activity), "com.pingshifen.student.UserToken", "");
    // NoLoginActivity is started before the stack is cleared, and its class name is the one
    // excluded from finishAllExcept, so it stays open.
    activity.startActivity(new Intent(MainActivity.getContext(activity), NoLoginActivity.class));
    ActivityStack.finishAllExcept(NoLoginActivity.class.getName());
  }
}
