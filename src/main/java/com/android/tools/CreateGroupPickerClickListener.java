/*
 * On click, opens the single WeekTimeDialog instance over the activity's context and passes it the
 * class-date input.
 */
package com.android.tools;

import android.view.View;

import com.mellevia.study.activity.CreateGroupActivity;

public class CreateGroupPickerClickListener implements View.OnClickListener {

    final CreateGroupActivity activity;

    public CreateGroupPickerClickListener(CreateGroupActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        // getInstance is called on every click, so repeated clicks reuse the same dialog object.
        WeekTimeDialog dialog = WeekTimeDialog.getInstance();
        dialog.show(CreateGroupActivity.getContext(this.activity),
                CreateGroupActivity.getClassDateInput(this.activity));
    }

}
