/*
 * Parses a group-list JSON reply, updates the shared server time and MainActivity's adapter, then
 * ends the pull-to-refresh. On status 0 the parsed groups replace the adapter contents, and any
 * exception clears them with setGroups(null).
 */
package com.android.tools;

import com.android.volley.Response;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.MainActivity;
import com.mellevia.study.data.model.GroupModel;

import java.util.List;

public class MainGroupListResponseListener implements Response.Listener {
  final MainActivity activity;

  public MainGroupListResponseListener(MainActivity activity) {
    this.activity = activity;
  }

  /**
   * Callback method that includes all of the response data.
   */
  public void handleResponse(String response) {
    try {
      ServerResponse<List<GroupModel>> result = new JsonParser().fromJson(response, new MainGroupListTypeToken(this).getType());
      if (result.getStatus() == 0) {
        // A server time of 0 is treated as absent, so the previously stored value is kept.
        if (result.getServerTime() != 0) {
          AppApplication.serverTime = result.getServerTime();
        }
        MainActivity.getAdapter(activity).setGroups(result.getData());
      }
    } catch (Exception e) {
      MainActivity.getAdapter(activity).setGroups(null);
    }
    // Reached after success, a non-zero status or a caught exception, so the refresh spinner stops
    // in each case.
    MainActivity.getRefreshLayout(activity).refreshComplete();
  }

  /**
   * Gets called when a response is available.
   */
  @Override
  public void onResponse(Object response) {
    handleResponse((String) response);
  }
}
