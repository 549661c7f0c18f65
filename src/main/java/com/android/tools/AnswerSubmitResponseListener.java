/*
 * Handles the submit reply: on status 0 it clears locally kept answer records for the paper,
 * empties the adapter, broadcasts completion, flags the records as saved and closes the screen;
 * otherwise the reply data is shown as a toast.
 */
package com.android.tools;

import android.content.Intent;

import com.android.volley.Response;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.ExercisesAnswerActivity;

public class AnswerSubmitResponseListener implements Response.Listener<String> {
    final ExercisesAnswerActivity activity;

    public AnswerSubmitResponseListener(ExercisesAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        // The loading dialog is dismissed before parsing, so it goes away for failing statuses
        // too.
        ProgressDialogHelper.dismissLoading();
        ServerResponse<String> baseResponse = new JsonParser().fromJson(response, new AnswerSubmitTypeToken(this).getType());
        if (baseResponse.getStatus() == 0) {
            if (baseResponse.getServerTime() != 0) {
                AppApplication.serverTime = baseResponse.getServerTime();
            }
            // Records are cleared by the loaded paper's id, so getPaperDetail must already be set
            // when this reply arrives.
            AnswerRecordManager.getInstance(ExercisesAnswerActivity.getContext(activity)).clearRecords(ExercisesAnswerActivity.getPaperDetail(activity).getId());
            ExercisesAnswerActivity.getExercisesAdapter(activity).setExercises(null);
            ExercisesAnswerActivity.getContext(activity).sendBroadcast(new Intent("com.pingshifen.student.answer_complete"));
            ExercisesAnswerActivity.setRecordsSaved(activity, true);
            activity.finish();
        } else {
            // On failure the data field holds the server's message text.
            MessageHelper.showShortToast(ExercisesAnswerActivity.getContext(activity), baseResponse.getData());
        }
    }
}
