/*
 * Receives the result of the auth photo upload. Success and failure both close the loading dialog,
 * and progress reports are ignored.
 */
package com.android.tools;

import com.mellevia.study.activity.UserAuthPhotoActivity;

public class AuthPhotoUploadCallback extends BaseCallback {

    final UserAuthPhotoActivity activity;
    final AuthRequest request;

    public AuthPhotoUploadCallback(UserAuthPhotoActivity activity, AuthRequest request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void onSuccess(String filePath) {
        ProgressDialogHelper.dismissLoading();
        // The saved URL comes from the request object, not from filePath.
        UserAuthPhotoActivity.getFormModel(activity).setTouchPhotoUrl(request.getUrl());
        // The posted task refreshes the photo view and deletes the temp file on the activity's
        // handler.
        UserAuthPhotoActivity.getHandler(activity).post(new DeleteTempFileTask(this));

    }

    @Override
    public void onFailure(String filePath, UploadError error) {
        ProgressDialogHelper.dismissLoading();
    }

    @Override
    public void onProgress(String filePath, int current, int total) {
        // do nothing
    }
}
