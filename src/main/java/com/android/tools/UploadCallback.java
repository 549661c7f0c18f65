package com.android.tools;

/**
 * On success it hands off to the adapter's handler thread, where the list and dialog are changed.
 * A failure closes the loading dialog; progress does nothing.
 */
class UploadCallback extends BaseCallback {
    final AnswerImageAdapter adapter;
    final AuthRequest task;

    UploadCallback(AnswerImageAdapter adapter, AuthRequest task) {
        this.adapter = adapter;
        this.task = task;
    }

    @Override
    public void onSuccess(String url) {
        adapter.handler.post(new UploadCompleteRunnable(this));
    }

    @Override
    public void onProgress(final String tempUrl, int uploadBytes, int totalBytes) {
    }

    @Override
    public void onFailure(String s, UploadError error) {
        ProgressDialogHelper.dismissLoading();
    }
}
