/*
 * Copies the current user's invite code to the clipboard on a long press, so
 * AppApplication.userInfo must already be loaded.
 */
package com.android.tools;

import android.view.View;

import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.TaskInviteDetailActivity;

public class InviteLinkLongClickListener implements View.OnLongClickListener {
    
    final TaskInviteDetailActivity activity;

    public InviteLinkLongClickListener(TaskInviteDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        DeviceHelper.copyToClipboard(AppApplication.userInfo.getInviteCode());
        // Returning true consumes the long press, so no normal click follows it.
        return true;
    }
}
