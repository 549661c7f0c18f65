/*
 * Treats a finger lift near the right edge of the touched view as pressing the class-date input's
 * clear icon. A non-empty input is emptied, and the event is replayed with the input type set to
 * TYPE_NULL so the keyboard stays hidden. The type is then restored and the touch is consumed.
 */
package com.android.tools;

import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.mellevia.study.activity.CreateGroupActivity;

public class CreateGroupThirdFieldTouchListener implements View.OnTouchListener {

    final CreateGroupActivity activity;

    public CreateGroupThirdFieldTouchListener(CreateGroupActivity activity) {
        this.activity = activity;
    }

    @Override public boolean onTouch(View view, MotionEvent event) {
        boolean isTouch = false;
        switch (event.getAction()) {
        case MotionEvent.ACTION_UP:
            // The right-edge zone is DeviceHelper.getScaledDefaultHeight() pixels wide. For
            // example, a 600 px view with 48 gives x from 553 to 599.
            int x = (int) event.getX();
            // Clear Drawable
            if (x > view.getWidth() - DeviceHelper.getScaledDefaultHeight()) {
                if (!TextUtils.isEmpty(CreateGroupActivity.getClassDateInput(this.activity)
                        .getText())) {
                    CreateGroupActivity.getClassDateInput(this.activity).setText("");

                    // Forward the touch with the input type cleared, then restore it
                    int inputType = CreateGroupActivity.getClassDateInput(this.activity)
                            .getInputType();
                    CreateGroupActivity.getClassDateInput(this.activity).setInputType(
                            InputType.TYPE_NULL);
                    CreateGroupActivity.getClassDateInput(this.activity).onTouchEvent(event);
                    CreateGroupActivity.getClassDateInput(this.activity).setInputType(inputType);

                    isTouch = true;
                }
            }
            break;
        default:
            break;
        }
        // False for other actions, for taps outside the zone and for an empty input, leaving the
        // view's default handling in place.
        return isTouch;
    }

}
