/*
 * Shows the replies to one forum post and opens a reply screen when a row's reply button is
 * tapped. setReplies and addReplies feed the list. getView fills in the name, the time, an
 * optional @-user line and the content, and stores the bound reply on the button's tag. The
 * adapter is itself the button's click listener. onClick reads that tag and starts
 * CreatePostReplyActivity with the post, the group and the reply's owner.
 */
package com.android.tools;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mellevia.study.activity.CreatePostReplyActivity;
import com.mellevia.study.data.model.ForumPostModel;
import com.mellevia.study.data.model.GroupModel;
import com.mellevia.study.data.model.PostReplyModel;
import com.pingshifen.student.R;

import java.util.ArrayList;
import java.util.List;

public class PostReplyAdapter extends BaseAdapter implements View.OnClickListener {
	
	private Context context;
	
	/**
	 * Null until setReplies runs. addReplies and getCount both depend on it.
	 */
	private List<PostReplyModel> replies;
	
	private ForumPostModel post;
	
	private GroupModel group;
	
	public PostReplyAdapter(Context context, ForumPostModel post, GroupModel group) {
		super();
		this.context = context;
		this.post = post;
		this.group = group;
	}
	
	/**
	 * A null argument becomes an empty list. A non-null list is kept by reference.
	 */
	public void setReplies(List<PostReplyModel> replies) {
		if (replies == null) {
			this.replies = new ArrayList<PostReplyModel>();
		} else {
			this.replies = replies;
		}
		notifyDataSetChanged();
	}
	
	/**
	 * A null argument leaves the list unchanged.
	 */
	public void addReplies(List<PostReplyModel> replies) {
		if (replies != null) {
			this.replies.addAll(replies);
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return replies.size();
	}

	@Override
	public Object getItem(int position) {
		return replies.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ReplyHolder holder;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_post_replay, null);
			holder = new ReplyHolder();
			holder.name = convertView.findViewById(R.id.name);
			holder.time = convertView.findViewById(R.id.time);
			holder.floor = convertView.findViewById(R.id.floor);
			holder.atUser = convertView.findViewById(R.id.at_user);
			holder.content = convertView.findViewById(R.id.content);
			holder.replyButton = convertView.findViewById(R.id.btn_reply);
			// The listener is attached once per inflated row. The tag set on each bind keeps a
			// recycled button pointing at the reply it currently shows.
			holder.replyButton.setOnClickListener(this);
			convertView.setTag(holder);
		} else {
			holder = (ReplyHolder) convertView.getTag();
		}
		holder.position = position;
		PostReplyModel reply = replies.get(position);
		holder.replyButton.setTag(reply);
		
		holder.name.setText(reply.getOwner().getName());
		holder.time.setText(DateFormats.formatDateTime(reply.getGmtCreate() * (long) 1000));
		// The floor text is cleared on every bind, so no earlier value survives recycling.
		holder.floor.setText("");
		
		// The @-name is shown only when the reply has an at-user. It is hidden otherwise, so a
		// recycled row does not keep it.
		if (reply.getAtUser() != null) {
			holder.atUser.setText("@" + reply.getAtUser().getName());
			holder.atUser.setVisibility(View.VISIBLE);
		} else {
			holder.atUser.setVisibility(View.GONE);
		}
		
		holder.content.setText(reply.getContent());
		
		return convertView;
	}

	@Override
	public void onClick(View v) {
		// Only the reply button is handled. Clicks from any other view do nothing.
		switch (v.getId()) {
		case R.id.btn_reply: {
			PostReplyModel reply = (PostReplyModel) v.getTag();
			Intent intent = new Intent(context, CreatePostReplyActivity.class);
			intent.putExtra("post_info", post);
			// The reply's owner is passed as at_user, so the new reply is addressed to that
			// person, alongside post_info and group_info.
			intent.putExtra("at_user", reply.getOwner());
			intent.putExtra("group_info", group);
			context.startActivity(intent);
			break;
		}
		default: {
			break;
		}
		}
	}

	

}
