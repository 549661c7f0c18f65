/*
 * Handles the reply to an error report sent from the question detail screen. The reply is parsed
 * as a ServerResponse with String data. Status 0 stores the server time when it is non-zero and
 * shows a long thank-you toast; any other status shows the data string as a short toast.
 */
package com.android.tools;

import com.android.volley.Response;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.QuestionDetailActivity;

public class QuestionDetailReportResponseListener implements Response.Listener {
    final QuestionDetailActivity activity;

    public QuestionDetailReportResponseListener(QuestionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object result) {
        this.handleReportResponse((String) result);
    }

    public void handleReportResponse(String response) {
        // Dismissal comes before parsing, so the loading dialog closes even if parsing throws.
        ProgressDialogHelper.dismissLoading();
        ServerResponse apiResponse = (ServerResponse) new JsonParser().fromJson(response, new QuestionDetailReportTypeToken(this).getType());
        if (apiResponse.getStatus() == 0) {
            if (apiResponse.getServerTime() != 0) {
                AppApplication.serverTime = apiResponse.getServerTime();
            }
            MessageHelper.showLongToast(QuestionDetailActivity.getContext(this.activity), "上报成功!我们会尽快解决此问题,感谢您的支持!");
        } else {
            MessageHelper.showShortToast(QuestionDetailActivity.getContext(this.activity), (String) apiResponse.getData());
        }
    }
}
