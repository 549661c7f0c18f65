/*
 * Backs a school list. The owner passes results to setSchools or setItems, which replace the list
 * and notify the view. Each row shows one school's name in the platform's one-line layout, with
 * its position as id.
 */
package com.android.tools;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mellevia.study.data.model.SchoolModel;

import java.util.ArrayList;
import java.util.List;

/**
 * School search results, one name a row.
 */
public class SchoolAdapter extends BaseAdapter {

    private Context context;
    /**
     * Stays null until setSchools or setItems is first called, and getCount needs it set.
     */
    private List<SchoolModel> schools;

    public SchoolAdapter(Context context) {
        this.context = context;
    }

    /**
     * Null becomes an empty list.
     */
    public void setSchools(List<SchoolModel> schools) {
        if (schools == null) this.schools = new ArrayList<>();
        else this.schools = schools;
        notifyDataSetChanged();
    }

    /**
     * Same as setSchools, with the same null-to-empty rule.
     */
    public void setItems(List<SchoolModel> schools) {
        setSchools(schools);
    }

    @Override
    public int getCount() {
        return schools.size();
    }

    @Override
    public Object getItem(int position) {
        return schools.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A row is inflated only when there is none to recycle; a recycled row just gets new
            // text.
            convertView = View.inflate(context, android.R.layout.simple_list_item_1, null);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(schools.get(position).getName());
        return convertView;
    }
}
