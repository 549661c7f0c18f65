/*
 * Positive-button handler for the confirm dialog; it confirms the result, so the page's confirm()
 * call returns true.
 */
package com.android.tools;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsConfirmPositiveListener implements DialogInterface.OnClickListener {
    final CustomWebChromeClient chromeClient;
    final JsResult jsResult;

    JsConfirmPositiveListener(CustomWebChromeClient client, JsResult result) {
        this.chromeClient = client;
        this.jsResult = result;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.jsResult.confirm();
    }
}
