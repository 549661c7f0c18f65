package com.android.tools;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mellevia.study.activity.MessageActivity;

/**
 * List request errors are ignored: no message is shown and the list is unchanged.
 */
public class MessageListErrorListener implements Response.ErrorListener {
  final MessageActivity activity;

  public MessageListErrorListener(MessageActivity activity) {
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
