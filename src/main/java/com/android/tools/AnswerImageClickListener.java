/*
 * Handles taps on answer image cells: the placeholder starts the camera, and any other image opens
 * the full-screen viewer.
 */
package com.android.tools;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.mellevia.study.activity.PhotoViewerActivity;

import java.util.ArrayList;

class AnswerImageClickListener implements View.OnClickListener {
    final AnswerImageHolder holder;
    final AnswerImageAdapter adapter;
    AnswerImageClickListener(AnswerImageHolder holder, AnswerImageAdapter adapter){
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // holder.position is the index stored when the cell was last bound.
        String imgUrl = holder.owner.imagePaths.get(holder.position);
        if (imgUrl.equals("add")) {
            try {
                Intent intent = new Intent();
                intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                // The Uri is kept on the adapter so uploadImage can later read the photo the
                // camera writes there. If no Uri can be made, the tap does nothing.
                holder.owner.imageUri = MediaFileHelper.getOutputUri(1);
                if (holder.owner.imageUri == null) {
                    return;
                }
                intent.putExtra(MediaStore.EXTRA_OUTPUT, holder.owner.imageUri);
                ((Activity) holder.owner.context).startActivityForResult(intent, 100);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                MessageHelper.showShortToast(holder.owner.context, "请确保至少安装了一款拍照应用(含原厂)");
            }
        } else {
            Intent intent = new Intent(holder.owner.context, PhotoViewerActivity.class);
            // getSelectedPaths drops the trailing placeholder, so in mode 0 the image at position
            // i is still at index i in the viewer's list.
            intent.putStringArrayListExtra("data", new ArrayList<String>(holder.owner.getSelectedPaths()));
            intent.putExtra("index", holder.position);
            holder.owner.context.startActivity(intent);
        }
    }
}
