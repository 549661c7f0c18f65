/*
 * Binds forum posts to list rows and reuses each row through a cached ForumPostViewHolder;
 * setForumPosts replaces the list, appendForumPosts adds to it, and both refresh the list.
 */
package com.android.tools;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mellevia.study.data.model.ForumPostModel;
import com.pingshifen.student.R;

import java.util.ArrayList;
import java.util.List;

public class ForumPostAdapter extends BaseAdapter {
  private Context context;
  private List<ForumPostModel> forumPosts;

  public ForumPostAdapter(Context context) {
    this.context = context;
  }

  public void setForumPosts(List<ForumPostModel> forumPosts) {
    // A null list becomes an empty one, so getCount reports 0 instead of reading null.
    if (forumPosts == null) {
      forumPosts = new ArrayList<>();
    }
    this.forumPosts = forumPosts;
    notifyDataSetChanged();
  }

  public void appendForumPosts(List<ForumPostModel> forumPosts) {
    if (this.forumPosts == null) {
      // Appending before any set starts from an empty list; the stored list is extended in place,
      // so a list handed to setForumPosts grows too.
      this.forumPosts = new ArrayList<>();
    }
    if (forumPosts != null) {
      this.forumPosts.addAll(forumPosts);
    }
    notifyDataSetChanged();
  }

  /**
   * Reads the list directly, so one of the setters has to run before the adapter is used.
   */
  @Override public int getCount() {
    return forumPosts.size();
  }

  @Override public Object getItem(int position) {
    return forumPosts.get(position);
  }

  @Override public long getItemId(int position) {
    return 0;
  }

  @Override public View getView(int position, View convertView, ViewGroup parent) {
    ForumPostViewHolder viewHolder;

    if (convertView == null) {
      convertView = View.inflate(context, R.layout.item_forum_post, null);
      viewHolder = new ForumPostViewHolder();
      viewHolder.titleView = convertView.findViewById(R.id.title);
      viewHolder.ownerView = convertView.findViewById(R.id.owner_name);
      viewHolder.replyCountView = convertView.findViewById(R.id.reply_count);
      viewHolder.topView = convertView.findViewById(R.id.top);
      convertView.setTag(viewHolder);
    } else {
      viewHolder = (ForumPostViewHolder) convertView.getTag();
    }

    viewHolder.position = position;
    ForumPostModel forumPost = forumPosts.get(position);
    viewHolder.titleView.setText(forumPost.getTitle());
    viewHolder.ownerView.setText(forumPost.getOwner().getName());
    // The reply count fills the format placeholder of the post_reply_count string resource.
    viewHolder.replyCountView.setText(String.format(context.getString(R.string.post_reply_count), forumPost.getReplyCount()));
    // A null or non-positive weight hides the top marker; both branches set visibility because a
    // recycled row keeps the previous post's state.
    if (forumPost.getWeight() != null && forumPost.getWeight() > 0) {
      viewHolder.topView.setVisibility(View.VISIBLE);
    } else {
      viewHolder.topView.setVisibility(View.GONE);
    }

    return convertView;
  }
}
