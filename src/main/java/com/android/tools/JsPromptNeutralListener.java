/*
 * Neutral-button handler for the prompt dialog; it cancels the result, so the page's prompt() call
 * returns null.
 */
package com.android.tools;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;

class JsPromptNeutralListener implements DialogInterface.OnClickListener {
    final CustomWebChromeClient chromeClient;
    final JsPromptResult jsResult;

    JsPromptNeutralListener(CustomWebChromeClient client, JsPromptResult result) {
        this.chromeClient = client;
        this.jsResult = result;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.jsResult.cancel();
    }
}
