/*
 * Handler callback for the splash screen. Message 0 builds the splash pages. Message 1 leaves the
 * splash for NoLoginActivity when AppApplication.userToken is null or empty, or for
 * MainStudentActivity otherwise.
 */
package com.android.tools;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.MainStudentActivity;
import com.mellevia.study.activity.NoLoginActivity;
import com.mellevia.study.activity.SplashActivity;

public class SplashMessageHandler implements Handler.Callback {
    final SplashActivity activity;

    public SplashMessageHandler(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                SplashActivity.initPagesFor(activity);
                break;
            case 1:
                if (TextUtils.isEmpty(AppApplication.userToken)) {
                    activity.startActivity(new Intent(activity, NoLoginActivity.class));
                } else {
                    activity.startActivity(new Intent(activity, MainStudentActivity.class));
                }
                // Finishing after either start keeps the splash out of the back stack.
                activity.finish();
                break;
        }
        // Returning false lets the Handler's own handleMessage run as well; codes other than 0 and
        // 1 are ignored here.
        return false;
    }
}
