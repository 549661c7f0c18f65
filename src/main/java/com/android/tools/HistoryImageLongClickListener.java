/*
 * A long press opens PhotoViewerActivity on a copy of all the history paths, starting at the
 * pressed image.
 */
package com.android.tools;

import android.content.Intent;
import android.view.View;

import com.mellevia.study.activity.PhotoViewerActivity;

import java.util.ArrayList;

class HistoryImageLongClickListener implements View.OnLongClickListener {
    final HistoryImageHolder holder;
    final HistoryImageAdapter adapter;
    HistoryImageLongClickListener(HistoryImageHolder holder, HistoryImageAdapter adapter){
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View view) {
        String url = holder.owner.imagePaths.get(holder.position);

            Intent intent = new Intent(holder.owner.context, PhotoViewerActivity.class);
            // There is no placeholder in this list, so the full list is passed and the position
            // matches the viewer index.
            intent.putStringArrayListExtra("data",new ArrayList<String>(holder.owner.getImagePaths()));
            intent.putExtra("index", holder.position);
            holder.owner.context.startActivity(intent);

        // Returning true consumes the long press, so the click handler does not also run on
        // release.
        return true;
    }
}
