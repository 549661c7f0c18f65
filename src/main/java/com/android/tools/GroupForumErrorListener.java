/*
 * Handles a failed forum request by emptying the post list and ending the refresh animation.
 */
package com.android.tools;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mellevia.study.data.model.ForumPostModel;

import java.util.List;

class GroupForumErrorListener implements Response.ErrorListener {
    final GroupForumView forumView ;

    GroupForumErrorListener(GroupForumView forumView) {
        this.forumView = forumView ;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // page and hasMore stay as they were; only the list and the header reset.
        forumView.adapter.setForumPosts((List<ForumPostModel>) null);
        forumView.ptrFrame.refreshComplete();
    }
}
