/*
 * Makes the right end of the confirm-password field act as a clear button. A finger lift inside
 * that zone on a non-empty field empties it and consumes the event; any other touch is passed on
 * to the view.
 */
package com.android.tools;

import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.mellevia.study.activity.ChangePasswordActivity;

public class ChangePasswordConfirmTouchListener implements View.OnTouchListener {
    final ChangePasswordActivity activity;

    public ChangePasswordConfirmTouchListener (ChangePasswordActivity activity) {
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
                        && !TextUtils.isEmpty(ChangePasswordActivity.getConfirmInput(activity).getText())) {
                    // it is button action
                    ChangePasswordActivity.getConfirmInput(activity).setText("");
                    int inputType = ChangePasswordActivity.getConfirmInput(activity).getInputType();
                    // The touch is replayed to the field while its input type is TYPE_NULL, then
                    // the saved type is restored.
                    ChangePasswordActivity.getConfirmInput(activity).setInputType(InputType.TYPE_NULL);
                    ChangePasswordActivity.getConfirmInput(activity).onTouchEvent(event);
                    ChangePasswordActivity.getConfirmInput(activity).setInputType(inputType);
                    eventConsumed = true;
                }
                break;

            default:
                break;
        }

        return eventConsumed;
    }
}
