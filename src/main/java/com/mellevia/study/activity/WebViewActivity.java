/*
 * Shows a web page inside an embedded WebView, taking the address and header text from the
 * launching Intent's "link" and "title" extras. onCreate wires up the views, enables JavaScript
 * and DOM storage, opens a loading dialog and starts the load, handing the activity to
 * WebViewChromeClient and WebViewPageClient. Static accessors let other code read the context and
 * read or replace the dialog. Back steps through page history before leaving, and lifecycle
 * callbacks pause, resume and destroy the WebView along with the activity.
 */
package com.mellevia.study.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.android.tools.WebViewChromeClient;
import com.android.tools.WebViewPageClient;
import com.android.tools.ProgressDialogHelper;
import com.pingshifen.student.R;

public class WebViewActivity extends BaseActivity {

    private String link = "";
    private String title = "";
    private Context context = null;
    private ProgressDialog progressDialog;
    private TextView titleView;
    private WebView webView;

    @Override
    public void onBackClick(View view) {
        // When the WebView has no page history, the base activity's back handling runs instead.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackClick(view);
        }
    }

    public void onRightClick(View view) {
        // Passes the page currently shown, not the original link, to whichever app handles
        // ACTION_VIEW for that address.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(webView.getUrl()));
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        this.context = this;
        // getStringExtra returns null when the extra is missing, which replaces the empty-string
        // defaults.
        this.link = getIntent().getStringExtra("link");
        this.title = getIntent().getStringExtra("title");

        titleView = findViewById(R.id.title);
        webView = findViewById(R.id.webview);
        titleView.setText(title);
        webView.setWebChromeClient(new WebViewChromeClient(this));
        webView.setWebViewClient(new WebViewPageClient(this));

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        // Any dialog already held is dismissed before the field is overwritten, so it cannot stay
        // on screen with no reference.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // The field keeps this dialog so onDestroy, or code using the static accessors, can
        // dismiss or swap it.
        progressDialog = ProgressDialogHelper.createLoadingDialog(context, R.string.dialog_content_hard_to_load);
        webView.loadUrl(link);
        setRightText(R.string.webview_browser);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before teardown so it does not outlive the activity's window;
        // the WebView is then destroyed before the base class finishes.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        webView.destroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Forwarding pause and resume lets the WebView suspend and restart its own work with the
        // activity.
        webView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        webView.onResume();
        super.onResume();
    }

    public static Context getContext(WebViewActivity webViewActivity) {
        return webViewActivity.context;
    }

    public static ProgressDialog getProgressDialog(WebViewActivity webViewActivity) {
        return webViewActivity.progressDialog;
    }

    /**
     * Returns the dialog it was given, so a caller can assign and use it in one expression.
     */
    public static ProgressDialog setProgressDialog(WebViewActivity WebViewActivity, ProgressDialog progressDialog) {
        WebViewActivity.progressDialog = progressDialog;
        return progressDialog;
    }

}
