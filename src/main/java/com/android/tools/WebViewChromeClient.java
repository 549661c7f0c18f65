/*
 * Passes page titles for WebViewActivity to the superclass and does nothing else. The stored
 * activity is not read.
 */
package com.android.tools;

import android.webkit.WebView;

import com.mellevia.study.activity.WebViewActivity;

public class WebViewChromeClient extends CustomWebChromeClient {

    final WebViewActivity activity;

    public WebViewChromeClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }

}
