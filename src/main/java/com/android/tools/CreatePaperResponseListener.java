/*
 * Handles the create-paper reply from ExercisesActivity: on status 0 it broadcasts
 * create_paper_complete and closes both this screen and any open PublishPaperActivity; otherwise
 * the reply data appears as a short toast.
 */
package com.android.tools;

import android.content.Intent;

import com.android.volley.Response;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.ExercisesActivity;
import com.mellevia.study.activity.PublishPaperActivity;

public class CreatePaperResponseListener implements Response.Listener<String> {
    final ExercisesActivity activity;

    public CreatePaperResponseListener(ExercisesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        // Dismissed before parsing, so the spinner also disappears on a failing status.
        ProgressDialogHelper.dismissLoading();
        ServerResponse<String> baseResponse = new JsonParser().fromJson(response, new CreatePaperTypeToken(this).getType());
        if (baseResponse.getStatus() == 0) {
            if (baseResponse.getServerTime() != 0) {
                AppApplication.serverTime = baseResponse.getServerTime();
            }
            // The broadcast is sent before finishing, while the activity's context is still live.
            ExercisesActivity.getContext(activity).sendBroadcast(new Intent("com.pingshifen.student.create_paper_complete"));
            activity.finish();
            // ActivityStack looks the publish screen up by class name, so both screens in the flow
            // are closed.
            ActivityStack.finishActivity(PublishPaperActivity.class.getName());
        } else {
            MessageHelper.showShortToast(ExercisesActivity.getContext(activity), baseResponse.getData());
        }
    }
}
