/*
 * Turns a tap on the right end of the group name field into a clear action. A finger lift inside
 * that zone, while the field has text, empties the field and consumes the event; every other touch
 * is passed on to the view.
 */
package com.android.tools;

import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.mellevia.study.activity.AddGroupActivity;

public class AddGroupClearTouchListener implements View.OnTouchListener {
    final AddGroupActivity activity;

    public AddGroupClearTouchListener (AddGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean eventConsumed = false;

        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                // The zone is the rightmost getScaledDefaultHeight() pixels of v, compared after x
                // is truncated to int. For example, width 600 and height 48 require x > 552, so
                // 552.9 truncates to 552 and misses.
                if (((int) event.getX()) > (v.getWidth() - DeviceHelper.getScaledDefaultHeight())
                        && !TextUtils.isEmpty(AddGroupActivity.getNameInput(activity).getText())) {
                    // it is button action
                    AddGroupActivity.getNameInput(activity).setText("");
                    int inputType = AddGroupActivity.getNameInput(activity).getInputType();
                    AddGroupActivity.getNameInput(activity).setInputType(InputType.TYPE_NULL);
                    // The lift is replayed to the field while its input type is TYPE_NULL, and the
                    // saved type is put back straight after.
                    AddGroupActivity.getNameInput(activity).onTouchEvent(event);
                    AddGroupActivity.getNameInput(activity).setInputType(inputType);
                    eventConsumed = true;
                }
                break;

            default:
                break;
        }

        return eventConsumed;
    }
}
