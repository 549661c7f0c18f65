/*
 * Runs the resend countdown on the third registration screen through the activity's Handler, one
 * message with what 0 per second. Each tick lowers the activity's counter and shows it in the
 * retry hint. When the counter is down to 1, the retry view is re-enabled, recoloured and given
 * its retry text. The starting value and the first message come from the activity.
 */
package com.android.tools;

import android.os.Handler;
import android.os.Message;

import com.mellevia.study.activity.Register3Activity;
import com.pingshifen.student.R;

public class Register3CountdownCallback
implements Handler.Callback {
    final Register3Activity activity;

    public Register3CountdownCallback(Register3Activity register3Activity) {
        this.activity = register3Activity;
    }

    // Ticks the verification code countdown once per second, then re-enables the button.
    @Override
    public boolean handleMessage(Message message) {
        // Clearing any queued 0 messages first means at most one tick is ever pending, even when
        // the activity has sent extras.
        if (Register3Activity.getHandler(this.activity).hasMessages(0)) {
            Register3Activity.getHandler(this.activity).removeMessages(0);
        }
        // Example: a counter of 3 becomes 2 and then 1, each shown for a second. The tick that
        // finds 1 goes to the branch below.
        if (message.what == 0 && Register3Activity.getCountdown(this.activity) > 1) {
            Register3Activity.decrementCountdown(this.activity);
            Register3Activity.getRetryText(this.activity).setText(String.format(this.activity.getString(R.string.verification_code_retry_hint), Register3Activity.getCountdown(this.activity)));
            Register3Activity.getHandler(this.activity).sendEmptyMessageDelayed(0, 1000L);
            return false;
        }
        if (message.what == 0) {
            Register3Activity.getRetryText(this.activity).setEnabled(true);
            Register3Activity.getRetryText(this.activity).setBackgroundResource(R.color.main_style_color);
            Register3Activity.getRetryText(this.activity).setText(R.string.verification_code_retry);
            return false;
        }
        // Every path returns false, so by the Handler.Callback contract the Handler's own
        // handleMessage still runs.
        return false;
    }
}
