/*
 * Cancels the pending confirm result when its dialog is cancelled, so the page's confirm() call
 * receives false.
 */
package com.android.tools;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsConfirmCancelListener implements DialogInterface.OnCancelListener {
    final CustomWebChromeClient chromeClient;
    final JsResult jsResult;

    JsConfirmCancelListener(CustomWebChromeClient client, JsResult result) {
        this.chromeClient = client;
        this.jsResult = result;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        this.jsResult.cancel();
    }
}
