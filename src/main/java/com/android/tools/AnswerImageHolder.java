/*
 * A view holder for answer image cells that attaches a click listener and a long-click listener to
 * the cell. Both listeners read the adapter and the position that onBindViewHolder stores here.
 */
package com.android.tools;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.pingshifen.student.R;

class AnswerImageHolder extends RecyclerView.ViewHolder {
    ImageView imageView;
    final AnswerImageAdapter owner;
    int position;
    public AnswerImageHolder(AnswerImageAdapter recyclerAdapter, View view) {
        super(view);
        owner = recyclerAdapter;
        imageView = view.findViewById(R.id.img);
        view.setOnClickListener(new AnswerImageClickListener(this, recyclerAdapter));
        view.setOnLongClickListener(new AnswerImageLongClickListener(this, recyclerAdapter));
    }
}
