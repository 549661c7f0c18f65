/*
 * Dialog option that starts an external camera app to take a photo from the course selection
 * screen. The target URI is stored on the activity through setFileUri before the launch. The
 * request uses code 100, so the result returns to the activity's onActivityResult with that code.
 */
package com.android.tools;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;

import com.mellevia.study.activity.SelectCourseActivity;

public class SelectCourseCameraListener
implements DialogInterface.OnClickListener {
    final SelectCourseActivity activity;

    public SelectCourseCameraListener(SelectCourseActivity selectCourseActivity) {
        this.activity = selectCourseActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int n) {
        try {
            Intent intent = new Intent();
            intent.setAction("android.media.action.IMAGE_CAPTURE");
            SelectCourseActivity.setFileUri(this.activity, MediaFileHelper.getOutputUri(1));
            // When getOutputUri yields null, no camera is started and the user sees nothing.
            if (SelectCourseActivity.getFileUri(this.activity) == null) {
                return;
            }
            // "output" is the MediaStore.EXTRA_OUTPUT key. It tells the camera app to write the
            // full image to that URI.
            intent.putExtra("output", SelectCourseActivity.getFileUri(this.activity));
            ((Activity)SelectCourseActivity.getContext(this.activity)).startActivityForResult(intent, 100);
            return;
        }
        catch (ActivityNotFoundException activityNotFoundException) {
            // With no app able to handle IMAGE_CAPTURE, the launch throws. The trace is printed
            // and a toast shown in place of a crash.
            activityNotFoundException.printStackTrace();
            MessageHelper.showShortToast(SelectCourseActivity.getContext(this.activity), "\u8bf7\u786e\u4fdd\u81f3\u5c11\u5b89\u88c5\u4e86\u4e00\u6b3e\u62cd\u7167\u5e94\u7528(\u542b\u539f\u5382)");
            return;
        }
    }
}
