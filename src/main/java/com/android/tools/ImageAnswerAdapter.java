/*
 * Shows answer images in a RecyclerView. In mode 0 it appends an "add" placeholder, and a tap on
 * it launches the camera through ImageAnswerClickListener, which stores the output Uri in
 * imageUri. This adapter has no upload, insert or long-press removal; the list changes only
 * through setImages.
 */
package com.android.tools;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.mellevia.study.AppApplication;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pingshifen.student.R;

import java.util.ArrayList;
import java.util.List;

public class ImageAnswerAdapter extends RecyclerView.Adapter<ImageAnswerHolder> {

    private static final String TAG = AnswerImageAdapter.class.getName();
    Context context;
    List<String> imagePaths;
    private int mode;
    Uri imageUri;
    public ImageAnswerAdapter(Context context, int mode) {
        this.context = context;
        this.mode = mode;
        setImages((List<String>) null);
    }

    @Override
    public int getItemCount() {
        return imagePaths.size();
    }

    @Override
    public ImageAnswerHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = View.inflate(context, R.layout.item_answer_img, null);
        RecyclerView.ViewHolder holder = new ImageAnswerHolder(this, view);
        return (ImageAnswerHolder) holder;
    }

    public List<String> getSelectedPaths() {
        // in mode 0 the last entry is the "add" placeholder
        return mode == 0 ? imagePaths.subList(0, imagePaths.size() - 1) : imagePaths;
    }

    @Override
    public void onBindViewHolder(ImageAnswerHolder viewHolder, int i) {
        String url = imagePaths.get(i);
        viewHolder.position = i;
        // The placeholder is matched by its exact text, add, and drawn from a local icon. Every
        // other entry loads through ImageLoader with the app's shared display options.
        if (url.equals("add")) {
            viewHolder.imageView.setImageResource(R.mipmap.add_photo_n);
        } else {
            ImageLoader.getInstance().displayImage(imagePaths.get(i), viewHolder.imageView, AppApplication.getInstance()
                    .displayOptions);
        }
    }

    /**
     * Keeps the given list, not a copy, and in mode 0 appends the placeholder to it, so the
     * caller's list changes too.
     */
    public void setImages(List<String> paths) {
        if (paths == null) {
            this.imagePaths = new ArrayList<String>();
        } else {
            this.imagePaths = paths;
        }
        if (mode == 0) {
            this.imagePaths.add("add");
        }
        notifyDataSetChanged();
    }
}
