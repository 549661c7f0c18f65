package com.android.tools;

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
            // Action 1 is ACTION_UP, so only a release is acted on. Every other action returns
            // false and goes on to the field.
            case 1:
                // A tap on the clear icon at the right edge empties the field; the input type is
                // cleared while the touch is handled so the soft keyboard is not opened
                if ((int) event.getX() > v.getWidth() - DeviceHelper.getScaledDefaultHeight() && !TextUtils.isEmpty(UserAuthEmailCodeActivity.getCodeInput(activity).getText())) {
                    UserAuthEmailCodeActivity.getCodeInput(activity).setText("");
                    int type = UserAuthEmailCodeActivity.getCodeInput(activity).getInputType();
                    UserAuthEmailCodeActivity.getCodeInput(activity).setInputType(0);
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
