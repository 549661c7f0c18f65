/*
 * Key listener for the prompt dialog: returning true consumes every key, back included, so keys
 * never dismiss it.
 */
package com.android.tools;

import android.content.DialogInterface;
import android.view.KeyEvent;

class JsPromptKeyListener implements DialogInterface.OnKeyListener {
    final CustomWebChromeClient chromeClient;

    JsPromptKeyListener(CustomWebChromeClient client) {
        this.chromeClient = client;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
    }
}
