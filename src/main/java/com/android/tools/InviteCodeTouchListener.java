/*
 * Turns the right end of the invite-code field into a clear button. On finger-up inside a strip as
 * wide as DeviceHelper.getScaledDefaultHeight() at the right edge, a non-empty field is emptied
 * and the event is consumed. Other touches return false and the field handles them normally.
 */
package com.android.tools;

import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.mellevia.study.activity.InviteCodeActivity;

public class InviteCodeTouchListener implements View.OnTouchListener {
    final InviteCodeActivity activity;

    public InviteCodeTouchListener(InviteCodeActivity activity) {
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
                    if (!TextUtils.isEmpty(InviteCodeActivity.getInviteCodeInput(activity).getText())) {
                        InviteCodeActivity.getInviteCodeInput(activity).setText("");
                        // The original input type is saved and restored after the event is
                        // forwarded, so later typing keeps the same keyboard type.
                        int type = InviteCodeActivity.getInviteCodeInput(activity).getInputType();
                        InviteCodeActivity.getInviteCodeInput(activity).setInputType(InputType.TYPE_NULL);
                        InviteCodeActivity.getInviteCodeInput(activity).onTouchEvent(motionEvent);
                        InviteCodeActivity.getInviteCodeInput(activity).setInputType(type);
                        return true;
                    }
                    // A tap on the icon strip of an empty field is not consumed and reaches the
                    // field.
                    return false;
                }
            default:
                return false;
        }
    }
}
