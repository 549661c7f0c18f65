package com.android.tools;

import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.mellevia.study.activity.Register3Activity;

public class Register3ClearTouchListener
implements View.OnTouchListener {
    final Register3Activity activity;

    public Register3ClearTouchListener(Register3Activity register3Activity) {
        this.activity = register3Activity;
    }

    // Clears the input when the clear icon at the right edge is tapped.
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        boolean bl;
        blocks0:
        {
            blocks2:
            {
                // Only ACTION_UP is handled. Down and move events return false, so the field
                // still receives them and behaves normally.
                switch (motionEvent.getAction()) {
                    default: {
                        return false;
                    }
                    case MotionEvent.ACTION_UP: 
                }
                // The hit area is the rightmost strip, as wide as getScaledDefaultHeight(). For
                // example, with a width of 600 and 80, only x > 520 counts.
                if ((int)motionEvent.getX() <= view.getWidth() - DeviceHelper.getScaledDefaultHeight() || TextUtils.isEmpty(Register3Activity.getVerificationInput(this.activity).getText())) break blocks2;
                Register3Activity.getVerificationInput(this.activity).setText("");
                int n = Register3Activity.getVerificationInput(this.activity).getInputType();
                // Input type TYPE_NULL is applied while the tap is forwarded, so it does not bring up the
                // soft keyboard. The saved type n is restored straight after.
                Register3Activity.getVerificationInput(this.activity).setInputType(InputType.TYPE_NULL);
                Register3Activity.getVerificationInput(this.activity).onTouchEvent(motionEvent);
                Register3Activity.getVerificationInput(this.activity).setInputType(n);
                // Returning true consumes the tap, so the field does not handle it a second time.
                bl = true;
                break blocks0;
            }
            bl = false;
        }
        return bl;
    }
}
