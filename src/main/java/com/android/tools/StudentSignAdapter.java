/*
 * Binds students to square cells that show whether each one has a sign record and at what
 * distance. Records are indexed by user id in signRecords; setSignRecords rebuilds that map, and
 * getView and getSignRecord read it by student id. The student list and the records are set
 * independently, and each setter refreshes the list.
 */
package com.android.tools;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mellevia.study.data.model.OwnerModel;
import com.mellevia.study.data.model.SignRecordModel;
import com.pingshifen.student.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StudentSignAdapter extends BaseAdapter {
    private Context context;
    private List<OwnerModel> students;
    /**
     * Keyed by each record's user id. A student's record is found by matching the student's id
     * against these keys.
     */
    private Map<Long, SignRecordModel> signRecords;
    private int itemSize;

    public StudentSignAdapter(Context context, int itemSize) {
        this.context = context;
        this.itemSize = itemSize;
        this.signRecords = new HashMap<Long, SignRecordModel>();
        // Starting with an empty list lets counts work before the first setStudents call.
        setStudents((List<OwnerModel>) null);
    }

    /**
     * Returns null when the user has no record.
     */
    public SignRecordModel getSignRecord(Long userId) {
        return this.signRecords.get(userId);
    }

    public void setStudents(List<OwnerModel> students) {
        if (students == null) {
            this.students = new ArrayList<OwnerModel>();
        } else {
            this.students = students;
        }
        this.notifyDataSetChanged();
    }

    public void setSignRecords(List<SignRecordModel> signRecords) {
        // Clearing first drops records from the previous call; a null list leaves the map empty.
        this.signRecords.clear();
        if (signRecords != null) {
            int count = signRecords.size();
            for (int i = 0; i < count; i++) {
                SignRecordModel signRecord = signRecords.get(i);
                // When two records share a user id, the later one replaces the earlier.
                this.signRecords.put(signRecord.getUserId(), signRecord);
            }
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
        StudentSignHolder holder;

        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_student_sign, null);
            // The square size is applied once at inflation and is given in pixels.
            convertView.findViewById(R.id.item_wrapper).setLayoutParams(new RelativeLayout.LayoutParams(itemSize, itemSize));
            holder = new StudentSignHolder();
            holder.nameText = convertView.findViewById(R.id.name);
            holder.snoText = convertView.findViewById(R.id.sno);
            holder.dateText = convertView.findViewById(R.id.date);
            holder.signStatusIcon = convertView.findViewById(R.id.sign_status);
            convertView.setTag(holder);
        } else {
            holder = (StudentSignHolder) convertView.getTag();
        }

        holder.position = position;
        OwnerModel student = students.get(position);
        holder.nameText.setText(student.getName());
        holder.snoText.setText(TextUtils.isEmpty(student.getSno()) ? "未设置学号" : student.getSno());

        if (this.signRecords.containsKey(student.getId())) {
            SignRecordModel signRecord = this.signRecords.get(student.getId());
            // The distance shows with two decimals and an m suffix, so 3.14159 gives 3.14m.
            // String.format uses the default locale, so the decimal separator may be a comma.
            holder.dateText.setText(String.format("%1$.2f", Float.valueOf(signRecord.getDistance().floatValue())) + "m");
            holder.signStatusIcon.setImageResource(R.mipmap.sign_signed);
        } else {
            // Clearing the text matters because cells are reused; otherwise a cell would keep the
            // previous student's distance.
            holder.dateText.setText("");
            holder.signStatusIcon.setImageResource(R.mipmap.sign_unsigned);
        }

        return convertView;
    }
}
