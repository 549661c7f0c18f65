/*
 * Positive-button handler for the prompt dialog; it confirms the result with the input field's
 * text.
 */
package com.android.tools;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;
import android.widget.EditText;

class JsPromptPositiveListener implements DialogInterface.OnClickListener {
    final CustomWebChromeClient chromeClient;
    final JsPromptResult jsResult;
    final EditText inputField;

    JsPromptPositiveListener(CustomWebChromeClient client, JsPromptResult result, EditText inputField2) {
        this.chromeClient = client;
        this.jsResult = result;
        this.inputField = inputField2;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The text is read at click time, so it includes the user's edits; an empty field yields
        // an empty string.
        this.jsResult.confirm(this.inputField.getText().toString());
    }
}
