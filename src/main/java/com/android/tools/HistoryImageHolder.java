/*
 * A view holder for history images. It attaches the tap (select) and long-press (view) listeners,
 * which read the adapter and the position set at bind time.
 */
package com.android.tools;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.pingshifen.student.R;

class HistoryImageHolder extends RecyclerView.ViewHolder {
    ImageView imageView;
    final HistoryImageAdapter owner;
    int position;
    public HistoryImageHolder(HistoryImageAdapter recyclerAdapter, View view) {
        super(view);
        owner = recyclerAdapter;
        imageView = view.findViewById(R.id.img);
        view.setOnClickListener(new HistoryImageClickListener(this, recyclerAdapter));
        view.setOnLongClickListener(new HistoryImageLongClickListener(this, recyclerAdapter));
    }
}
