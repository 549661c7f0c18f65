/*
 * Handles the reply to a course-group bind from the question-selection publishing activity. The
 * reply is parsed as a ServerResponse with String data. On status 0 the server time is stored, and
 * if the group has a course, a bind-complete broadcast carrying the course and group id is sent
 * before that course's papers are loaded. Any other status shows the data string as a short toast.
 */
package com.android.tools;

import android.content.Intent;

import com.android.volley.Response;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.PublishPaperVosActivity;

public class PublishPaperVosBindResponseListener implements Response.Listener {
    final PublishPaperVosActivity activity;

    public PublishPaperVosBindResponseListener(PublishPaperVosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object result) {
        this.handleBindResponse((String) result);
    }

    public void handleBindResponse(String response) {
        // Dismissal comes first, so the loading dialog closes even if parsing then throws.
        ProgressDialogHelper.dismissLoading();
        ServerResponse apiResponse2 = (ServerResponse) new JsonParser().fromJson(response, new PublishPaperVosBindTypeToken(this).getType());
        if (apiResponse2.getStatus() == 0) {
            if (apiResponse2.getServerTime() != 0) {
                AppApplication.serverTime = apiResponse2.getServerTime();
            }

            // A group without a course makes a successful reply end here with no broadcast and no
            // load.
            if (PublishPaperVosActivity.getGroup(this.activity).getCourse() != null) {
                Intent bindIntent = new Intent("com.pingshifen.student.bind_course_group_complete");
                bindIntent.putExtra("course_info", PublishPaperVosActivity.getGroup(this.activity).getCourse());
                bindIntent.putExtra("gid", PublishPaperVosActivity.getGroup(this.activity).getId());
                PublishPaperVosActivity.getHostContext(this.activity).sendBroadcast(bindIntent);
                PublishPaperVosActivity.callLoadPapers(this.activity, PublishPaperVosActivity.getGroup(this.activity).getCourse().getId().longValue());
            }
        } else {
            MessageHelper.showShortToast(PublishPaperVosActivity.getHostContext(this.activity), (String) apiResponse2.getData());
        }
    }
}
