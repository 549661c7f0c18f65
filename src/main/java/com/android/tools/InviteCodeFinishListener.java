/*
 * Dialog button handler that finishes the invite-code activity, whichever button was pressed. The
 * dialog itself is not touched.
 */
package com.android.tools;

import android.content.DialogInterface;

import com.mellevia.study.activity.InviteCodeActivity;

public class InviteCodeFinishListener implements android.content.DialogInterface.OnClickListener {
    final InviteCodeActivity activity;

    public InviteCodeFinishListener(InviteCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
