package com.android.tools;

import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.mellevia.study.activity.ResetPasswordActivity;

public class ResetPasswordSecondClearTouchListener
implements View.OnTouchListener {
    final ResetPasswordActivity activity;

    public ResetPasswordSecondClearTouchListener(ResetPasswordActivity resetPasswordActivity) {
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
                // ACTION_UP is the only action handled. Anything else returns false so normal
                // field behaviour continues.
                switch (motionEvent.getAction()) {
                    default: {
                        return false;
                    }
                    case MotionEvent.ACTION_UP: 
                }
                // The clear zone is the right strip of width getScaledDefaultHeight(). For
                // example, with a width of 300 and 40, it needs x > 260, and the field must hold
                // text.
                if ((int)motionEvent.getX() <= view.getWidth() - DeviceHelper.getScaledDefaultHeight() || TextUtils.isEmpty(ResetPasswordActivity.getConfirmInput(this.activity).getText())) break blocks2;
                ResetPasswordActivity.getConfirmInput(this.activity).setText("");
                int n = ResetPasswordActivity.getConfirmInput(this.activity).getInputType();
                // Input type TYPE_NULL during the forwarded tap stops the keyboard from opening. The saved
                // type n is then restored.
                ResetPasswordActivity.getConfirmInput(this.activity).setInputType(InputType.TYPE_NULL);
                ResetPasswordActivity.getConfirmInput(this.activity).onTouchEvent(motionEvent);
                ResetPasswordActivity.getConfirmInput(this.activity).setInputType(n);
                // true marks the tap as consumed, so the field does not handle it again.
                bl = true;
                break blocks0;
            }
            bl = false;
        }
        return bl;
    }
}
