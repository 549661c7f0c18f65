/*
 * Turns a finger-up on the right end of the account field into clearing it. When it clears the
 * field, it switches the field's input type off, forwards the touch, then restores the type, so no
 * keyboard opens.
 */
package com.android.tools;

import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.mellevia.study.activity.ForgotActivity;

public class ForgotAccountTouchListener implements View.OnTouchListener {
    final ForgotActivity activity;

    public ForgotAccountTouchListener(ForgotActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_UP:
                // A tap in the rightmost getScaledDefaultHeight() pixels hits the clear icon.
                int x = (int) motionEvent.getX();
                // With a 600 px field and a height of 48, only taps at x above 552 count.
                if (x > view.getWidth() - DeviceHelper.getScaledDefaultHeight()) {
                    if (!TextUtils.isEmpty(ForgotActivity.getAccountInput(activity).getText())) {
                        ForgotActivity.getAccountInput(activity).setText("");
                        int type = ForgotActivity.getAccountInput(activity).getInputType();
                        // TYPE_NULL while the touch is forwarded keeps the keyboard down.
                        ForgotActivity.getAccountInput(activity).setInputType(InputType.TYPE_NULL);
                        ForgotActivity.getAccountInput(activity).onTouchEvent(motionEvent);
                        ForgotActivity.getAccountInput(activity).setInputType(type);
                        return true;
                    }
                    // The field is already empty, so false lets the field handle the tap as usual.
                    return false;
                }
            // Taps left of the icon zone fall through to here, as does every other action, and
            // false leaves them to the field.
            default:
                return false;
        }
    }
}
