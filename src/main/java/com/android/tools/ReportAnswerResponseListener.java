/*
 * Handles the report reply: the spinner is dismissed, then status 0 stores any server time and
 * shows a fixed message in a long toast, while other statuses show the reply data in a short
 * toast.
 */
package com.android.tools;

import com.android.volley.Response;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.ExercisesAnswerActivity;

public class ReportAnswerResponseListener implements Response.Listener<String> {
    final ExercisesAnswerActivity activity;

    public ReportAnswerResponseListener(ExercisesAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        ProgressDialogHelper.dismissLoading();
        // The response is not wrapped in try, unlike the detail listeners.
        ServerResponse<String> baseResponse = new JsonParser().fromJson(response, new ReportAnswerTypeToken(this).getType());
        if (baseResponse.getStatus() == 0) {
            if (baseResponse.getServerTime() != 0) {
                AppApplication.serverTime = baseResponse.getServerTime();
            }
            MessageHelper.showLongToast(ExercisesAnswerActivity.getContext(activity), "上报成功!我们会尽快解决此问题,感谢您的支持!");
        } else {
            MessageHelper.showShortToast(ExercisesAnswerActivity.getContext(activity), baseResponse.getData());
        }
    }
}
