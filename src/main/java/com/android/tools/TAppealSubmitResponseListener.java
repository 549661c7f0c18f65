/*
 * Handles the TAppeal submit reply. It closes the loading dialog and parses a
 * ServerResponse<String>. On success it broadcasts the completion action and closes the screen;
 * otherwise it shows the returned data string as a toast.
 */
package com.android.tools;

import android.content.Intent;

import com.android.volley.Response;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.TAppealActivity;

public class TAppealSubmitResponseListener implements Response.Listener {

    final TAppealActivity activity;

    public TAppealSubmitResponseListener(TAppealActivity activity) {
        this.activity = activity;
    }

    public void handleResponse(String response) {
        // Dismissed before parsing, so the dialog closes whatever the reply holds.
        ProgressDialogHelper.dismissLoading();
        JsonParser parser = new JsonParser();
        final ServerResponse<String> serverResponse = parser.fromJson(response, new TAppealSubmitTypeToken(this).getType());
        if(serverResponse.getStatus() == 0) {
            if(serverResponse.getServerTime() != 0l) {
                AppApplication.serverTime = serverResponse.getServerTime();
            }
            // Sent before finish, so receivers registered for the completion action learn of the
            // submission even though this screen closes.
            TAppealActivity.getContext(activity).sendBroadcast(new Intent("com.pingshifen.student.t_appeal_complete"));
            activity.finish();
        } else {
            MessageHelper.showShortToast(TAppealActivity.getContext(activity), serverResponse.getData());
        }
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((String) response);
    }
}
