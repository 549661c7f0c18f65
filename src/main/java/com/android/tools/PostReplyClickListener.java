/*
 * Opens the reply editor for the current post, passing the post, its owner as the user to address
 * and the group, so a new reply is composed in context.
 */
package com.android.tools;

import android.content.Intent;
import android.view.View;

import com.mellevia.study.activity.CreatePostReplyActivity;
import com.mellevia.study.activity.PostReplysActivity;

public class PostReplyClickListener implements android.view.View.OnClickListener {

	public PostReplyClickListener(PostReplysActivity postreplysactivity) {
		activity = postreplysactivity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(PostReplysActivity.getHostContext(activity), CreatePostReplyActivity.class);
		intent.putExtra("post_info", PostReplysActivity.getPost(activity));
		// The post owner is sent as the mentioned user, so replies from this button address the
		// post's author.
		intent.putExtra("at_user", PostReplysActivity.getPost(activity).getOwner());
		intent.putExtra("group_info", PostReplysActivity.getGroup(activity));
		activity.startActivity(intent);
	}

	final PostReplysActivity activity;
}
