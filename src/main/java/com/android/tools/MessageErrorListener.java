/*
 * Volley error handler for MessageActivity: when a request fails, it sets the message adapter's
 * list to null and ends the pull-to-refresh, so the refresh spinner does not keep running after
 * the failure.
 */
package com.android.tools;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mellevia.study.activity.MessageActivity;

public class MessageErrorListener implements Response.ErrorListener {

    final MessageActivity activity;

    public MessageErrorListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        MessageActivity.getMsgAdpter(activity).setMessages(null);
        MessageActivity.getPtrFrame(activity).refreshComplete();
    }
}
