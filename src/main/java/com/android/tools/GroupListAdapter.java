/*
 * Shows groups in a list view, each row with a name line, time, address, group id and an update
 * icon. For each row it asks RedTipGroupManager for the stored record of that group id. With no
 * record, the icon is hidden and the group is recorded. With a record, the icon shows when the
 * stored announce and paper counts add up to a different total from the group's current counts.
 * Rows are recycled through a GroupListViewHolder kept as the view tag.
 */
package com.android.tools;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mellevia.study.data.model.GroupModel;
import com.pingshifen.student.R;

import java.util.ArrayList;
import java.util.List;

public class GroupListAdapter extends BaseAdapter {

    private List<GroupModel> groups;
    private Context context;

    public GroupListAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null argument becomes an empty list; a non-null list is kept by reference.
     */
    public void setGroups(List<GroupModel> groups) {
        if (groups == null) {
            this.groups = new ArrayList<GroupModel>();
        } else {
            this.groups = groups;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return groups.size();
    }

    @Override
    public Object getItem(int position) {
        return groups.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GroupListViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_group_s, null);
            holder = new GroupListViewHolder();
            holder.nameView = convertView.findViewById(R.id.class_name);
            holder.timeView = convertView.findViewById(R.id.class_time);
            holder.addressView = convertView.findViewById(R.id.class_address);
            holder.courseView = convertView.findViewById(R.id.class_course);
            holder.forumView = convertView.findViewById(R.id.class_forum);
            holder.updateIcon = convertView.findViewById(R.id.update_icon);
            convertView.setTag(holder);
        } else {
            holder = (GroupListViewHolder) convertView.getTag();
        }
        holder.position = position;
        GroupModel model = groups.get(position);

        // The lookup is keyed by group id and runs on every bind, so the icon follows the latest
        // stored counts.
        RedTipGroupEntity ent = RedTipGroupManager.getInstance(context).getRedTipGroup(model.getId());
        if (ent == null) {
            holder.updateIcon.setVisibility(View.GONE);
            // The first time a group is seen, its current counts are stored for later binds to
            // compare against, so no icon appears on that first showing.
            RedTipGroupManager.getInstance(context).updateRedTipGroup(model);
        } else {
            // Stored announce count plus paper count is compared with the group's announce count plus
            // paper count. For example, 3 + 2 = 5 against 4 + 2 = 6 shows the icon.
            int record = ent.getAnnounceCount();
            int sum = ent.getPaperCount() + record;
            int redS = model.getAnnounceCount() + model.getPaperCount();
            // Only totals are compared, so a change of 3 + 2 to 2 + 3 leaves the icon hidden.
            if (sum != redS) {
                holder.updateIcon.setVisibility(View.VISIBLE);
            } else {
                holder.updateIcon.setVisibility(View.GONE);
            }
        }

        // The name falls back to the course name only when the group name is empty and a course is
        // present; otherwise an empty name stays empty.
        String name = model.getName();
        if (TextUtils.isEmpty(name) && model.getCourse() != null)
            name = model.getCourse().getName();
        // A lock value of 0 gives a plain label such as 【A】1 for name A and class tag 1. Any other
        // value appends the locked suffix.
        if (model.getLock() == 0) {
            holder.nameView.setText("【" + name + "】" + model.getClassTag());
        } else {
            holder.nameView.setText("【" + name + "】" + model.getClassTag() + "（已锁定）");
        }


        holder.timeView.setText(model.getTimeTag());
        holder.addressView.setText(model.getAddressTag());
        // The course line is hidden on every row.
        holder.courseView.setVisibility(View.GONE);
        // The last line shows the group id after a fixed prefix.
        holder.forumView.setText("群号：" + model.getId());
        return convertView;
    }

}
