/*
 * Handles the reply to claiming a task: it closes the loading dialog and parses a response with
 * String data.
 */
package com.android.tools;

import com.android.volley.Response;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.TaskDetailActivity;

public class TaskReceiveRewardResponseListener implements Response.Listener<String> {
    
    final TaskDetailActivity activity;

    public TaskReceiveRewardResponseListener(TaskDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        ProgressDialogHelper.dismissLoading();
        JsonParser parser = new JsonParser();
        ServerResponse<String> res = parser.fromJson(response, new TaskReceiveRewardTypeToken(this).getType());
        // Status 0 stores any non-zero server time, shows a fixed long success toast and closes
        // the detail screen. Any other status shows the returned data as a short toast and keeps
        // the screen open.
        if (res.getStatus() == 0) {
            if (res.getServerTime() != 0) {
                AppApplication.serverTime = res.getServerTime();
            }
            MessageHelper.showLongToast(TaskDetailActivity.getContext(activity), "\u4efb\u52a1\u9886\u53d6\u6210\u529f\uff0c\u8d76\u5feb\u53bb\u5b8c\u6210\u4efb\u52a1\u5427");
            activity.finish();
        } else {
            MessageHelper.showShortToast(TaskDetailActivity.getContext(activity), (String)res.getData());
        }
    }
}
