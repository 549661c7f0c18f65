/*
 * Shows chapters as expandable groups, with their nodes as children. Each row is labelled with its
 * name and either its subjective or its objective question count. setChapters supplies the data,
 * while setCourse and setGroup supply objects that are only passed on when a row is opened. Each
 * row's clickable wrapper carries its view holder as its tag, and this adapter is the click
 * listener. On a click it reads the holder's positions to find the chapter or node, shows a toast
 * for one with no questions, and otherwise starts SelectQuestionActivity with the group, course,
 * chapter, node and subjective flag as extras.
 */
package com.android.tools;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mellevia.study.activity.SelectQuestionActivity;
import com.mellevia.study.data.model.ChapterModel;
import com.mellevia.study.data.model.CourseModel;
import com.mellevia.study.data.model.GroupModel;
import com.mellevia.study.data.model.NodeModel;
import com.pingshifen.student.R;

import java.util.ArrayList;
import java.util.List;

public class ChapterListExpandableAdapter extends BaseExpandableListAdapter implements View.OnClickListener {

    private Context context;
    private List<ChapterModel> chapters;
    /**
     * Chooses which count is displayed and checked on click: subjective counts when true,
     * objective counts when false.
     */
    private boolean subjective = false;
    /**
     * Stays null until setCourse is called, and is put into the intent as is.
     */
    private CourseModel course;
    /**
     * Stays null until setGroup is called, and is put into the intent as is.
     */
    private GroupModel group;

    public ChapterListExpandableAdapter(Context context, boolean subjective) {
        this.context = context;
        this.subjective = subjective;
    }

    public void setCourse(CourseModel course) {
        this.course = course;
    }

    public void setGroup(GroupModel group) {
        this.group = group;
    }

    /**
     * A null argument becomes an empty list, so getGroupCount returns 0. A non-null list is used
     * by reference.
     */
    public void setChapters(List<ChapterModel> chapters) {
        if (chapters == null) this.chapters = new ArrayList<>();
        else this.chapters = chapters;
        notifyDataSetChanged();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // A chapter's children are its node list, indexed directly by childPosition.
        return chapters.get(groupPosition).getNodes().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChapterChildViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_select_question_vos_child, null);
            holder = new ChapterChildViewHolder();
            holder.nameView = convertView.findViewById(R.id.name);
            holder.enterWrapper = convertView.findViewById(R.id.enter_child_wrapper);
            // The listener and tag are set only once, at inflation. The tag is the holder itself,
            // so onClick sees the positions written on the latest bind.
            holder.enterWrapper.setOnClickListener(this);
            holder.enterWrapper.setTag(holder);
            convertView.setTag(holder);
        } else {
            holder = (ChapterChildViewHolder) convertView.getTag();
        }
        // Positions are rewritten on every bind because a recycled view may have shown another
        // node, and onClick reads them from the holder.
        holder.groupPosition = groupPosition;
        holder.childPosition = childPosition;
        NodeModel node = (NodeModel) getChild(groupPosition, childPosition);
        // The chapter_name_count format receives the node name and one count. When subjective is
        // true that is getSubjectQCount, otherwise getObjectQCount.
        holder.nameView.setText(String.format(context.getString(R.string.chapter_name_count), node.getName(), subjective ? node.getSubjectQCount() : node.getObjectQCount()));
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return chapters.get(groupPosition).getNodes().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return chapters.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return chapters.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ChapterGroupViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_select_question_vos_group, null);
            holder = new ChapterGroupViewHolder();
            holder.nameView = convertView.findViewById(R.id.name);
            holder.indicatorView = convertView.findViewById(R.id.indicator);
            holder.enterWrapper = convertView.findViewById(R.id.enter_group_wrapper);
            holder.enterWrapper.setOnClickListener(this);
            holder.enterWrapper.setTag(holder);
            convertView.setTag(holder);
        } else {
            holder = (ChapterGroupViewHolder) convertView.getTag();
        }
        holder.groupPosition = groupPosition;
        ChapterModel chapter = (ChapterModel) getGroup(groupPosition);
        holder.nameView.setText(String.format(context.getString(R.string.chapter_name_count), chapter.getName(), subjective ? chapter.getSubjectQCount() : chapter.getObjectQCount()));
        // An expanded group shows the fold icon and a collapsed group shows the expand icon.
        if (isExpanded) {
            holder.indicatorView.setImageResource(R.mipmap.tree_indicator_fold);
        } else {
            holder.indicatorView.setImageResource(R.mipmap.tree_indicator_expand);
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows are not selectable; clicks reach this adapter only through the wrapper
        // listener.
        return false;
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        ChapterGroupViewHolder groupViewHolder = null;
        ChapterChildViewHolder childViewHolder = null;
        ChapterModel chapter = null;
        NodeModel node = null;
        // Dispatches on the clicked view's id. Only the two wrapper views register this listener.
        switch (v.getId()) {
            case R.id.enter_group_wrapper:
                groupViewHolder = (ChapterGroupViewHolder) v.getTag();
                chapter = (ChapterModel) getGroup(groupViewHolder.groupPosition);
                // A count of zero or less shows a toast and returns without starting anything. For
                // example, with subjective true and a chapter subject count of 0, nothing opens.
                if (subjective ? chapter.getSubjectQCount() <= 0 : chapter.getObjectQCount() <= 0) {
                    MessageHelper.showShortToast(context, "所选章节没有题目.");
                    return;
                }
                // A chapter click sends no node_info extra, which tells the next screen to use the
                // whole chapter.
                intent = new Intent(context, SelectQuestionActivity.class);
                intent.putExtra("group_info", group);
                intent.putExtra("course_info", course);
                intent.putExtra("chapter_info", chapter);
                intent.putExtra("subjective", subjective);
                context.startActivity(intent);
                break;
            case R.id.enter_child_wrapper:
                childViewHolder = (ChapterChildViewHolder) v.getTag();
                // A node click sends both the parent chapter and the node, taken from the holder's
                // group and child positions.
                chapter = (ChapterModel) getGroup(childViewHolder.groupPosition);
                node = (NodeModel) getChild(childViewHolder.groupPosition, childViewHolder.childPosition);
                // The node's own count is checked, not the chapter's, so an empty node is refused
                // even inside a non-empty chapter.
                if (subjective ? node.getSubjectQCount() <= 0 : node.getObjectQCount() <= 0) {
                    MessageHelper.showShortToast(context, "所选知识点没有题目.");
                    return;
                }
                intent = new Intent(context, SelectQuestionActivity.class);
                intent.putExtra("group_info", group);
                intent.putExtra("course_info", course);
                intent.putExtra("chapter_info", chapter);
                intent.putExtra("node_info", node);
                intent.putExtra("subjective", subjective);
                context.startActivity(intent);
                break;
        }
    }
}
