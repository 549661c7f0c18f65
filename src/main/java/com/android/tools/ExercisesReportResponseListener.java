/*
 * Handles the reply to a question report. It hides the loading dialog and parses
 * ServerResponse<String>. On status 0 it updates the server time and shows a fixed thank-you
 * message as a long toast. Any other status shows the server's data string as a short toast.
 */
package com.android.tools;

import com.android.volley.Response;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.ExercisesActivity;

public class ExercisesReportResponseListener implements Response.Listener {

    final ExercisesActivity activity;

    public ExercisesReportResponseListener(ExercisesActivity activity) {
        this.activity = activity;
    }

    @Override public void onResponse(Object response) {
        handleResponse((String) response);
    }

    public void handleResponse(String response) {
        ProgressDialogHelper.dismissLoading();
        JsonParser parser = new JsonParser();
        ServerResponse<String> feedback = parser.fromJson(response,
                new ExercisesReportResponseType(ExercisesReportResponseListener.this)
                        .getType());
        // Unlike the post listeners, this parse is not wrapped in a try block, so a malformed body
        // throws out of the callback.
        if (feedback.getStatus() == 0) {
            if (feedback.getServerTime() != 0L) {
                AppApplication.serverTime = feedback.getServerTime();
            }
            MessageHelper.showLongToast(ExercisesActivity.getContext(this.activity),
                    "上报成功!我们会尽快解决此问题,感谢您的支持!");
        } else {
            // 提示返回的错误
            MessageHelper.showShortToast(ExercisesActivity.getContext(this.activity),
                    feedback.getData());
        }
    }

}
