/*
 * Dialog click handler for the share prompt built by AppConfig.showShareDialog. It dismisses the
 * dialog, passes the stored title and description to WeChatShare.shareToWeChat with the
 * application context, and finishes the activity if shareWinsTask is set.
 */
package com.android.tools;

import android.app.Activity;
import android.content.DialogInterface;

import com.mellevia.study.AppApplication;

final class ShareClickListener implements DialogInterface.OnClickListener
{
    final String shareTitle;
    final String shareDescription;
    final boolean shareWinsTask;
    final Activity shareActivity;

    ShareClickListener(String shareTitle, String shareDescription, boolean shareWinsTask, Activity shareActivity) {
        this.shareTitle = shareTitle;
        this.shareDescription = shareDescription;
        this.shareWinsTask = shareWinsTask;
        this.shareActivity = shareActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Uses the application instance as context rather than shareActivity, and runs before the
        // optional finish below.
        WeChatShare.shareToWeChat(AppApplication.getInstance(), 1, shareTitle, shareDescription);
        if (shareWinsTask) {
            shareActivity.finish();
        }
    }
}
