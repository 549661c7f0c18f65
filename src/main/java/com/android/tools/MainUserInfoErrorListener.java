package com.android.tools;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mellevia.study.activity.MainActivity;

/**
 * User info request errors are ignored, and AppApplication.userInfo keeps its previous value.
 */
public class MainUserInfoErrorListener implements Response.ErrorListener {
  final MainActivity activity;

  public MainUserInfoErrorListener(MainActivity activity) {
    this.activity = activity;
  }

  /**
   * Callback method that an error has been occurred with the provided error code and optional
   * user-readable message.
   */
  @Override
  public void onErrorResponse(VolleyError error) {
  }
}
