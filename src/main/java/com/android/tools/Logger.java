/*
 * Level-gated wrappers over android.util.Log: debug writes only at logLevel 4 or higher and info
 * at 3 or higher, so at the preset 0 both are dropped.
 */
package com.android.tools;

import android.util.Log;

public class Logger {
    private static final String TAG = Logger.class.getName();
    private static byte logLevel = 0;

    public static void debug(String tag, String msg) {
        if (logLevel >= 4) {
            Log.d(tag, msg);
        }
    }

    public static void info(String tag, String msg) {
        if (logLevel >= 3) {
            Log.i(tag, msg);
        }
    }
}
