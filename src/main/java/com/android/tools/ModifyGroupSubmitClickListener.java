/*
 * Click handler that opens the shared WeekTimeDialog instance, passing the activity's context and
 * its class-date field.
 */
package com.android.tools;

import android.view.View;

import com.mellevia.study.activity.ModifyGroupActivity;

public class ModifyGroupSubmitClickListener implements View.OnClickListener {

    final ModifyGroupActivity activity;

    public ModifyGroupSubmitClickListener(ModifyGroupActivity activity) {
        this.activity = activity;
    }

    /**
     * Despite the class name, nothing is submitted here; the click only opens the picker.
     */
    @Override
    public void onClick(View v) {
        // show class date dialog
        WeekTimeDialog.getInstance().show(ModifyGroupActivity.getContext(activity), ModifyGroupActivity.getClassDate(activity));
    }
}
