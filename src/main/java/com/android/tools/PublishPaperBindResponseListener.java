/*
 * Handles the server's reply to a course-group bind from the paper-publishing activity. The string
 * is parsed as a ServerResponse with String data. On status 0 the server time is stored, and if
 * the activity's group has a course, a bind-complete broadcast is sent and that course's papers
 * are loaded. Any other status shows the data string as a toast.
 */
package com.android.tools;

import android.content.Intent;

import com.android.volley.Response;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.PublishPaperActivity;

public class PublishPaperBindResponseListener implements Response.Listener {
    final PublishPaperActivity activity;

    public PublishPaperBindResponseListener(PublishPaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object result) {
        this.handleBindResponse((String) result);
    }

    public void handleBindResponse(String response) {
        // The loading dialog is dismissed before parsing, so it closes whatever the reply holds.
        ProgressDialogHelper.dismissLoading();
        ServerResponse apiResponse2 = (ServerResponse) new JsonParser().fromJson(response, new PublishPaperBindTypeToken(this).getType());
        if (apiResponse2.getStatus() == 0) {
            if (apiResponse2.getServerTime() != 0) {
                AppApplication.serverTime = apiResponse2.getServerTime();
            }

            // With no course on the group, both the broadcast and the paper load are skipped, and
            // nothing is shown.
            if (PublishPaperActivity.getGroup(this.activity).getCourse() != null) {
                Intent bindIntent = new Intent("com.pingshifen.student.bind_course_group_complete");
                bindIntent.putExtra("course_info", PublishPaperActivity.getGroup(this.activity).getCourse());
                bindIntent.putExtra("gid", PublishPaperActivity.getGroup(this.activity).getId());
                PublishPaperActivity.getHostContext(this.activity).sendBroadcast(bindIntent);
                // Papers load after the broadcast is sent, keyed by the course id converted to a
                // long.
                PublishPaperActivity.callLoadPapers(this.activity, PublishPaperActivity.getGroup(this.activity).getCourse().getId().longValue());
            }
        } else {
            MessageHelper.showShortToast(PublishPaperActivity.getHostContext(this.activity), (String) apiResponse2.getData());
        }
    }
}
