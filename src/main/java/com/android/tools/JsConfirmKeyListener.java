/*
 * Key listener for the confirm dialog: returning true consumes every key, back included, so keys
 * never dismiss it.
 */
package com.android.tools;

import android.content.DialogInterface;
import android.view.KeyEvent;

class JsConfirmKeyListener implements DialogInterface.OnKeyListener {
    final CustomWebChromeClient chromeClient;

    JsConfirmKeyListener(CustomWebChromeClient client) {
        this.chromeClient = client;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
    }
}
