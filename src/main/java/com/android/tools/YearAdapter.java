/*
 * Feeds a year picker. The owner hands a list to setYears, which replaces the held list and
 * notifies the view. Each row shows one year as text in the platform's one-line layout, with its
 * position as id.
 */
package com.android.tools;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Years to pick from, one a row.
 */
public class YearAdapter extends BaseAdapter {

    private Context context;
    /**
     * Starts empty, so the adapter has zero rows before setYears is called.
     */
    private ArrayList<Integer> years = new ArrayList<>();

    public YearAdapter(Context context) {
        this.context = context;
    }

    public void setYears(ArrayList<Integer> years) {
        // The caller's list itself is kept, so later changes to it show after the next
        // notifyDataSetChanged.
        this.years = years;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return years.size();
    }

    @Override
    public Object getItem(int position) {
        return years.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, android.R.layout.simple_list_item_1, null);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(String.valueOf(years.get(position)));
        return convertView;
    }
}
