/*
 * Splash click handler. Opened from settings it just closes, returning to the previous screen;
 * otherwise it opens NoLoginActivity and finishes so the splash leaves the back stack.
 */
package com.android.tools;

import android.content.Intent;
import android.view.View;

import com.mellevia.study.activity.NoLoginActivity;
import com.mellevia.study.activity.SplashActivity;

public class SplashClickListener implements View.OnClickListener {
    final SplashActivity activity;

    public SplashClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(SplashActivity.isFromSetting(activity)) {
            activity.finish();
        } else {
            activity.startActivity(new Intent(activity, NoLoginActivity.class));
            activity.finish();
        }
    }
}
