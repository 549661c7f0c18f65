/*
 * Receives JPush broadcasts and branches on the intent action. A registration id is saved to
 * preferences through DeviceHelper. A custom message with JSON extras is parsed into
 * JpushExtraModel and sent on as a broadcast whose action is chosen by its event type. A tapped
 * notification opens SplashActivity with the push extras when the app is not in the foreground,
 * and the other actions either read one value or do nothing.
 */
package com.mellevia.study.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.android.tools.ActivityStack;
import com.android.tools.DeviceHelper;
import com.android.tools.JsonParser;
import com.android.tools.JsonValidator;
import com.mellevia.study.activity.SplashActivity;
import com.mellevia.study.data.model.JpushExtraModel;

/**
 * JPush极光推送：BroadcastReceiver的子类,自定义用来接收极光消息的广播
 */
public class JPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // getExtras can return null. The registration, message and notification branches use
        // bundle, while the connection-change branch reads the intent directly.
        Bundle bundle = intent.getExtras();

        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            // SDK向JPush Server注册所得到的注册全局唯一的ID
            String mJpushRid = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);

            // An empty or missing id is skipped, so a stored id is never overwritten with a blank
            // value.
            if (!TextUtils.isEmpty(mJpushRid)) {
                DeviceHelper.putStringPref(context, "com.pingshifen.student.DeviceUUID", mJpushRid);
            }
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            String mExtrasStr = bundle.getString(JPushInterface.EXTRA_EXTRA);
            // The extras must be non-empty and pass JsonValidator before parsing. Text that fails
            // either check is dropped without any broadcast.
            if (!TextUtils.isEmpty(mExtrasStr)
                    && JsonValidator.isJson(mExtrasStr)) {
                JpushExtraModel jpushExtra = new JsonParser().fromJson(mExtrasStr, JpushExtraModel.class);
                // 按事件类型转发为本地广播
                if (jpushExtra.getEventType() == 50) {
                    context.sendBroadcast(new Intent("com.pingshifen.student.jpush_event_type_create_paper"));
                } else if (jpushExtra.getEventType() == 40) {
                    context.sendBroadcast(new Intent("com.pingshifen.student.jpush_event_type_publish_announce"));
                } else if (jpushExtra.getEventType() == 10) {
                    context.sendBroadcast(new Intent("com.pingshifen.student.jpush_event_type_add_post"));
                } else if (jpushExtra.getEventType() == 20) {
                    context.sendBroadcast(new Intent("com.pingshifen.student.jpush_event_type_to_post"));
                } else if (jpushExtra.getEventType() == 30) {
                    context.sendBroadcast(new Intent("com.pingshifen.student.jpush_event_at_user"));
                }
            }
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {  //用户点击打开了通知
            // Nothing happens when the app is already in the foreground. Otherwise SplashActivity
            // starts with the notification extras. FLAG_ACTIVITY_NEW_TASK is needed because a
            // receiver's context is not an Activity.
            if (!ActivityStack.isAppInForeground()) {
                if (ActivityStack.hasActivities()) {
                    Intent intent2 = new Intent(context, SplashActivity.class);
                    intent2.putExtras(bundle);
                    intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent2);
                } else {
                    Intent i = new Intent(context, SplashActivity.class);
                    i.putExtras(bundle);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);
                }
            }
        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {

        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
        }
    }
}
