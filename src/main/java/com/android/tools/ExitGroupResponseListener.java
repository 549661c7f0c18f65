/*
 * Handles a Volley string reply that is parsed through ExitResponseType into a ServerResponse. On
 * status 0 it updates the app-wide server time and finishes every tracked activity except
 * MainStudentActivity. The response data is then shown as a short toast.
 */
package com.android.tools;

import com.android.volley.Response;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.GroupMoreActivity;
import com.mellevia.study.activity.MainStudentActivity;

public class ExitGroupResponseListener implements Response.Listener<String> {
    final GroupMoreActivity activity;

    public ExitGroupResponseListener(GroupMoreActivity groupMoreActivity) {
        activity = groupMoreActivity;
    }

    public void handleExitResponse(String stringResult) {
        // Loading is dismissed before parsing, so the dialog closes even when parsing throws.
        ProgressDialogHelper.dismissLoading();
        try {
            JsonParser jsonParser = new JsonParser();
            ServerResponse response = jsonParser.fromJson(stringResult, new ExitResponseType(this).getType());
            if (response.getStatus() == 0) {
                // A server time of 0 leaves AppApplication.serverTime unchanged.
                if (response.getServerTime() != 0) {
                    AppApplication.serverTime = response.getServerTime();
                }
                ActivityStack.finishAllExcept(MainStudentActivity.class.getName());
            }
            // Runs for non-zero statuses too, so the server's text appears whether or not the
            // request succeeded; an exception skips it.
            MessageHelper.showShortToast(GroupMoreActivity.getContext(activity), (String) response.getData());
        } catch (Exception e) {
        }
    }

    @Override
    public void onResponse(String s) {
        handleExitResponse(s);
    }
}
