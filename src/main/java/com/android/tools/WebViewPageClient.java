/*
 * Manages the loading dialog of WebViewActivity and keeps link navigation inside the same WebView.
 * Each intercepted link replaces the activity's dialog with a new loading dialog, and a finished
 * page dismisses it.
 */
package com.android.tools;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mellevia.study.activity.WebViewActivity;
import com.pingshifen.student.R;

public class WebViewPageClient extends WebViewClient {

    final WebViewActivity activity;

    public WebViewPageClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if(WebViewActivity.getProgressDialog(activity) != null) {
            WebViewActivity.getProgressDialog(activity).dismiss();
        } // end of if
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Any dialog from an earlier load is dismissed before its reference is replaced, so it
        // does not stay on screen.
        if(WebViewActivity.getProgressDialog(activity) != null) {
            WebViewActivity.getProgressDialog(activity).dismiss();
        } // end of if
        WebViewActivity.setProgressDialog(activity, ProgressDialogHelper.createLoadingDialog(WebViewActivity
                .getContext(activity), R.string.dialog_content_hard_to_load));
        System.out.println("url:" + url);
        view.loadUrl(url);
        // Returning true tells the WebView the load is handled; the loadUrl call above performs it
        // in this same view.
        return true;
    }
}
