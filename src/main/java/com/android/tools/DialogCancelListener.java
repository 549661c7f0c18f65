/*
 * Dialog button handler that cancels the dialog it is attached to, whichever button was pressed;
 * the stored activity is not used by the click.
 */
package com.android.tools;

import android.content.DialogInterface;

import com.mellevia.study.activity.InviteCodeActivity;

public class DialogCancelListener implements android.content.DialogInterface.OnClickListener {
    final InviteCodeActivity activity;

    public DialogCancelListener(InviteCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
