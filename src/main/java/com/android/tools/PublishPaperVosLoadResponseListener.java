/*
 * Handles the reply that loads a course's chapters into the activity's knowledge list. The reply
 * is parsed as a ServerResponse carrying a CourseInfoModel. On status 0 the server time is stored,
 * the empty placeholder is hidden, the adapter receives the chapters and the selected view is
 * refreshed.
 */
package com.android.tools;

import android.view.View;

import com.android.volley.Response;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.PublishPaperVosActivity;
import com.mellevia.study.data.model.CourseInfoModel;
import com.pingshifen.student.R;

import java.util.List;

public class PublishPaperVosLoadResponseListener implements Response.Listener {
    final PublishPaperVosActivity activity;

    public PublishPaperVosLoadResponseListener(PublishPaperVosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object result) {
        this.handleLoadResponse((String) result);
    }

    public void handleLoadResponse(String response) {
        ProgressDialogHelper.dismissLoading();

        try {
            // Any exception from parsing or from the steps below, such as a reply whose data is
            // null, lands in the catch, which sets the adapter's chapters to null.
            ServerResponse apiResponse = (ServerResponse) new JsonParser().fromJson(response, new PublishPaperVosLoadTypeToken(this).getType());
            // A non-zero status does nothing beyond the dismissed dialog and shows no message.
            if (apiResponse.getStatus() == 0) {
                if (apiResponse.getServerTime() != 0) {
                    AppApplication.serverTime = apiResponse.getServerTime();
                }
                this.activity.findViewById(R.id.empty).setVisibility(View.GONE);
                PublishPaperVosActivity.getKnowledgeAdapter(this.activity).setChapters(((CourseInfoModel) apiResponse.getData()).getChapters());
                PublishPaperVosActivity.callUpdateSelectedView(this.activity);
            }
        } catch (Exception e) {
            PublishPaperVosActivity.getKnowledgeAdapter(this.activity).setChapters((List) null);
        }
    }
}
