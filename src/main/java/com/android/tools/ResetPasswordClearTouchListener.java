/*
 * Turns the right-end strip of the password field into a clear button. On finger-up inside that
 * strip, with text present, the field is emptied, the event is replayed to it, and the event is
 * consumed. ResetPasswordTextWatcher toggles the icon on the same field.
 */
package com.android.tools;

import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.mellevia.study.activity.ResetPasswordActivity;

public class ResetPasswordClearTouchListener
implements View.OnTouchListener {
    final ResetPasswordActivity activity;

    public ResetPasswordClearTouchListener(ResetPasswordActivity resetPasswordActivity) {
        this.activity = resetPasswordActivity;
    }

    // Clears the input when the clear icon at the right edge is tapped.
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        boolean bl;
        blocks0:
        {
            blocks2:
            {
                // Only ACTION_UP is acted on. Other actions return false so the field still
                // sees them.
                switch (motionEvent.getAction()) {
                    default: {
                        return false;
                    }
                    case MotionEvent.ACTION_UP: 
                }
                // Clearing needs both an x beyond width minus getScaledDefaultHeight() and some
                // text. Example: width 720 and value 96 put the zone at x above 624.
                if ((int)motionEvent.getX() <= view.getWidth() - DeviceHelper.getScaledDefaultHeight() || TextUtils.isEmpty(ResetPasswordActivity.getPasswordInput(this.activity).getText())) break blocks2;
                ResetPasswordActivity.getPasswordInput(this.activity).setText("");
                // The current input type is saved so it can be put back after the temporary change
                // below.
                int n = ResetPasswordActivity.getPasswordInput(this.activity).getInputType();
                // Under TYPE_NULL the field processes the forwarded touch without showing the soft
                // keyboard.
                ResetPasswordActivity.getPasswordInput(this.activity).setInputType(InputType.TYPE_NULL);
                ResetPasswordActivity.getPasswordInput(this.activity).onTouchEvent(motionEvent);
                ResetPasswordActivity.getPasswordInput(this.activity).setInputType(n);
                // true consumes the up event after a clear.
                bl = true;
                break blocks0;
            }
            // A tap outside the zone, or an empty field, gives false and leaves the event to the
            // field.
            bl = false;
        }
        return bl;
    }
}
