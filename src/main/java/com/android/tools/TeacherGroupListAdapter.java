/*
 * Each bind looks the group up in RedTipGroupManager by id and stores the group there when no
 * entry exists, so later binds find one. Rows are reused through the GroupListHolder kept in the
 * view tag. The name line puts the course name in brackets before the group name, and the group id
 * is shown as the group number.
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

import java.util.List;

/**
 * Lists groups with course, name, lock state, class time, address and group number. context and
 * groups are given at construction; the owner changes the list and calls notifyDataSetChanged.
 */
public class TeacherGroupListAdapter extends BaseAdapter {
    private Context context;
    private List<GroupModel> groups;

    /**
     * The list is held by reference and must not be null, since getCount reads its size directly.
     */
    public TeacherGroupListAdapter(Context context, List<GroupModel> groups) {
        this.context = context;
        this.groups = groups;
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
        GroupListHolder holder;

        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_group_t, null);
            holder = new GroupListHolder();
            holder.classNameText = convertView.findViewById(R.id.class_name);
            holder.classTimeText = convertView.findViewById(R.id.class_time);
            holder.classAddressText = convertView.findViewById(R.id.class_address);
            holder.classCourseText = convertView.findViewById(R.id.class_course);
            holder.classForumText = convertView.findViewById(R.id.class_forum);
            holder.updateIcon = convertView.findViewById(R.id.update_icon);
            convertView.setTag(holder);
        } else {
            holder = (GroupListHolder) convertView.getTag();
        }

        holder.position = position;
        GroupModel group = groups.get(position);
        // A null entry means the manager has no record for this id yet, so the group is stored.
        // The update icon is hidden in both cases.
        if (RedTipGroupManager.getInstance(context).getRedTipGroup(group.getId()) == null) {
            holder.updateIcon.setVisibility(View.GONE);
            RedTipGroupManager.getInstance(context).updateRedTipGroup(group);
        } else {
            holder.updateIcon.setVisibility(View.GONE);
        }

        // Takes the nested course's name. Without a course, string concatenation puts "null"
        // inside the brackets.
        String courseName = null;
        if (TextUtils.isEmpty(courseName) && group.getCourse() != null)
            courseName = group.getCourse().getName();
        // Lock 0 means unlocked, and any other value adds the locked suffix. For example, course
        // Math, group A and lock 1 give 【Math】A（已锁定）.
        if (group.getLock() == 0) {
            holder.classNameText.setText("【" + courseName + "】" + group.getName());
        } else {
            holder.classNameText.setText("【" + courseName + "】" + group.getName() + "（已锁定）");
        }
        holder.classTimeText.setText(group.getTimeTag());
        holder.classAddressText.setText(group.getAddressTag());
        // The separate course view is hidden, so the course name appears only in the name line.
        holder.classCourseText.setVisibility(View.GONE);
        // The group id doubles as the group number, so id 1024 shows 群号：1024.
        holder.classForumText.setText("群号：" + group.getId());

        return convertView;
    }
}
