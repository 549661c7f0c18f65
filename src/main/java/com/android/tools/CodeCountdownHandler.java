/*
 * Drives the once-a-second countdown on the retry view of the verification code screen. Each
 * message of type 0 lowers the activity's counter and queues the next one a second later. When the
 * counter reaches 1, the retry view is enabled again and its text and background are restored.
 */
package com.android.tools;

import android.os.Handler;
import android.os.Message;

import com.mellevia.study.activity.UserAuthEmailCodeActivity;
import com.pingshifen.student.R;

public class CodeCountdownHandler implements Handler.Callback {
    
    final UserAuthEmailCodeActivity activity;

    public CodeCountdownHandler(UserAuthEmailCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Any pending tick is dropped first, so only one chain of ticks is kept running.
        if (UserAuthEmailCodeActivity.getHandler(activity).hasMessages(0)) {
            UserAuthEmailCodeActivity.getHandler(activity).removeMessages(0);
        }
        // With the counter at 3, it becomes 2 and the hint shows 2. The next tick sets it to 1 and
        // shows 1, and the tick after that takes the branch that re-enables the view.
        if (msg.what == 0 && UserAuthEmailCodeActivity.getCountdown(activity) > 1) {
            UserAuthEmailCodeActivity.decrementCountdown(activity);
            UserAuthEmailCodeActivity.getRetryView(activity).setText(String.format(activity.getString(R.string.verification_code_retry_hint), Integer.valueOf(UserAuthEmailCodeActivity.getCountdown(activity))));
            UserAuthEmailCodeActivity.getHandler(activity).sendEmptyMessageDelayed(0, 1000);
        } else if (msg.what == 0) {
            UserAuthEmailCodeActivity.getRetryView(activity).setEnabled(true);
            UserAuthEmailCodeActivity.getRetryView(activity).setBackgroundResource(R.color.main_style_color);
            UserAuthEmailCodeActivity.getRetryView(activity).setText((int) R.string.verification_code_retry);
        }
        // Returning false lets the Handler go on to its own handleMessage.
        return false;
    }
}
