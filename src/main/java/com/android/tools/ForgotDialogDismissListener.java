/*
 * Dialog button handler bound to ForgotActivity that only dismisses the dialog it was clicked in;
 * the button index is ignored.
 */
package com.android.tools;

import android.content.DialogInterface;

import com.mellevia.study.activity.ForgotActivity;

public class ForgotDialogDismissListener implements DialogInterface.OnClickListener {
    final ForgotActivity activity;

    public ForgotDialogDismissListener(ForgotActivity forgotActivity) {
        activity = forgotActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
