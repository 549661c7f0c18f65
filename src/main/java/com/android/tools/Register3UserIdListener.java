/*
 * Reads a Volley reply with the ServerResponse shape and copies its server time into
 * AppApplication. It does this only when the status is 0 and the time is nonzero. Nothing else
 * from the reply is used.
 */
package com.android.tools;

import com.android.volley.Response;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.Register3Activity;

public class Register3UserIdListener
implements Response.Listener<String> {
    final Register3Activity activity;

    public Register3UserIdListener(Register3Activity register3Activity) {
        this.activity = register3Activity;
    }

    public void handleUserId(String string) {
        ServerResponse<String> result = (ServerResponse)new JsonParser().fromJson(string, new Register3UserIdType(this).getType());
        if (result.getStatus() == 0 && result.getServerTime() != 0L) {
            AppApplication.serverTime = result.getServerTime();
        }
    }

    @Override
    public void onResponse(String string) {
        this.handleUserId(string);
    }

}
