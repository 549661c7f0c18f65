/*
 * Touch handler that makes the right edge of the registration account field act as a clear button.
 * The text is emptied and true returned only on ACTION_UP, when the touch x falls inside the
 * rightmost band one scaled default height wide and the field is not empty. Every other event
 * returns false and reaches the field normally.
 */
package com.android.tools;

import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.mellevia.study.activity.Register2Activity;

public class Register2FirstFieldTouchListener implements View.OnTouchListener {
    final Register2Activity activity;

    public Register2FirstFieldTouchListener(Register2Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        boolean handled = false;
        switch (event.getAction()) {
            // This case falls through into default to return the result.
            case MotionEvent.ACTION_UP:
                // For a 400-pixel field and a 48-pixel band, the threshold is 352: a lift at x 380
                // clears the text, while a lift at x 300 passes through.
                if ((int) event.getX() > view.getWidth() - DeviceHelper.getScaledDefaultHeight() && !TextUtils.isEmpty(Register2Activity.getAccountInput(this.activity).getText())) {
                    Register2Activity.getAccountInput(this.activity).setText("");
                    int inputType = Register2Activity.getAccountInput(this.activity).getInputType();
                    // The touch is replayed under TYPE_NULL and the saved input type is restored
                    // right after, so the replay runs with input disabled.
                    Register2Activity.getAccountInput(this.activity).setInputType(InputType.TYPE_NULL);
                    Register2Activity.getAccountInput(this.activity).onTouchEvent(event);
                    Register2Activity.getAccountInput(this.activity).setInputType(inputType);
                    handled = true;
                }
            default:
                return handled;
        }
    }
}
