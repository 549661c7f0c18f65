/*
 * Handles the login reply: it parses a ServerResponse<String> and, on status 0, stores any
 * non-zero server time and triggers the activity's auto refresh. It then toasts the data string
 * whatever the status.
 */
package com.android.tools;

import com.android.volley.Response;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.MainActivity;

public class MainLoginResponseListener implements Response.Listener {
  final MainActivity activity;

  public MainLoginResponseListener(MainActivity activity) {
    this.activity = activity;
  }

  /**
   * Callback method that includes all of the response data.
   */
  public void handleResponse(String response) {
    // A parse or display exception is swallowed, and in that case no toast appears.
    try {
      ServerResponse<String> result = new JsonParser().fromJson(response, new MainLoginTypeToken(this).getType());
      if (result.getStatus() == 0) {
        if (result.getServerTime() != 0) {
          AppApplication.serverTime = result.getServerTime();
        }
        activity.autoRefresh();
      }
      // Runs for every parsed status, so a non-zero status also produces a toast.
      MessageHelper.showShortToast(MainActivity.getContext(activity), result.getData());
    } catch (Exception e) {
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
