package com.android.tools;

import android.content.DialogInterface;

/**
 * Stops the dialog's once-a-second orientation polling on dismiss by removing the pending
 * OrientationChecker callback from its handler.
 */
class ShareDialogDismissListener implements DialogInterface.OnDismissListener {
    final ShareDialog dialog;

    ShareDialogDismissListener(ShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        this.dialog.handler.removeCallbacks(this.dialog.orientationChecker);
    }
}
