/*
 * Handler callback for the settings screen. Message 0, sent after ClearCacheRunnable finishes,
 * starts a fresh CacheSizeTask; other codes do nothing here.
 */
package com.android.tools;

import android.os.Handler;
import android.os.Message;

import com.mellevia.study.activity.SettingActivity;

public class SettingMessageHandler implements Handler.Callback {

    final SettingActivity activity;

    public SettingMessageHandler(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                new CacheSizeTask(activity).execute();
                break;
        }
        // Returning false lets the Handler's own handleMessage run after this callback.
        return false;
    }
}
