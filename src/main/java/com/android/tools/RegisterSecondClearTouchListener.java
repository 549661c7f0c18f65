package com.android.tools;

import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.mellevia.study.activity.RegisterActivity;

public class RegisterSecondClearTouchListener
implements View.OnTouchListener {
    final RegisterActivity activity;

    public RegisterSecondClearTouchListener(RegisterActivity registerActivity) {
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
                // Only ACTION_UP triggers clearing. Every other action returns false and
                // reaches the field untouched.
                switch (motionEvent.getAction()) {
                    default: {
                        return false;
                    }
                    case MotionEvent.ACTION_UP: 
                }
                // The right-edge strip is as wide as getScaledDefaultHeight(). For example, with a
                // width of 400 and 50, a tap needs x > 350.
                if ((int)motionEvent.getX() <= view.getWidth() - DeviceHelper.getScaledDefaultHeight() || TextUtils.isEmpty(RegisterActivity.getSnoInput(this.activity).getText())) break blocks2;
                RegisterActivity.getSnoInput(this.activity).setText("");
                int n = RegisterActivity.getSnoInput(this.activity).getInputType();
                // Input type TYPE_NULL during the forwarded event keeps the keyboard from opening. The
                // saved type n is restored right after.
                RegisterActivity.getSnoInput(this.activity).setInputType(InputType.TYPE_NULL);
                RegisterActivity.getSnoInput(this.activity).onTouchEvent(motionEvent);
                RegisterActivity.getSnoInput(this.activity).setInputType(n);
                // Consuming the tap keeps the field from handling it a second time.
                bl = true;
                break blocks0;
            }
            bl = false;
        }
        return bl;
    }
}
