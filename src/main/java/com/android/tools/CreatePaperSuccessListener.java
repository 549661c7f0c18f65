/*
 * Parses the create-paper response into a ServerResponse. Status 0 records the server time,
 * broadcasts completion, finishes this screen and the picking screen found in ActivityStack by
 * class name; any other status shows the data as a toast.
 */
package com.android.tools;

import android.content.Intent;

import com.android.volley.Response;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.ExercisesVosActivity;
import com.mellevia.study.activity.PublishPaperVosActivity;

/**
 * Handles the create-paper response of a hand-picked paper and closes both the exercise and the
 * question-picking screens on success.
 */
public class CreatePaperSuccessListener implements Response.Listener<String> {
    final ExercisesVosActivity activity;

    public CreatePaperSuccessListener(ExercisesVosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        // The loading dialog closes before parsing, so it is gone whatever the response holds.
        ProgressDialogHelper.dismissLoading();
        ServerResponse baseResponse = new JsonParser().fromJson(response, ServerResponse.class);
        if (baseResponse.getStatus() == 0) {
            // A zero server time counts as absent and keeps the last stored value.
            if (baseResponse.getServerTime() != 0) {
                AppApplication.serverTime = baseResponse.getServerTime();
            }
            ExercisesVosActivity.getContext(activity).sendBroadcast(new Intent("com.pingshifen.student.create_paper_complete"));
            activity.finish();
            ActivityStack.finishActivity(PublishPaperVosActivity.class.getName());
        } else {
            // On failure the data field carries the message text shown to the user.
            MessageHelper.showShortToast(ExercisesVosActivity.getContext(activity), (String) baseResponse.getData());
        }
    }
}
