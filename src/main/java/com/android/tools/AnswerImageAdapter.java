/*
 * Shows answer images in a RecyclerView and, in mode 0, lets the user add and remove them. In mode
 * 0 the list ends with an "add" placeholder, drawn as an add-photo icon. Tapping the placeholder
 * starts the camera and stores the output Uri in imageUri, and uploadImage compresses and uploads
 * the file at that Uri. UploadCallback then posts UploadCompleteRunnable to this adapter's
 * handler, which inserts the returned URL before the placeholder. The holders and listeners read
 * and change imagePaths, imageUri and mode directly.
 */
package com.android.tools;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.mellevia.study.AppApplication;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pingshifen.student.R;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class AnswerImageAdapter extends RecyclerView.Adapter<AnswerImageHolder> {

    private static final String TAG = AnswerImageAdapter.class.getName();
    Context context;
    int mode;
    Uri imageUri;
    /**
     * Bound to the Looper of the thread that builds the adapter, so upload results posted to it
     * run on that thread.
     */
    Handler handler = new Handler();
    List<String> imagePaths;
    private int limit;
    private ImageAnswerListener listener;
    public AnswerImageAdapter(Context context, int mode, ImageAnswerListener listener, int limit) {
        this.context = context;
        this.mode = mode;
        this.limit = limit;
        this.listener = listener;
        setImages((List<String>) null);
    }

    @Override
    public int getItemCount() {
        return imagePaths.size();
    }

    public Uri getImageUri() {
        return imageUri;
    }

    @Override
    public AnswerImageHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = View.inflate(context, R.layout.item_answer_img, null);
        RecyclerView.ViewHolder holder = new AnswerImageHolder(this, view);
        return (AnswerImageHolder) holder;
    }

    /**
     * The mode 0 result is a subList view backed by imagePaths, not a copy. The click listener
     * copies it before passing it on.
     */
    public List<String> getSelectedPaths() {
        // in mode 0 the last entry is the "add" placeholder
        return mode == 0 ? imagePaths.subList(0, imagePaths.size() - 1) : imagePaths;
    }

    @Override
    public void onBindViewHolder(AnswerImageHolder viewHolder, int i) {
        String url = imagePaths.get(i);
        viewHolder.position = i;
        if (url.equals("add")) {
            viewHolder.imageView.setImageResource(R.mipmap.add_photo_n);
        } else {
            ImageLoader.getInstance().displayImage(imagePaths.get(i), viewHolder.imageView, AppApplication.getInstance()
                    .displayOptions);
        }
    }

    /**
     * A path that is already present only shows a toast. Otherwise the path goes in at size - 1,
     * just before the last entry, which in mode 0 keeps the placeholder last: [a, add] becomes [a,
     * b, add].
     */
    public void addImage(String path) {
        if (imagePaths.contains(path)) {
            MessageHelper.showShortToast(context, "已添加过这个答案");
        } else {
            imagePaths.add(imagePaths.size() - 1, path);
            notifyDataSetChanged();
        }
    }

    /**
     * The given list is kept, not copied. In mode 0 the placeholder is appended to it, so the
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

    /**
     * Reads imageUri, which stays null until a tap on the placeholder sets it. The loading dialog
     * shown first is dismissed here only if the file is missing; otherwise UploadCallback
     * dismisses it on failure or UploadCompleteRunnable on success.
     */
    public void uploadImage() {
        ProgressDialogHelper.showLoadingWithMessage(context, R.string.dialog_wait_ing);
        String uploadBuffer = ImageCompressor.compress(imageUri.getPath(), 720, 1280);
        UploadManager cs = AppApplication.getInstance().uploadManager;
        String bucketName = AppApplication.getInstance().uploadManager.getBucket("wjnx-draft");

        AuthRequest ut = cs.createUploadTask(bucketName, MediaFileHelper.createImageFileName());
        try {
            ut.upload(uploadBuffer, "raw/binary");
            ut.setCallback(new UploadCallback(this, ut));
        } catch (FileNotFoundException fne) {
            fne.printStackTrace();
            ProgressDialogHelper.dismissLoading();
        }
    }
}
