/*
 * Binds reward tasks to rows. Each row shows a color cover chosen by task type, the bonus amount
 * in yuan in a size that shrinks for longer numbers, the task name, a date range and a progress
 * label taken from the task's do-record. Invite tasks skip the date range and progress and show a
 * fixed invitation line instead. Rows are reused through the TaskListHolder in the view tag, so
 * every branch sets all of its views. setTasks must run before any count call, since tasks starts
 * unset.
 */
package com.android.tools;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mellevia.study.data.model.TaskListModel;
import com.pingshifen.student.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class TaskListAdapter extends BaseAdapter {

    private Context context;
    private List<TaskListModel> tasks;
    /**
     * Pattern 0 drops all decimals using DecimalFormat's default half-even rounding, so 2.5 gives
     * 2 and 3.5 gives 4.
     */
    private DecimalFormat priceFormat = new DecimalFormat("0");

    public TaskListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list by reference; null becomes an empty list.
     */
    public void setTasks(List<TaskListModel> tasks) {
        if (tasks == null) {
            this.tasks = new ArrayList<TaskListModel>();
        } else {
            this.tasks = tasks;
        }
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return tasks.size();
    }

    @Override
    public Object getItem(int position) {
        return tasks.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TaskListHolder holder;

        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_task, null);
            holder = new TaskListHolder();
            holder.cover = convertView.findViewById(R.id.cover);
            holder.bonusCountText = convertView.findViewById(R.id.bonus_count);
            holder.bonusUnitText = convertView.findViewById(R.id.bonus_unit);
            holder.taskNameText = convertView.findViewById(R.id.task_name);
            holder.taskTimeText = convertView.findViewById(R.id.task_time);
            holder.taskProgressText = convertView.findViewById(R.id.task_progress);
            convertView.setTag(holder);
        } else {
            holder = (TaskListHolder) convertView.getTag();
        }

        holder.position = position;
        TaskListModel task = tasks.get(position);
        // Each of the four task types picks its own cover color, and every other type gets
        // the fallback color.
        switch (task.getTask().getType()) {
            case TaskListModel.TYPE_INVITE:
                holder.cover.setImageResource(R.color.tag_bg_3);
                break;
            case TaskListModel.TYPE_CREATE_GROUP:
                holder.cover.setImageResource(R.color.tag_bg_0);
                break;
            case TaskListModel.TYPE_SIGN:
                holder.cover.setImageResource(R.color.tag_bg_2);
                break;
            case TaskListModel.TYPE_SUBMIT_HOMEWORK:
                holder.cover.setImageResource(R.color.tag_bg_1);
                break;
            default:
                holder.cover.setImageResource(R.color.tag_bg_4);
                break;
        }
        // The formatted amount is parsed back to an int and printed, so the text holds only the
        // whole number.
        holder.bonusCountText.setText("" + Integer.parseInt(priceFormat.format(task.getTask().getAmount())));
        holder.bonusUnitText.setText("元");
        // Text longer than two characters, such as 100, gets 24 and 20 sp, while 50 gets 30 and 24
        // sp. Both branches set both sizes, so a reused row never keeps the previous sizes.
        if (holder.bonusCountText.getText().length() > 2) {
            holder.bonusCountText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            holder.bonusUnitText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        } else {
            holder.bonusCountText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
            holder.bonusUnitText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        }
        holder.taskNameText.setText(task.getTask().getName());
        if (task.getTask().getType() != TaskListModel.TYPE_INVITE) {
            // Start and end times are in seconds, scaled to milliseconds, and joined with a tilde.
            holder.taskTimeText.setText(DateFormats.dottedDateFormat.format(task.getTask().getStartTime() * 1000L) + "~" + DateFormats.dottedDateFormat.format(task.getTask().getEndTime() * 1000L));
            // A missing do-record shows 未领取 in the default color. Status 10 shows 未领取奖励 in yellow,
            // status 20 shows 已完成 in the main color, and any other status shows the record's
            // progress text in yellow.
            if (task.getDoRecord() == null) {
                holder.taskProgressText.setText("未领取");
                holder.taskProgressText.setTextColor(context.getResources().getColor(R.color.text_color_default));
            } else if (task.getDoRecord().getStatus() == 10) {
                holder.taskProgressText.setText("未领取奖励");
                holder.taskProgressText.setTextColor(context.getResources().getColor(R.color.yellow));
            } else if (task.getDoRecord().getStatus() == 20) {
                holder.taskProgressText.setText("已完成");
                holder.taskProgressText.setTextColor(context.getResources().getColor(R.color.main_style_color));
            } else {
                // An empty or null progress string falls back to 进行中.
                if (TextUtils.isEmpty(task.getDoRecord().getProgress()))
                    holder.taskProgressText.setText("进行中");
                else
                    holder.taskProgressText.setText(task.getDoRecord().getProgress());
                holder.taskProgressText.setTextColor(context.getResources().getColor(R.color.yellow));
            }
        } else {
            // Invite tasks show a fixed line, blank the progress text and reset its color, so a
            // reused row carries nothing over.
            holder.taskTimeText.setText("邀请朋友注册即有奖励");
            holder.taskProgressText.setText("");
            holder.taskProgressText.setTextColor(context.getResources().getColor(R.color.text_color_default));
        }

        return convertView;
    }
}
