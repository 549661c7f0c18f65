package com.android.tools;

import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.mellevia.study.activity.UserAuthEmailActivity;

public class EmailClearTouchListener implements View.OnTouchListener {
    
    final UserAuthEmailActivity activity;

    public EmailClearTouchListener(UserAuthEmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean result = false;
        switch (event.getAction()) {
            // Action 1 is ACTION_UP, so only a release is acted on. Every other action returns
            // false and goes on to the field.
            case MotionEvent.ACTION_UP:
                // A tap on the clear icon at the right edge empties the field; the input type is
                // cleared while the touch is handled so the soft keyboard is not opened
                if ((int) event.getX() > v.getWidth() - DeviceHelper.getScaledDefaultHeight() && !TextUtils.isEmpty(UserAuthEmailActivity.getEmailInput(activity).getText())) {
                    UserAuthEmailActivity.getEmailInput(activity).setText("");
                    int type = UserAuthEmailActivity.getEmailInput(activity).getInputType();
                    UserAuthEmailActivity.getEmailInput(activity).setInputType(InputType.TYPE_NULL);
                    UserAuthEmailActivity.getEmailInput(activity).onTouchEvent(event);
                    // The saved input type is restored, so typing afterwards behaves as before.
                    UserAuthEmailActivity.getEmailInput(activity).setInputType(type);
                    result = true;
                    break;
                }
                break;
        }
        return result;
    }
}
