package com.android.tools;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mellevia.study.activity.MainActivity;

public class MainGroupListErrorListener implements Response.ErrorListener {
  final MainActivity activity;

  public MainGroupListErrorListener(MainActivity activity) {
    this.activity = activity;
  }

  /**
   * Callback method that an error has been occurred with the provided error code and optional
   * user-readable message.
   */
  @Override
  public void onErrorResponse(VolleyError error) {
    // Only stops the refresh indicator. The list keeps its previous contents and no message is
    // shown.
    MainActivity.getRefreshLayout(activity).refreshComplete();
  }
}
