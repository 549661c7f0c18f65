/*
 * Handles the mark-read reply for one message. On status 0 the model is flagged read and the
 * adapter redrawn; otherwise the data string is shown as a toast.
 */
package com.android.tools;

import com.android.volley.Response;
import com.mellevia.study.activity.MessageActivity;
import com.mellevia.study.data.model.MessageModel;

public class MessageMarkReadResponseListener implements Response.Listener {
  final MessageActivity activity;
  final MessageModel message;

  public MessageMarkReadResponseListener(MessageActivity activity, MessageModel message) {
    this.activity = activity;
    this.message = message;
  }

  /**
   * Callback method that includes all of the response data.
   */
  public void handleResponse(String response) {
    // The loading dialog is dismissed before parsing, so it closes even when parsing throws.
    ProgressDialogHelper.dismissLoading();
    try {
      ServerResponse<String> result = new JsonParser().fromJson(response, new MessageMarkReadTypeToken(this).getType());
      if (result.getStatus() == 0) {
        // The change is made on the shared model instance, so notifyDataSetChanged redraws that
        // row as read without a reload.
        message.setIsRead(1);
        MessageActivity.getMsgAdpter(activity).notifyDataSetChanged();
      } else {
        MessageHelper.showShortToast(MessageActivity.getContext(activity), result.getData());
      }
    } catch (Exception e) {
      // A parse failure only prints a stack trace, and the message stays unread.
      e.printStackTrace();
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
