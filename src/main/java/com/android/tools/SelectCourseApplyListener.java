/*
 * Handles the confirm button of the apply dialog on the course selection screen. It cancels the
 * dialog, then asks the activity to send an ApplyModel built from the current group name.
 */
package com.android.tools;

import android.content.DialogInterface;

import com.mellevia.study.activity.SelectCourseActivity;
import com.mellevia.study.data.model.ApplyModel;

public class SelectCourseApplyListener
implements DialogInterface.OnClickListener {
    final SelectCourseActivity activity;

    public SelectCourseApplyListener(SelectCourseActivity selectCourseActivity) {
        this.activity = selectCourseActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int n) {
        dialogInterface.cancel();
        SelectCourseActivity.sendApply(this.activity, new ApplyModel(SelectCourseActivity.getGroupName(this.activity)));
    }
}
