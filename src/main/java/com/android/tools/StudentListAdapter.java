/*
 * Binds students to square cells that show name, student number and gender. Cells are reused
 * through the StudentListHolder kept in the view tag, and setStudents swaps in the caller's list
 * by reference.
 */
package com.android.tools;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mellevia.study.data.model.OwnerModel;
import com.pingshifen.student.R;

import java.util.ArrayList;
import java.util.List;

public class StudentListAdapter extends BaseAdapter {
    private Context context;
    private List<OwnerModel> students;
    private int itemSize;

    public StudentListAdapter(Context context, int itemSize) {
        this.context = context;
        this.itemSize = itemSize;
        // Starting with an empty list lets getCount work before the first setStudents call.
        setStudents((List<OwnerModel>) null);
    }

    public void setStudents(List<OwnerModel> students) {
        if (students == null) {
            this.students = new ArrayList<OwnerModel>();
        } else {
            this.students = students;
        }
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return students.size();
    }

    @Override
    public Object getItem(int position) {
        return students.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StudentListHolder holder;

        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_student, null);
            // The square size is applied only on inflation, and recycled cells keep it.
            // LayoutParams takes the size in pixels.
            convertView.findViewById(R.id.item_wrapper).setLayoutParams(new RelativeLayout.LayoutParams(itemSize, itemSize));
            holder = new StudentListHolder();
            holder.nameText = convertView.findViewById(R.id.name);
            holder.snoText = convertView.findViewById(R.id.sno);
            holder.genderText = convertView.findViewById(R.id.gender);
            convertView.setTag(holder);
        } else {
            holder = (StudentListHolder) convertView.getTag();
        }

        holder.position = position;
        OwnerModel student = students.get(position);
        holder.nameText.setText(student.getName());
        // A null or empty student number shows the placeholder instead.
        holder.snoText.setText(TextUtils.isEmpty(student.getSno()) ? "未设置学号" : student.getSno());
        // Gender 1 maps to male, and any other value, such as 0 or 2, maps to female.
        holder.genderText.setText(student.getGender() == 1 ? R.string.male : R.string.female);

        return convertView;
    }
}
