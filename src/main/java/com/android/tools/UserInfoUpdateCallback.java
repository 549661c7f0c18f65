package com.android.tools;

import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.UserInfoActivity;

public class UserInfoUpdateCallback extends BaseCallback {

    final UserInfoActivity activity;
    final AuthRequest model;

    public UserInfoUpdateCallback(UserInfoActivity activity, AuthRequest model) {
        this.activity = activity;
        this.model = model;
    }

    /**
     * Copies the uploaded photo URL onto the global user info, then saves through requestSaveGender
     * with 10, as the other edit dialogs do.
     */
    @Override
    public void onSuccess(String filePath) {
        AppApplication.userInfo.setPhoto(model.getUrl());
        UserInfoActivity.requestSaveGender(activity, 10);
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
