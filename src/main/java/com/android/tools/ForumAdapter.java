/*
 * Shows each forum's name in a stock one-line row. The list comes only through setForums or
 * setItems, which redraws it.
 */
package com.android.tools;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mellevia.study.data.model.ForumModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Forums to post to, one name a row.
 */
public class ForumAdapter extends BaseAdapter {

    private Context context;
    /**
     * Null until setForums or setItems runs; getCount, getItem and getView all read it, so a list
     * must be set before the adapter is drawn.
     */
    private List<ForumModel> forums;

    public ForumAdapter(Context context) {
        this.context = context;
    }

    /**
     * Null becomes an empty list.
     */
    public void setForums(List<ForumModel> forums) {
        if (forums == null) this.forums = new ArrayList<>();
        else this.forums = forums;
        notifyDataSetChanged();
    }

    public void setItems(List<ForumModel> forums) {
        setForums(forums);
    }

    @Override
    public int getCount() {
        return forums.size();
    }

    @Override
    public Object getItem(int position) {
        return forums.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the id; forum ids are not used.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused, and only the text is rewritten.
        if (convertView == null) {
            convertView = View.inflate(context, android.R.layout.simple_list_item_1, null);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(forums.get(position).getName());
        return convertView;
    }
}
