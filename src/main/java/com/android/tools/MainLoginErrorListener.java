package com.android.tools;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mellevia.study.activity.MainActivity;

/**
 * Login request errors are ignored: no message is shown and no state changes.
 */
public class MainLoginErrorListener implements Response.ErrorListener {
  final MainActivity activity;

  public MainLoginErrorListener(MainActivity activity) {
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
