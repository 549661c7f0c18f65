/*
 * Neutral-button handler for the confirm dialog; it cancels the result, so the page's confirm()
 * returns false.
 */
package com.android.tools;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsConfirmNeutralListener implements DialogInterface.OnClickListener {
    final CustomWebChromeClient chromeClient;
    final JsResult jsResult;

    JsConfirmNeutralListener(CustomWebChromeClient client, JsResult result) {
        this.chromeClient = client;
        this.jsResult = result;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.jsResult.cancel();
    }
}
