/*
 * A view holder for image answer cells. Only a tap listener is attached, and it reads the adapter
 * and the position set at bind time.
 */
package com.android.tools;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.pingshifen.student.R;

class ImageAnswerHolder extends RecyclerView.ViewHolder {
    ImageView imageView;
    final ImageAnswerAdapter owner;
    int position;
    public ImageAnswerHolder(ImageAnswerAdapter recyclerAdapter, View view) {
        super(view);
        owner = recyclerAdapter;
        imageView = view.findViewById(R.id.img);
        view.setOnClickListener(new ImageAnswerClickListener(this, recyclerAdapter));
    }
}
