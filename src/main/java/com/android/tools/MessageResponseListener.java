/*
 * Handles the string reply to a MessageActivity request. It closes the loading dialog, parses the
 * body as a ServerResponse<String> and, on status 0, asks the activity to reload its list. Any
 * other status shows the data text as a short toast. A parse failure is only printed.
 */
package com.android.tools;

import com.android.volley.Response;
import com.mellevia.study.activity.MessageActivity;

public class MessageResponseListener implements Response.Listener {

    final MessageActivity activity;

    public MessageResponseListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String responseString = (String) response;
        handleResponse(responseString);
    }

    public void handleResponse(String responseString) {
        // The dialog is closed before parsing, so it also goes away when the parse throws.
        ProgressDialogHelper.dismissLoading();
        try {
            final ServerResponse<String> resp = new JsonParser().fromJson(responseString, new MessageResponseType(this).getType());
            if (resp.getStatus() == 0) {
                activity.refreshList();
            } else {
                MessageHelper.showShortToast(MessageActivity.getContext(activity), resp.getData());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
