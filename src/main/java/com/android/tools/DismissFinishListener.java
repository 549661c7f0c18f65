/*
 * Dialog click handler that dismisses the dialog and then, when finishOnDismiss is true, finishes
 * the given activity; AppConfig.showShareDialog passes shareWinsTask as that flag.
 */
package com.android.tools;

import android.app.Activity;
import android.content.DialogInterface;

final class DismissFinishListener implements DialogInterface.OnClickListener
{
    final boolean finishOnDismiss;
    final Activity dismissActivity;

    DismissFinishListener(boolean finishOnDismiss, Activity dismissActivity) {
        this.finishOnDismiss = finishOnDismiss;
        this.dismissActivity = dismissActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (finishOnDismiss) {
            dismissActivity.finish();
        }
    }
}
