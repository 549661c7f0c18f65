/*
 * Handles the server's reply to a question-correct report. It closes the loading dialog, parses
 * the reply as a ServerResponse, and on status 0 records the server clock. It then shows a toast
 * through the owning exercises screen.
 */
package com.android.tools;

import com.android.volley.Response;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.ExercisesVosActivity;

/**
 * Reply to the question-correct report: status 0 thanks the user, any other status toasts the
 * reply's data.
 */
public class LoadQuestionSuccessListener implements Response.Listener<String> {
    final ExercisesVosActivity activity;

    public LoadQuestionSuccessListener(ExercisesVosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        ProgressDialogHelper.dismissLoading();
        ServerResponse feedback = new JsonParser().fromJson(response, ServerResponse.class);
        if (feedback.getStatus() == 0) {
            // A zero server time means the reply carried none, so the last known value is kept.
            if (feedback.getServerTime() != 0L) {
                AppApplication.serverTime = feedback.getServerTime();
            }
            MessageHelper.showLongToast(ExercisesVosActivity.getContext(activity),
                    "上报成功!我们会尽快解决此问题,感谢您的支持!");
        } else {
            MessageHelper.showShortToast(ExercisesVosActivity.getContext(activity), (String) feedback.getData());
        }
    }
}
