/*
 * Handles the reply to creating a forum. It closes the loading dialog and parses a
 * ServerResponse<String>. On status 0 it broadcasts completion and closes the activity; on any
 * other status it shows the reply's data in a toast.
 */
package com.android.tools;

import android.content.Intent;

import com.android.volley.Response;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.CreateForumActivity;

public class CreateForumResponseListener implements Response.Listener<String> {

    final CreateForumActivity activity;

    public CreateForumResponseListener (CreateForumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String jsonString) {
        // Dismissed before parsing, so the dialog closes for every status.
        ProgressDialogHelper.dismissLoading();
        ServerResponse<String> response =
                new JsonParser().fromJson(jsonString,
                        new CreateForumTypeToken(this).getType());
        if (response.getStatus() == 0) {
            if (response.getServerTime() != 0) {
                // update the server time only when the response carries one
                AppApplication.serverTime = response.getServerTime();
            }

            CreateForumActivity.getContext(activity).sendBroadcast(
                    new Intent("com.pingshifen.student.create_forum_complete"));
            activity.finish();
        } else {
            // On a non-zero status the data string is the text shown to the user.
            MessageHelper.showShortToast(
                    CreateForumActivity.getContext(activity), response.getData());
        }
    }
}
