/*
 * When the student logout request fails, the client still logs out locally: it blanks the
 * in-memory and stored token, opens NoLoginActivity and finishes the other tracked activities.
 */
package com.android.tools;

import android.content.Intent;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.MainStudentActivity;
import com.mellevia.study.activity.NoLoginActivity;

public class MainStudentLogoutErrorListener implements Response.ErrorListener {
  final MainStudentActivity activity;

  public MainStudentLogoutErrorListener(MainStudentActivity activity) {
    this.activity = activity;
  }

  /**
   * Callback method that an error has been occurred with the provided error code and optional
   * user-readable message.
   */
  @Override
  public void onErrorResponse(VolleyError error) {
    AppApplication.userToken = "";
    DeviceHelper.putStringPref(MainStudentActivity.getContext(activity), "com.pingshifen.student.UserToken", "");
    // The start must come before finishAllExcept, so that NoLoginActivity is the activity spared
    // and the app keeps a screen.
    activity.startActivity(new Intent(MainStudentActivity.getContext(activity), NoLoginActivity.class));
    ActivityStack.finishAllExcept(NoLoginActivity.class.getName());
  }
}
