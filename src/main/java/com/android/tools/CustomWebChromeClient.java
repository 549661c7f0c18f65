/*
 * Replaces the WebView's JavaScript alert, confirm and prompt handling with app dialogs. Each
 * dialog settles its JsResult or JsPromptResult through the small listener classes it is given.
 * Every one of these dialogs gets a key listener that consumes all keys, so the keyboard never
 * dismisses them. The other overrides only delegate to WebChromeClient. Returning true from the
 * three dialog methods tells the WebView that this client has handled the call.
 */
package com.android.tools;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Message;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;

import com.pingshifen.student.R;

public class CustomWebChromeClient extends WebChromeClient {

    @Override
    public void onCloseWindow(WebView window) {
        super.onCloseWindow(window);
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // The result is confirmed right after the dialog is shown, so the page's alert() returns
        // without waiting for the OK button, which has no listener.
        AlertDialog.Builder builder = DialogFactory.createAlertDialogBuilder(view.getContext());
        builder.setTitle(R.string.webview_system_alert).setMessage(message).setPositiveButton(R.string.webview_ok, null);
        // The dialog is also non-cancelable, so only the OK button closes it.
        builder.setOnKeyListener(new JsAlertKeyListener(this));
        builder.setCancelable(false);
        builder.create().show();
        result.confirm();
        return true;
    }

    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        return super.onJsBeforeUnload(view, url, message, result);
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
        AlertDialog.Builder builder = DialogFactory.createAlertDialogBuilder(view.getContext());
        // Exactly one outcome settles the result: OK confirms it (confirm() returns true), while
        // the neutral Cancel button or a cancel of the dialog cancels it (returns false).
        builder.setTitle(R.string.app_name_exp).setMessage(message).setPositiveButton(R.string.webview_ok, new JsConfirmPositiveListener(this, result)).setNeutralButton(R.string.webview_cancel, new JsConfirmNeutralListener(this, result));
        builder.setOnCancelListener(new JsConfirmCancelListener(this, result));
        builder.setOnKeyListener(new JsConfirmKeyListener(this));
        builder.create().show();
        return true;
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, final JsPromptResult result) {
        AlertDialog.Builder builder = DialogFactory.createAlertDialogBuilder(view.getContext());
        builder.setTitle(R.string.app_name_exp).setMessage(message);
        // The input field is single-line and starts with the page's default text; its content is
        // read only when OK is pressed.
        final EditText inputField = new EditText(view.getContext());
        inputField.setSingleLine();
        inputField.setText(defaultValue);
        builder.setView(inputField).setPositiveButton(R.string.webview_ok, new JsPromptPositiveListener(this, result, inputField)).setNeutralButton(R.string.webview_cancel, new JsPromptNeutralListener(this, result));
        // A cancelled prompt cancels the result, so prompt() returns null, the same as the neutral
        // button.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                result.cancel();
            }
        });
        builder.setOnKeyListener(new JsPromptKeyListener(this));
        builder.create().show();
        return true;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        super.onReceivedIcon(view, icon);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }

    @Override
    public void onRequestFocus(WebView view) {
        super.onRequestFocus(view);
    }
}
