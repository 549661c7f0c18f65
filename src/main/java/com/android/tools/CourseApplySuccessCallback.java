/*
 * Callback for the upload that comes before a course application. On success it submits an
 * ApplyModel through SelectCourseActivity.sendApply, built from the activity's group name and the
 * URL of courseInfo.
 */
package com.android.tools;

import com.mellevia.study.activity.SelectCourseActivity;
import com.mellevia.study.data.model.ApplyModel;

public class CourseApplySuccessCallback extends BaseCallback {

    final SelectCourseActivity activity;
    final AuthRequest courseInfo;

    public CourseApplySuccessCallback(SelectCourseActivity activity, AuthRequest courseInfo) {
        this.activity = activity;
        this.courseInfo = courseInfo;
    }

    @Override
    public void onSuccess(String result) {
        // The result string is not used; the URL comes from the AuthRequest given at construction,
        // and the loading dialog stays open here.
        SelectCourseActivity.sendApply(activity, new ApplyModel(SelectCourseActivity.getGroupName(activity), courseInfo.getUrl()));
    }

    /**
     * An upload failure closes the loading dialog; progress is not reported to the user.
     */
    @Override
    public void onFailure(String result, UploadError uploadError){
        ProgressDialogHelper.dismissLoading();
    }
    @Override
    public void onProgress(String result, int id, int percent) {}
}
