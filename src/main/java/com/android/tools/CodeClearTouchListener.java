package com.android.tools;

import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.mellevia.study.activity.UserAuthEmailCodeActivity;

public class CodeClearTouchListener implements View.OnTouchListener {
    
    final UserAuthEmailCodeActivity activity;

    public CodeClearTouchListener(UserAuthEmailCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean result = false;
        switch (event.getAction()) {
            // Only a release is acted on. Every other action returns
            // false and goes on to the field.
            case MotionEvent.ACTION_UP:
                // A tap on the clear icon at the right edge empties the field; the input type is
                // cleared while the touch is handled so the soft keyboard is not opened
                if ((int) event.getX() > v.getWidth() - DeviceHelper.getScaledDefaultHeight() && !TextUtils.isEmpty(UserAuthEmailCodeActivity.getCodeInput(activity).getText())) {
                    UserAuthEmailCodeActivity.getCodeInput(activity).setText("");
                    int type = UserAuthEmailCodeActivity.getCodeInput(activity).getInputType();
                    UserAuthEmailCodeActivity.getCodeInput(activity).setInputType(InputType.TYPE_NULL);
                    UserAuthEmailCodeActivity.getCodeInput(activity).onTouchEvent(event);
                    // The saved input type is restored, so typing afterwards behaves as before.
                    UserAuthEmailCodeActivity.getCodeInput(activity).setInputType(type);
                    result = true;
                    break;
                }
                break;
        }
        return result;
    }
}
