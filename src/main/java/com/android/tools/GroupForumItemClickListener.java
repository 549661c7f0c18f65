/*
 * Opens the reply screen for a tapped forum post, passing the post and the group as extras.
 */
package com.android.tools;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.mellevia.study.activity.PostReplysActivity;
import com.mellevia.study.data.model.ForumPostModel;

class GroupForumItemClickListener implements AdapterView.OnItemClickListener {
    final GroupForumView forumView;

    GroupForumItemClickListener(GroupForumView forumView) {
        this.forumView = forumView;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View paramView, int position, long itemId) {
            //跳转详情页面
            Intent intent = new Intent(forumView.context, PostReplysActivity.class);
            // Reads the post from the adapter the ListView itself exposes, at the tapped position;
            // the cast requires a ForumPostModel item.
            intent.putExtra("post_info", (ForumPostModel) parent.getAdapter().getItem(position));
            intent.putExtra("group_info", forumView.group);
            forumView.context.startActivity(intent);
    }
}
