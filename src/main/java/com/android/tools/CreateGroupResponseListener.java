/*
 * Handles the server's reply to a create-group request. It hides the loading dialog and parses the
 * body as a ServerResponse with String data. On status 0 it records the server time, finishes the
 * activity and broadcasts a completion intent. Any other status shows the data string as a short
 * toast.
 */
package com.android.tools;

import android.content.Context;
import android.content.Intent;

import com.android.volley.Response;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.CreateGroupActivity;

public class CreateGroupResponseListener implements Response.Listener{

    final CreateGroupActivity activity;

    public CreateGroupResponseListener(CreateGroupActivity activity) {
        this.activity = activity;
    }

    @Override public void onResponse(Object response) {
        // The cast assumes Volley hands over the body as a String.
        handleResponse((String) response);
    }

    public void handleResponse(String response) {
        ProgressDialogHelper.dismissLoading();
        JsonParser parser = new JsonParser();
        ServerResponse<String> feedback = parser.fromJson(response, new CreateGroupResponseType(
                CreateGroupResponseListener.this).getType());
        if(feedback.getStatus() == 0){
            // A server time of 0 leaves the shared AppApplication.serverTime unchanged.
            if (feedback.getServerTime() != 0L) {
                AppApplication.serverTime = feedback.getServerTime();
            }
            this.activity.finish();

            // The context is read after finish(). This still works because finish only schedules
            // teardown and does not destroy the activity at once.
            Context context = CreateGroupActivity.getContext(this.activity);
            Intent intent = new Intent("com.pingshifen.student.create_group_complete");
            context.sendBroadcast(intent);
        } else {
            //提示返回的错误
            MessageHelper.showShortToast(CreateGroupActivity.getContext(this.activity), feedback.getData());
        }
    }

}
