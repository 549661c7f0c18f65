/*
 * Binds invite entries to list rows. Each row shows the entry's user name and photo, a label
 * chosen by getInvited, and a colored status. setInvites replaces the list, appendInvites extends
 * it, and getView reuses rows through an ImageTextHolder tag.
 */
package com.android.tools;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mellevia.study.AppApplication;
import com.mellevia.study.data.model.InviteAmountModel;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pingshifen.student.R;

import java.util.ArrayList;
import java.util.List;

public class InviteAdapter extends BaseAdapter {
  private Context context;
  private List<InviteAmountModel> invites;

  public InviteAdapter(Context context) {
    this.context = context;
  }

  public void setInvites(List<InviteAmountModel> invites) {
    // Null becomes an empty list, so getCount can read it.
    if (invites == null) {
      invites = new ArrayList<>();
    }
    this.invites = invites;
    notifyDataSetChanged();
  }

  public void appendInvites(List<InviteAmountModel> invites) {
    if (this.invites == null) {
      this.invites = new ArrayList<>();
    }
    // Appended in place onto the stored list, which may be the caller's list from setInvites.
    if (invites != null) {
      this.invites.addAll(invites);
    }
    notifyDataSetChanged();
  }

  @Override public int getCount() {
    return invites.size();
  }

  @Override public Object getItem(int position) {
    return invites.get(position);
  }

  @Override public long getItemId(int position) {
    return 0;
  }

  @Override public View getView(int position, View convertView, ViewGroup parent) {
    ImageTextHolder holder;

    if (convertView == null) {
      convertView = View.inflate(context, R.layout.item_invite, null);
      holder = new ImageTextHolder();
      holder.image = convertView.findViewById(R.id.cover);
      holder.label2 = convertView.findViewById(R.id.amount_type);
      holder.label1 = convertView.findViewById(R.id.bonus_count);
      holder.label3 = convertView.findViewById(R.id.amount_desc);
      holder.label4 = convertView.findViewById(R.id.amount_status);
      convertView.setTag(holder);
    } else {
      holder = (ImageTextHolder) convertView.getTag();
    }

    holder.index = position;
    InviteAmountModel inviteAmount = invites.get(position);
    // label2 holds the user name, and label3 holds one of two fixed texts chosen by getInvited.
    holder.label2.setText(inviteAmount.getUser().getName());
    holder.label3.setText(inviteAmount.getInvited() ? "被他邀请" : "我邀请的人");
    // ImageLoader loads the photo into the row's image view using the app-wide display options.
    ImageLoader.getInstance().displayImage(inviteAmount.getUser().getPhoto(), holder.image, AppApplication.getInstance().displayOptions);

    // Statuses -10, 10 and 0 each set text and color; any other status leaves label4 as the
    // recycled row last showed it.
    switch (inviteAmount.getStatus()) {
      case -10:
        holder.label4.setText("失败");
        holder.label4.setTextColor(context.getResources().getColor(R.color.red));
        break;
      case 10:
        // For status 10 the text is cleared when getInvited is true, and the color the row already
        // had is kept.
        if (inviteAmount.getInvited()) {
          holder.label4.setText(null);
        } else {
          holder.label4.setText("成功");
          holder.label4.setTextColor(context.getResources().getColor(R.color.main_style_color));
        }
        break;
      case 0:
        holder.label4.setText("等待对方认证");
        holder.label4.setTextColor(context.getResources().getColor(R.color.yellow));
        break;
    }

    return convertView;
  }
}
