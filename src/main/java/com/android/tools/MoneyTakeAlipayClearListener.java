/*
 * Turns the right end of the Alipay account field into a clear button. Lifting a finger there
 * while the field holds text empties it and consumes the event. Any other touch returns false and
 * goes through normal handling.
 */
package com.android.tools;

import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.mellevia.study.activity.MoneyTakeAlipayActivity;

public class MoneyTakeAlipayClearListener implements View.OnTouchListener {

    final MoneyTakeAlipayActivity activity;

    public MoneyTakeAlipayClearListener(MoneyTakeAlipayActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                // The hit zone is the last getScaledDefaultHeight() pixels of the view. With a
                // width of 600 and 48, x must be over 552; 552.7 is cut to 552 and does not count.
                if (((int) event.getX() > (v.getWidth() - DeviceHelper.getScaledDefaultHeight()))
                        && !TextUtils.isEmpty(MoneyTakeAlipayActivity.getAccountInput(activity).getText())) {
                    MoneyTakeAlipayActivity.getAccountInput(activity).setText("");
                    int inputType = MoneyTakeAlipayActivity.getAccountInput(activity).getInputType();
                    // Passing the up event on with input type TYPE_NULL lets the field finish the
                    // touch without opening the soft keyboard; the stored type is restored next.
                    MoneyTakeAlipayActivity.getAccountInput(activity).setInputType(InputType.TYPE_NULL);
                    MoneyTakeAlipayActivity.getAccountInput(activity).onTouchEvent(event);
                    MoneyTakeAlipayActivity.getAccountInput(activity).setInputType(inputType);
                    return true;
                }
                break;
        }
        return false;
    }
}
