package com.android.tools;

import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.UserInfoActivity;

public class UserInfoUpdateCallback extends BaseCallback {

    final UserInfoActivity activity;
    final ModelUpdateRequest model;

    public UserInfoUpdateCallback(UserInfoActivity activity, ModelUpdateRequest model) {
        this.activity = activity;
        this.model = model;
    }

    /**
     * Copies the uploaded photo URL onto the global user info, then saves through saveGenderFrom
     * with 10, as the other edit dialogs do.
     */
    @Override
    public void onSuccess(String filePath) {
        AppApplication.userInfo.setPhoto(model.getPhotoUrl());
        UserInfoActivity.saveGenderFrom(activity, 10);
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
