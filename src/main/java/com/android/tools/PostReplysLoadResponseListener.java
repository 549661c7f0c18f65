/*
 * Handles one page of replies for a post. On page 1 the list is replaced and the post header views
 * are filled from the post; later pages are appended. The page number then advances and a full
 * page decides whether scrolling may load more. The refresh animation always ends.
 */
package com.android.tools;

import com.android.volley.Response;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.PostReplysActivity;
import com.mellevia.study.data.model.PostReplyModel;

import java.util.List;

public class PostReplysLoadResponseListener implements Response.Listener {

	public PostReplysLoadResponseListener(PostReplysActivity postreplysactivity) {
		activity = postreplysactivity;
	}

	public void handleReplysLoaded(String s) {
		try {
			ServerResponse<List<PostReplyModel>> result = (ServerResponse<List<PostReplyModel>>) new JsonParser().fromJson(s, (new PostReplysLoadResultToken(this)).getType());
			if(result.getStatus() == 0) {
				if(result.getServerTime() != 0)
					AppApplication.serverTime = result.getServerTime();
				// Page 1 comes from a pull refresh, which resets the page number before loading.
				if(PostReplysActivity.getPageNumber(activity) == 1) {
					PostReplysActivity.getReplyAdapter(activity).setReplies((List) result.getData());
					PostReplysActivity.getTitleView(activity).setText(PostReplysActivity.getPost(activity).getTitle());
					PostReplysActivity.getNameView(activity).setText(PostReplysActivity.getPost(activity).getOwner().getName());
					// gmtCreate is in seconds and the formatter takes milliseconds, e.g. 1000
					// becomes 1000000.
					PostReplysActivity.getTimeView(activity).setText(DateFormats.formatDateTime(PostReplysActivity.getPost(activity).getGmtCreate().intValue() * 1000L));
					PostReplysActivity.getFloorView(activity).setText("\u697C\u4E3B");
					PostReplysActivity.getContentView(activity).setText(PostReplysActivity.getPost(activity).getContent());
					// The flag is cleared after a first page; the scroll listener only loads when
					// it is false.
					PostReplysActivity.setHasMore(activity, false);
				} else {
					PostReplysActivity.getReplyAdapter(activity).addReplies((List) result.getData());
				}
				// Advances after each successful page, so the next scroll load asks for the
				// following page.
				PostReplysActivity.nextPageNumber(activity);
				// a full page of 30 means more replies may follow
				if(result.getData() != null && ((List) result.getData()).size() >= 30) {
					PostReplysActivity.setKeepLoading(activity, true);
				} else {
					PostReplysActivity.setKeepLoading(activity, false);
				}
			}
		} catch(Exception exception) {
			// A parse error empties the list rather than leaving stale replies.
			PostReplysActivity.getReplyAdapter(activity).setReplies(null);
		}
		// Outside the try, so it runs after success, failure status or exception.
		PostReplysActivity.getPtrFrame(activity).refreshComplete();
	}

	@Override
	public void onResponse(Object obj) {
		handleReplysLoaded((String) obj);
	}

	final PostReplysActivity activity;

}
