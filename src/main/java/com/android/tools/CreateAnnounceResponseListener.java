/*
 * Handles the reply to creating a group announcement. After closing the loading dialog it parses a
 * ServerResponse<String>. On status 0 it records the server time, broadcasts completion and closes
 * the activity; otherwise it toasts the reply's data.
 */
package com.android.tools;

import android.content.Intent;

import com.android.volley.Response;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.CreateAnnounceActivity;

public class CreateAnnounceResponseListener implements Response.Listener<String> {

    final CreateAnnounceActivity activity;

    public CreateAnnounceResponseListener(CreateAnnounceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String jsonString) {
        // Outside the try block, so the dialog closes even when parsing fails.
        ProgressDialogHelper.dismissLoading();
        // Any exception from parsing or handling is caught and dropped, which leaves the activity
        // open.
        try {
            ServerResponse<String> response =
                    new JsonParser().fromJson(jsonString,
                            new CreateAnnounceTypeToken(this).getType());
            if (response.getStatus() == 0) {
                if (response.getServerTime() != 0) {
                    // update the server time only when the response carries one
                    AppApplication.serverTime = response.getServerTime();
                }

                CreateAnnounceActivity.getContext(activity).sendBroadcast(
                        new Intent("com.pingshifen.student.create_group_announce_complete"));
                activity.finish();
            } else {
                MessageHelper.showShortToast(
                        CreateAnnounceActivity.getContext(activity), response.getData());
            }
        } catch (Exception ex) {

        }

    }
}
