/*
 * Base class for the app's screens. Between onCreate and onDestroy, each instance is listed in
 * ActivityStack.activityMap under its class name and has a BaseNetworkChangeReceiver registered
 * for connectivity and Wi-Fi state broadcasts. The title and right-button helpers write into the
 * shared title bar, so setContentView must have run before they are called.
 */
package com.mellevia.study.activity;

import android.app.Activity;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.tools.ActivityStack;
import com.android.tools.BaseNetworkChangeReceiver;
import com.pingshifen.student.R;

/**
 * Every layout of a subclass includes include_title_bar: btn_back calls onBackClick, btn_right
 * calls onRightClick and stays hidden until a right text is set.
 */
public class BaseActivity extends Activity {

    private BaseNetworkChangeReceiver networkChangeReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.activityMap.put(getClass().getName(), this);

        networkChangeReceiver = new BaseNetworkChangeReceiver(this);
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        // The receiver has to be registered here for the unregister in onDestroy to succeed,
        // because unregistering a receiver that was never registered throws
        // IllegalArgumentException.
        registerReceiver(networkChangeReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(networkChangeReceiver);
        // The two-argument remove drops the entry only while it still maps to this instance, so a
        // newer instance of the same class registered later keeps its entry.
        ActivityStack.activityMap.remove(getClass().getName(), this);
        super.onDestroy();
    }

    // setTitle(int) ends here as well.
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        ((TextView) findViewById(R.id.title)).setText(title);
    }

    public void setTitleText(String title) {
        setTitle(title);
    }

    public void setRightText(int resId) {
        setRightButtonText(resId);
    }

    public void setRightButtonText(int resId) {
        TextView rightButton = findViewById(R.id.btn_right);
        rightButton.setText(resId);
        rightButton.setVisibility(View.VISIBLE);
    }

    public void setRightButtonVisible(boolean visible) {
        findViewById(R.id.btn_right).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void onBackClick(View v) {
        finish();
    }

    public void onRightClick(View v) {
    }
}
