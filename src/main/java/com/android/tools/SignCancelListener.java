/*
 * Handles the cancel button of the member sign-in confirmation dialog. It only dismisses the
 * dialog, so no sign-in request is sent.
 */
package com.android.tools;

import android.content.DialogInterface;

class SignCancelListener implements DialogInterface.OnClickListener {
    final SignItemClickListener listener;

    SignCancelListener(SignItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
