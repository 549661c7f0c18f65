/*
 * Volley error callback tied to a MessageActivity; a failed request causes no visible change and
 * no retry.
 */
package com.android.tools;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mellevia.study.activity.MessageActivity;

public class MessageDetailErrorListener implements Response.ErrorListener{
    final MessageActivity activity;
    public MessageDetailErrorListener(MessageActivity activity){
        this.activity=activity;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
