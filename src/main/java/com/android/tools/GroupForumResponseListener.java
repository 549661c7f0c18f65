/*
 * Parses one forum page into GroupForumView: page 1 replaces the list, later pages append, and
 * page and hasMore then advance. Whether parsing succeeds or fails, it ends the refresh animation
 * and sends a broadcast.
 */
package com.android.tools;

import android.content.Intent;

import com.android.volley.Response;
import com.mellevia.study.AppApplication;
import com.mellevia.study.data.model.ForumPostModel;

import java.util.List;

class GroupForumResponseListener implements Response.Listener<String> {
    final GroupForumView forumView ;

    GroupForumResponseListener(GroupForumView forumView) {
        this.forumView = forumView ;
    }
    public void handleResponse(String response) {
        try {
            ServerResponse<List<ForumPostModel>> apiResult = new JsonParser().fromJson(response, new GroupForumListTypeToken(this).getType());
            // A nonzero status changes nothing but still reaches refreshComplete below.
            if (apiResult.getStatus() == 0) {
                if( apiResult.getServerTime() != 0 ) {
                    AppApplication.serverTime = apiResult.getServerTime() ;
                }
                if (forumView.page == 1) { //第一页
                    forumView.adapter.setForumPosts(apiResult.getData());
                    // Clearing this unlocks scroll paging in ForumScrollListener, which waits
                    // until page 1 has loaded.
                    forumView.firstPagePending = false ;
                } else {
                    forumView.adapter.appendForumPosts(apiResult.getData());
                }
                forumView.page++;
                // e.g. page 2 returning 30 posts moves page to 3 with hasMore true; returning 7
                // posts ends paging.
                if (apiResult.getData() != null && apiResult.getData().size() >= 30) {
                    forumView.hasMore = true;
                } else {
                    forumView.hasMore = false;
                }
            }
        } catch (Exception e) {
            // A parse failure empties the list and does not advance page.
            forumView.adapter.setForumPosts((List<ForumPostModel>) null);
        }
        forumView.ptrFrame.refreshComplete();
        //发送通知
        forumView.context.sendBroadcast(
                new Intent("com.pingshifen.student.group_detail_follow_refresh"));
    }

    @Override
    public void onResponse(String response) {
        handleResponse(response);
    }
}
