/*
 * Dispatches messages for a FragmentActivity by their what code. Code 1 calls a(false) only when c
 * is true, code 2 calls b() and then a_6() on a_5, and any other code goes to the base Handler.
 */
package com.android.tools;

import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;

public class FragmentActivityHandler extends Handler {

    final FragmentActivity activity;

    public FragmentActivityHandler(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override public void handleMessage(Message msg) {
        switch (msg.what) {
        case 1:
            if (this.activity.c) {
                this.activity.a(false);
            }
            break;
        case 2:
            this.activity.b();
            this.activity.a_5.a_6();
            break;
        default:
            super.handleMessage(msg);
        }
    }

}
