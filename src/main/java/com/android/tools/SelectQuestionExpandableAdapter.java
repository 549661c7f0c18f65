/*
 * Lets the user choose how many questions to draw from each chapter or from single nodes, shown as
 * an expandable list of chapters and their nodes. Choices live in the selections map, one
 * QuestionSelectModel per chapter, created on the first plus or minus click for that chapter. Each
 * plus and minus button carries its row's view holder as its tag. onClick resolves the chapter and
 * node from the holder's positions, ignores rows with no questions of the chosen kind, updates the
 * model, and writes the new count straight into that row. getSelectedCount and getSelectedModels
 * read the map for callers.
 */
package com.android.tools;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mellevia.study.data.model.ChapterModel;
import com.mellevia.study.data.model.NodeModel;
import com.mellevia.study.data.model.QuestionSelectModel;
import com.pingshifen.student.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectQuestionExpandableAdapter extends BaseExpandableListAdapter implements View.OnClickListener {

    private Context context;
    private List<ChapterModel> chapters;
    /**
     * Chooses which count is shown and which must be positive for a click to count: subjective
     * when true, objective when false.
     */
    private boolean subjective = false;
    /**
     * Keyed by ChapterModel, so lookups depend on that class's equals and hashCode. A chapter
     * missing from the map has no choices, and its rows show 0.
     */
    private Map<ChapterModel, QuestionSelectModel> selections;

    public SelectQuestionExpandableAdapter(Context context, boolean subjective) {
        this.context = context;
        this.subjective = subjective;
        selections = new HashMap<>();
    }

    /**
     * Sums syncTotalCount over every chapter model in the map; with no selections the result is 0.
     */
    public int getSelectedCount() {
        int count = 0;
        for (QuestionSelectModel model : selections.values()) {
            count = count + model.syncTotalCount();
        }
        return count;
    }

    /**
     * Keeps only models whose total count is above 0, so chapters clicked back down to zero are
     * left out. The order follows HashMap iteration and is not fixed.
     */
    public ArrayList<QuestionSelectModel> getSelectedModels() {
        ArrayList<QuestionSelectModel> models = new ArrayList<>();
        for (QuestionSelectModel model : selections.values()) {
            if (model.getTotalCount() > 0) models.add(model);
        }
        return models;
    }

    /**
     * Empties the map without refreshing any views, so rows show 0 only after they are bound
     * again.
     */
    public void clearSelections() {
        this.selections.clear();
    }

    /**
     * A null argument becomes an empty list; a non-null list is kept by reference. Existing
     * selections are left untouched.
     */
    public void setChapters(List<ChapterModel> chapters) {
        if (chapters == null) this.chapters = new ArrayList<>();
        else this.chapters = chapters;
        notifyDataSetChanged();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return chapters.get(groupPosition).getNodes().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        SelectQuestionChildViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_select_question_child, null);
            holder = new SelectQuestionChildViewHolder();
            holder.nameView = convertView.findViewById(R.id.name);
            holder.selectWrapper = convertView.findViewById(R.id.select_wrapper);
            holder.decreaseButton = convertView.findViewById(R.id.decrease);
            holder.decreaseButton.setOnClickListener(this);
            holder.increaseButton = convertView.findViewById(R.id.increase);
            holder.increaseButton.setOnClickListener(this);
            holder.countView = convertView.findViewById(R.id.count);
            // Both buttons carry the holder as their tag, so onClick tells child clicks from group
            // clicks by the tag's type.
            holder.decreaseButton.setTag(holder);
            holder.increaseButton.setTag(holder);
            convertView.setTag(holder);
        } else {
            holder = (SelectQuestionChildViewHolder) convertView.getTag();
        }
        // Positions are rewritten on every bind because onClick reads them from the holder, and a
        // recycled view may have shown another node.
        holder.groupPosition = groupPosition;
        holder.childPosition = childPosition;
        NodeModel node = (NodeModel) getChild(groupPosition, childPosition);
        holder.nameView.setText(String.format(context.getString(R.string.chapter_name_count), node.getName(), subjective ? node.getSubjectQCount() : node.getObjectQCount()));
        // The node's count is read from its parent chapter's model, since the map holds one entry
        // per chapter.
        QuestionSelectModel model = selections.get(getGroup(groupPosition));
        // Reset to 0 first so a recycled view never keeps another node's count when its chapter
        // has no model.
        holder.countView.setText("0");
        if (model != null) {
            holder.countView.setText("" + model.getSelectCount(node));
        }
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
        SelectQuestionGroupViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_select_question_group, null);
            holder = new SelectQuestionGroupViewHolder();
            holder.nameView = convertView.findViewById(R.id.name);
            holder.selectWrapper = convertView.findViewById(R.id.select_wrapper);
            holder.decreaseButton = convertView.findViewById(R.id.decrease);
            holder.decreaseButton.setOnClickListener(this);
            holder.increaseButton = convertView.findViewById(R.id.increase);
            holder.increaseButton.setOnClickListener(this);
            holder.indicatorView = convertView.findViewById(R.id.indicator);
            holder.countView = convertView.findViewById(R.id.count);
            holder.decreaseButton.setTag(holder);
            holder.increaseButton.setTag(holder);
            convertView.setTag(holder);
        } else {
            holder = (SelectQuestionGroupViewHolder) convertView.getTag();
        }
        holder.groupPosition = groupPosition;
        ChapterModel chapter = (ChapterModel) getGroup(groupPosition);
        holder.nameView.setText(String.format(context.getString(R.string.chapter_name_count), chapter.getName(), subjective ? chapter.getSubjectQCount() : chapter.getObjectQCount()));
        QuestionSelectModel model = selections.get(chapter);
        holder.countView.setText("0");
        if (model != null) {
            // A chapter row shows the chapter model's total from syncTotalCount.
            holder.countView.setText("" + model.syncTotalCount());
        }
        // An expanded chapter with at least one node hides its plus and minus controls, so choices
        // are then made on node rows. A collapsed chapter, or one without nodes, shows them.
        if (isExpanded && chapter.getNodes().size() > 0) {
            holder.selectWrapper.setVisibility(View.GONE);
        } else {
            holder.selectWrapper.setVisibility(View.VISIBLE);
        }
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
        return false;
    }

    @Override
    public void onClick(View v) {
        // The tag's holder type decides whether this click is on a chapter row or a node row.
        Object tag = v.getTag();
        boolean group = false;
        NodeModel node = null;
        ChapterModel chapter = null;
        if (tag instanceof SelectQuestionGroupViewHolder) {
            group = true;
            chapter = (ChapterModel) getGroup(((SelectQuestionGroupViewHolder) tag).groupPosition);
        } else {
            chapter = (ChapterModel) getGroup(((SelectQuestionChildViewHolder) tag).groupPosition);
            // The node is looked up only when the chapter has nodes.
            if (chapter.getNodes().size() > 0)
                node = (NodeModel) getChild(((SelectQuestionChildViewHolder) tag).groupPosition, ((SelectQuestionChildViewHolder) tag).childPosition);
        }
        boolean check = false;
        if (group) {
            // A chapter or node with no questions of the chosen kind makes the click a silent
            // no-op. For example, with objective mode and getObjectQCount 0, nothing changes and
            // no message is shown.
            check = subjective ? chapter.getSubjectQCount() > 0 : chapter.getObjectQCount() > 0;
        } else {
            check = subjective ? node.getSubjectQCount() > 0 : node.getObjectQCount() > 0;
        }
        if (!check) return;
        QuestionSelectModel selection = null;
        // The model is created and stored before the button is identified, so a chapter's first
        // click of either kind leaves an entry in the map.
        if (!selections.containsKey(chapter)) {
            selection = new QuestionSelectModel(chapter);
            selections.put(chapter, selection);
        } else {
            selection = selections.get(chapter);
        }
        switch (v.getId()) {
            case R.id.decrease:
                if (group) {
                    // A minus click on a chapter row changes its total count, while a minus click
                    // on a node row removes a choice for that node.
                    selection.decreaseTotalCount(subjective);
                } else {
                    selection.removeSelection(subjective, node);
                }
                selections.put(chapter, selection);
                break;
            case R.id.increase:
                if (group) {
                    selection.increaseTotalCount(subjective);
                } else {
                    selection.addSelection(subjective, node);
                }
                selections.put(chapter, selection);
                break;
        }
        // Only the clicked row's count view is updated and no refresh is requested. For example,
        // after a node plus click, the chapter row's total changes only when that row is bound
        // again.
        if (group) {
            ((SelectQuestionGroupViewHolder) tag).countView.setText("" + selection.syncTotalCount());
        } else {
            ((SelectQuestionChildViewHolder) tag).countView.setText("" + selection.getSelectCount(node));
        }
    }

}
