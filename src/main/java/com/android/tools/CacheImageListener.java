/*
 * Image-loading callback for an OptionView. Each non-null bitmap with a non-empty URI is stored in
 * the view's bitmapCache under that URI, and the view is invalidated so it redraws with the image.
 */
package com.android.tools;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class CacheImageListener extends SimpleImageLoadingListener {

    final OptionView view;

    CacheImageListener(OptionView optionView) {
        view = optionView;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view1, Bitmap loadedImage) {
        if (null != loadedImage) {
            if (!TextUtils.isEmpty(imageUri)) {
                view.bitmapCache.put(imageUri, loadedImage);
                view.invalidate();
            }
        }
        super.onLoadingComplete(imageUri, view1, loadedImage);
    }
}
