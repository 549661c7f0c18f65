/*
 * Handles the evaluation reply: the spinner is dismissed first, then status 0 stores any server
 * time, broadcasts eva_complete and finishes the activity, while any other status toasts the reply
 * data.
 */
package com.android.tools;

import android.content.Intent;

import com.android.volley.Response;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.ExercisesAnswerActivity;

public class EvaResponseListener implements Response.Listener<String> {
    final ExercisesAnswerActivity activity;

    public EvaResponseListener(ExercisesAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        ProgressDialogHelper.dismissLoading();
        // EvaTypeToken supplies the generic ServerResponse<String> type for parsing.
        ServerResponse<String> baseResponse = new JsonParser().fromJson(response, new EvaTypeToken(this).getType());
        if (baseResponse.getStatus() == 0) {
            if (baseResponse.getServerTime() != 0) {
                AppApplication.serverTime = baseResponse.getServerTime();
            }
            // Listeners for eva_complete are told before this screen is finished.
            ExercisesAnswerActivity.getContext(activity).sendBroadcast(new Intent("com.pingshifen.student.eva_complete"));
            activity.finish();
        } else {
            MessageHelper.showShortToast(ExercisesAnswerActivity.getContext(activity), baseResponse.getData());
        }
    }
}
