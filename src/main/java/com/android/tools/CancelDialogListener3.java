package com.android.tools;

import android.content.DialogInterface;

class CancelDialogListener3 implements DialogInterface.OnClickListener {
    final ApiRequest ApiRequest;

    CancelDialogListener3(ApiRequest request) {
        this.ApiRequest = request;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only closes the prompt. ApiRequest still delivers the error.
        dialog.dismiss();
    }

}
