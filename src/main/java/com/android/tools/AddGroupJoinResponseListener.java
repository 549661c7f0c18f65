/*
 * Handles the server reply to a group-join request. It closes the loading dialog and parses the
 * JSON into a ServerResponse<String>. On status 0 it broadcasts that the join is complete and
 * closes the activity; on any other status it shows the reply's data as a toast.
 */
package com.android.tools;

import android.content.Intent;

import com.android.volley.Response;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.AddGroupActivity;

public class AddGroupJoinResponseListener implements Response.Listener<String> {

    final AddGroupActivity activity;

    public AddGroupJoinResponseListener (AddGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String jsonString) {
        // Dismissed before parsing, so the dialog closes whatever the status is.
        ProgressDialogHelper.dismissLoading();
        ServerResponse<String> response =
                new JsonParser().fromJson(jsonString, new AddGroupJoinTypeToken(this).getType());
        if (response.getStatus() == 0) {
            if (response.getServerTime() != 0) {
                // update the server time only when the response carries one
                AppApplication.serverTime = response.getServerTime();
            }

            AddGroupActivity.getContext(activity).sendBroadcast(
                    new Intent("com.pingshifen.student.join_group_complete"));
            activity.finish();

        } else {
            // On a non-zero status the data string is the text the user sees.
            MessageHelper.showShortToast(
                    AddGroupActivity.getContext(activity), response.getData());
        }

    }
}
