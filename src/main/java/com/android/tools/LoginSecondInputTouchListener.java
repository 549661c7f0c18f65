/*
 * Turns the right end of the password field into a clear button. A finger-up inside a strip as
 * wide as DeviceHelper.getScaledDefaultHeight() at the right edge empties a non-empty field and
 * consumes the event. All other touches return false.
 */
package com.android.tools;

import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.mellevia.study.activity.LoginActivity;

public class LoginSecondInputTouchListener implements View.OnTouchListener {
    final LoginActivity activity;

    public LoginSecondInputTouchListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            // Only finger-up is examined. An ACTION_UP outside the strip falls through to default
            // and returns false.
            case MotionEvent.ACTION_UP:
                int x = (int) motionEvent.getX();
                // A tap on the trailing clear icon empties the field without bringing up the keyboard
                if (x > view.getWidth() - DeviceHelper.getScaledDefaultHeight()) {
                    if (!TextUtils.isEmpty(LoginActivity.getPasswordInput(activity).getText())) {
                        LoginActivity.getPasswordInput(activity).setText("");
                        // The input type is saved and restored after forwarding the event, so the
                        // password field keeps its original input type.
                        int type = LoginActivity.getPasswordInput(activity).getInputType();
                        LoginActivity.getPasswordInput(activity).setInputType(InputType.TYPE_NULL);
                        LoginActivity.getPasswordInput(activity).onTouchEvent(motionEvent);
                        LoginActivity.getPasswordInput(activity).setInputType(type);
                        return true;
                    }
                    // On an empty field the tap is not consumed and reaches the field.
                    return false;
                }
            default:
                return false;
        }
    }
}
