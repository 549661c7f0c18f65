/*
 * Handles the reply to the reward request on the task detail screen, parsed with UserAmountModel
 * data. On status 0 it shows a fixed success toast and then either closes the screen or offers a
 * share dialog.
 */
package com.android.tools;

import com.android.volley.Response;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.TaskDetailActivity;
import com.mellevia.study.data.model.UserAmountModel;

public class TaskRewardResponseListener implements Response.Listener<String> {
    
    final TaskDetailActivity activity;

    public TaskRewardResponseListener(TaskDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        ProgressDialogHelper.dismissLoading();
        JsonParser parser = new JsonParser();
        ServerResponse<UserAmountModel> res = parser.fromJson(response, new RewardAmountTypeToken(this).getType());
        // A non-zero status does nothing beyond the loading dialog already being closed, and no
        // message is shown.
        if (res.getStatus() == 0) {
            if (res.getServerTime() != 0) {
                AppApplication.serverTime = res.getServerTime();
            }
            MessageHelper.showLongToast(TaskDetailActivity.getContext(activity), "\u5956\u52b1\u9886\u53d6\u6210\u529f\uff0c\u5feb\u5230\u4f59\u989d\u67e5\u770b\u5427");
            // When forceShareWinTask is set, the screen closes without a share dialog.
            if (AppConfig.forceShareWinTask) {
                activity.finish();
            } else {
                // The share text combines the task's name with its amount, formatted by the
                // activity's decimal format. The same text is passed as both share arguments.
                String content = "\u6211\u521a\u7528\u5e73\u65f6\u5206\u5b8c\u6210\u4e86<" + TaskDetailActivity.getTask(activity).getTask().getName() + ">\u4efb\u52a1\uff0c\u83b7\u5f97\u4e86\u3010" + TaskDetailActivity.getDecimalFormat(activity).format(TaskDetailActivity.getTask(activity).getTask().getAmount()) + "\u5143\u3011\u73b0\u91d1\u5956\u52b1";
                AppConfig.showShareDialog(activity, content, content, true);
            }
        }
    }
}
