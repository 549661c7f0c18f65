/*
 * Runs on the adapter's handler thread after a successful upload. It closes the loading dialog,
 * adds the uploaded URL before the placeholder and broadcasts it as submit_answer_complete.
 */
package com.android.tools;

import android.content.Intent;

class UploadCompleteRunnable implements Runnable {
    final UploadCallback callback;

    UploadCompleteRunnable(UploadCallback c){
        callback = c;
    }

    @Override
    public void run() {
        ProgressDialogHelper.dismissLoading();
        // A duplicate URL only shows a toast, but the broadcast below is still sent.
        callback.adapter.addImage(callback.task.getUrl());
        Intent intent = new Intent("com.pingshifen.student.submit_answer_complete");
        intent.putExtra("url", callback.task.getUrl());
        callback.adapter.context.sendBroadcast(intent);
    }
}
