/*
 * Shows a read-only grid of earlier answer images with no add placeholder. A tap on a cell
 * broadcasts the chosen URL, and a long press opens the viewer; both listeners read imagePaths and
 * context directly.
 */
package com.android.tools;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.mellevia.study.AppApplication;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pingshifen.student.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class HistoryImageAdapter extends RecyclerView.Adapter<HistoryImageHolder> {

    private static final String TAG = AnswerImageAdapter.class.getName();
    Context context;
    List<String> imagePaths;
    public HistoryImageAdapter(Context context) {
        this.context = context;
        setImages((Set<String> ) null);
    }

    @Override
    public int getItemCount() {
        return imagePaths.size();
    }

    @Override
    public HistoryImageHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = View.inflate(context, R.layout.item_answer_img, null);
        RecyclerView.ViewHolder holder = new HistoryImageHolder(this, view);
        return (HistoryImageHolder) holder;
    }

    public List<String> getImagePaths() {
        return imagePaths;
    }

    @Override
    public void onBindViewHolder(HistoryImageHolder viewHolder, int i) {
        String url = imagePaths.get(i);
        viewHolder.position = i;
            ImageLoader.getInstance().displayImage(imagePaths.get(i), viewHolder.imageView, AppApplication.getInstance()
                    .displayOptions);
    }

    /**
     * Copies the set into a new list, so the order follows the set's iteration order and later
     * changes to the set do not appear here. Null gives an empty list.
     */
    public void setImages(Set<String> paths) {
        if (paths == null) {
            this.imagePaths = new ArrayList<String>();
        } else {
            this.imagePaths = new ArrayList<String>(paths);
        }
        notifyDataSetChanged();
    }
}
