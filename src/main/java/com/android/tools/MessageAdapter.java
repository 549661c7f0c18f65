/*
 * Supplies list rows for messages, each showing its content and a read-state label. setMessages
 * replaces the list and addMessages appends to it, and both trigger a redraw. getView inflates a
 * row once, keeps its two text views in a MessageHolder on the view tag, and colours the status by
 * the message's read flag.
 */
package com.android.tools;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mellevia.study.data.model.MessageModel;
import com.pingshifen.student.R;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends BaseAdapter {
	
	private Context context;
	
	/**
	 * Null until setMessages runs. addMessages and getCount both need it set first.
	 */
	private List<MessageModel> messages;
	
	public MessageAdapter(Context context) {
		super();
		this.context = context;
	}
	
	/**
	 * A null argument becomes an empty list. A non-null list is kept by reference, so later
	 * appends grow the caller's list too.
	 */
	public void setMessages(List<MessageModel> messages) {
		if (messages == null) {
			this.messages = new ArrayList<MessageModel>();
		} else {
			this.messages = messages;
		}
		notifyDataSetChanged();
	}
	
	/**
	 * A null argument leaves the list as it was.
	 */
	public void addMessages(List<MessageModel> messages) {
		if (messages != null) {
			// Appends in place to whichever list setMessages stored.
			this.messages.addAll(messages);
		}
		// The redraw is requested even when nothing was added.
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MessageHolder holder;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_message, null);
			holder = new MessageHolder();
			holder.contentView = convertView.findViewById(R.id.content);
			holder.statusView = convertView.findViewById(R.id.status);
			convertView.setTag(holder);
		} else {
			holder = (MessageHolder) convertView.getTag();
		}
		holder.position = position;
		
		MessageModel message = messages.get(position);
		holder.contentView.setText(message.getContent());
		
		// getIsRead equal to 0 gives the unread label in red. Any other value gives the read label
		// in the subtitle colour.
		holder.statusView.setText(message.getIsRead() == 0 ? "未读" : "已读");
		holder.statusView.setTextColor(message.getIsRead() == 0 ? context.getResources().getColor(R.color.red) : context.getResources().getColor(R.color.text_color_subtitle));
		
		return convertView;
	}

}
