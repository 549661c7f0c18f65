package com.android.tools;

/**
 * Background job that downloads the dialog's share image into the app directory and stores the
 * resulting local path on the dialog; failures are only logged and leave the path unset.
 */
class ImageDownloadTask implements Runnable {
    final ShareDialog dialog;
    final String imageUrl;

    ImageDownloadTask(ShareDialog dialog, String imageUrl) {
        this.dialog = dialog;
        this.imageUrl = imageUrl;
    }

    @Override
    public void run() {
        try {
            dialog.imageLocalPath = dialog.downloadImage(imageUrl, dialog.getAppDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
