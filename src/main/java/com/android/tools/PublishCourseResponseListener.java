/*
 * Handles the course reply on the publish screen. The loading dialog closes first; on status 0 the
 * empty placeholder is hidden, earlier knowledge selections are cleared, the course chapters are
 * shown and the create button is re-evaluated. A parse failure clears the chapters.
 */
package com.android.tools;

import android.view.View;
import com.android.volley.Response;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.PublishPaperActivity;
import com.mellevia.study.data.model.CourseInfoModel;
import com.pingshifen.student.R;

public class PublishCourseResponseListener implements Response.Listener {

	public PublishCourseResponseListener(PublishPaperActivity publishpaperactivity) {
		activity = publishpaperactivity;
	}

	public void handleCourseLoaded(String s) {
		ProgressDialogHelper.dismissLoading();
		try {
			ServerResponse<CourseInfoModel> result = (ServerResponse<CourseInfoModel>) new JsonParser().fromJson(s, (new PublishCourseResultToken(this)).getType());
			if(result.getStatus() == 0) {
				if(result.getServerTime() != 0)
					AppApplication.serverTime = result.getServerTime();
				// The empty placeholder is hidden once chapters arrive.
				activity.findViewById(R.id.empty).setVisibility(View.GONE);
				// Selections are cleared before the new chapters arrive so none refer to the old
				// list.
				PublishPaperActivity.getKnowledgeAdapter(activity).clearSelections();
				PublishPaperActivity.getKnowledgeAdapter(activity).setChapters(((CourseInfoModel) result.getData()).getChapters());
				// Runs after the chapters and cleared selections are set, so the button state
				// reflects them.
				PublishPaperActivity.callUpdateCreateButton(activity);
			}
		} catch(Exception exception) {
			// Only exceptions reach here; a non-zero status leaves the chapter list as it was.
			PublishPaperActivity.getKnowledgeAdapter(activity).setChapters(null);
		}
	}

	@Override
	public void onResponse(Object obj) {
		handleCourseLoaded((String) obj);
	}

	final PublishPaperActivity activity;

}
