/*
 * Makes the right-end strip of the name field act as a clear button. A finger-up there while text
 * is present empties the field and consumes the event. RegisterTextWatcher works on the same field
 * and draws the clear icon only while it has text.
 */
package com.android.tools;

import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.mellevia.study.activity.RegisterActivity;

public class RegisterClearTouchListener
implements View.OnTouchListener {
    final RegisterActivity activity;

    public RegisterClearTouchListener(RegisterActivity registerActivity) {
        this.activity = registerActivity;
    }

    // Clears the input when the clear icon at the right edge is tapped.
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        boolean bl;
        blocks0:
        {
            blocks2:
            {
                // Only ACTION_UP acts. Other actions return false so the field keeps its
                // normal handling.
                switch (motionEvent.getAction()) {
                    default: {
                        return false;
                    }
                    case MotionEvent.ACTION_UP: 
                }
                // The clear zone is the last getScaledDefaultHeight() pixels of the view's width.
                // For a 600 px field and a value of 80, only an x above 520 clears.
                if ((int)motionEvent.getX() <= view.getWidth() - DeviceHelper.getScaledDefaultHeight() || TextUtils.isEmpty(RegisterActivity.getNameInput(this.activity).getText())) break blocks2;
                RegisterActivity.getNameInput(this.activity).setText("");
                int n = RegisterActivity.getNameInput(this.activity).getInputType();
                // The field still receives this up event for its usual touch handling, but under
                // TYPE_NULL the soft keyboard stays closed. Restoring n brings back the field's
                // original input type.
                RegisterActivity.getNameInput(this.activity).setInputType(InputType.TYPE_NULL);
                RegisterActivity.getNameInput(this.activity).onTouchEvent(motionEvent);
                RegisterActivity.getNameInput(this.activity).setInputType(n);
                // Returning true marks the up event consumed once the clear has happened.
                bl = true;
                break blocks0;
            }
            // Reached for a tap left of the clear zone or an already empty field, so the field
            // handles the event as usual.
            bl = false;
        }
        return bl;
    }
}
