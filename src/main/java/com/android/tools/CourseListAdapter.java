/*
 * Shows course names in a list view, one row per course. setCourses replaces the list and
 * addCourses appends to it, and both refresh the view. getView recycles rows through a
 * CourseViewHolder kept as the view tag.
 */
package com.android.tools;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mellevia.study.data.model.CourseModel;
import com.pingshifen.student.R;

import java.util.ArrayList;
import java.util.List;

public class CourseListAdapter extends BaseAdapter {

    private Context context;
    private List<CourseModel> courses;

    public CourseListAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null argument becomes an empty list; a non-null list is kept by reference.
     */
    public void setCourses(List<CourseModel> courses) {
        if (courses == null) this.courses = new ArrayList<>();
        else this.courses = courses;
        notifyDataSetChanged();
    }

    /**
     * Appends to the current list, creating one if none has been set. A null argument adds nothing
     * but still triggers a refresh. Because setCourses keeps the caller's list, addAll writes into
     * that same list object.
     */
    public void addCourses(List<CourseModel> courses) {
        if(this.courses == null)
        {
            this.courses = new ArrayList<>();
        }
        if (courses != null) {
            this.courses.addAll(courses);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return courses.size();
    }

    @Override
    public Object getItem(int position) {
        return courses.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CourseViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_select_course, null);
            holder = new CourseViewHolder();
            holder.nameView = convertView.findViewById(R.id.name);
            convertView.setTag(holder);
        } else {
            holder = (CourseViewHolder) convertView.getTag();
        }
        // The position is written on each bind because the holder may come from a recycled view.
        holder.position = position;
        CourseModel model = courses.get(position);
        holder.nameView.setText(model.getName());
        return convertView;
    }

}
