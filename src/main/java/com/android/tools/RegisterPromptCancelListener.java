package com.android.tools;

import android.content.DialogInterface;

/**
 * Cancel-button handler for the registration prompt; it only dismisses the dialog and does nothing
 * with the request.
 */
class RegisterPromptCancelListener implements DialogInterface.OnClickListener {
    final ApiRequest request;

    RegisterPromptCancelListener(ApiRequest request) {
        this.request = request;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
