/*
 * Fills a list of group announcements, with each row showing the content and the creation time.
 * setAnnounces replaces the list and appendAnnounces adds to it. getView reuses rows through the
 * AnnounceViewHolder kept in each view's tag.
 */
package com.android.tools;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mellevia.study.data.model.AnnounceModel;
import com.pingshifen.student.R;

import java.util.ArrayList;
import java.util.List;

public class AnnounceAdapter extends BaseAdapter {

    private List<AnnounceModel> announces;
    private Context context;

    public AnnounceAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null argument becomes an empty list. A non-null list is kept as given, not copied.
     */
    public void setAnnounces(List<AnnounceModel> announces) {
        if (announces != null) {
            this.announces = announces;
        } else {
            this.announces = new ArrayList<AnnounceModel>();
        }
        this.notifyDataSetChanged();
    }

    /**
     * setAnnounces must run first, because this adds into the current list. A null argument adds
     * nothing but still refreshes the view.
     */
    public void appendAnnounces(List<AnnounceModel> announces) {
        if (announces == null) {
            announces = new ArrayList<>();
        }
        this.announces.addAll(announces);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return announces.size();
    }

    @Override
    public Object getItem(int position) {
        return announces.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        AnnounceViewHolder viewHolder;
        if (view == null) {
            view = View.inflate(context, R.layout.item_group_announce, null);
            viewHolder = new AnnounceViewHolder();
            viewHolder.content = view.findViewById(R.id.content);
            viewHolder.time = view.findViewById(R.id.time);
            view.setTag(viewHolder);
        } else {
            viewHolder = (AnnounceViewHolder) view.getTag();
        }
        viewHolder.position = position;
        AnnounceModel announce = announces.get(position);
        viewHolder.content.setText(announce.getContent());
        // The 1000L factor makes the multiplication long, so seconds become milliseconds without
        // int overflow.
        viewHolder.time.setText(DateFormats.formatDateTime(announce.getGmtCreate().intValue() * 1000L));
        return view;
    }
}
