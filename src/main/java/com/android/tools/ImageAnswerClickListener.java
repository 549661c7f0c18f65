/*
 * Handles taps on image answer cells: the placeholder starts the camera, and other images open the
 * viewer.
 */
package com.android.tools;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.mellevia.study.activity.PhotoViewerActivity;

import java.util.ArrayList;

class ImageAnswerClickListener implements View.OnClickListener {
    final ImageAnswerHolder holder;
    final ImageAnswerAdapter adapter;
    ImageAnswerClickListener(ImageAnswerHolder holder, ImageAnswerAdapter adapter){
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        String imgUrl = holder.owner.imagePaths.get(holder.position);
        if (imgUrl.equals("add")) {
            Intent intent = new Intent();
            intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
            // The output Uri is stored on the adapter, and a null Uri ends the tap without
            // starting the camera. The context must be an Activity, because the camera result
            // returns there with request code 100.
            holder.owner.imageUri = MediaFileHelper.getOutputUri(1);
            if (holder.owner.imageUri == null) {
                return;
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, holder.owner.imageUri);
            ((Activity) holder.owner.context).startActivityForResult(intent, 100);
        } else {
            Intent intent = new Intent(holder.owner.context, PhotoViewerActivity.class);
            // Passing the list without the placeholder keeps each image's position equal to its
            // index in the viewer.
            intent.putStringArrayListExtra("data", new ArrayList<String>(holder.owner.getSelectedPaths()));
            intent.putExtra("index", holder.position);
            holder.owner.context.startActivity(intent);
        }
    }
}
