/*
 * Makes the right end of the forum name field act as a clear button. A finger lift in that zone on
 * a non-empty field empties it and consumes the event; other touches go on to the view.
 */
package com.android.tools;

import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.mellevia.study.activity.CreateForumActivity;

public class CreateForumTouchListener implements View.OnTouchListener {

    final CreateForumActivity activity;

    public CreateForumTouchListener (CreateForumActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean eventConsumed = false;

        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                // The zone is the rightmost getScaledDefaultHeight() pixels of v. For example,
                // width 600 and height 48 require x > 552, so 552.9 truncates to 552 and misses.
                if (((int) event.getX()) > (v.getWidth() - DeviceHelper.getScaledDefaultHeight())
                        && !TextUtils.isEmpty(CreateForumActivity.getForumNameInput(activity).getText())) {
                    // it is button action
                    CreateForumActivity.getForumNameInput(activity).setText("");
                    int inputType = CreateForumActivity.getForumNameInput(activity).getInputType();
                    // The touch is replayed to the field while its input type is TYPE_NULL, then
                    // the saved type is restored.
                    CreateForumActivity.getForumNameInput(activity).setInputType(InputType.TYPE_NULL);
                    CreateForumActivity.getForumNameInput(activity).onTouchEvent(event);
                    CreateForumActivity.getForumNameInput(activity).setInputType(inputType);
                    eventConsumed = true;
                }
                break;

            default:
                break;
        }

        return eventConsumed;
    }
}
