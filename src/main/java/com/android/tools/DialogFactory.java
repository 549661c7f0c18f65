/*
 * Creates AlertDialog builders and ProgressDialogs. On SDK 11 and later it passes theme id 3;
 * below that it uses the plain constructors, because the constructors that take a theme exist only
 * from SDK 11.
 */
package com.android.tools;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;

public class DialogFactory {

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static AlertDialog.Builder createAlertDialogBuilder(Context context) {

        if (DeviceHelper.getSdkVersion() < 11) {
            // no theme of holo
            return new AlertDialog.Builder(context);
        } else {
            int THEME_HOLO_LIGHT = 3;
            return new AlertDialog.Builder(context, THEME_HOLO_LIGHT);
        }
    }

    public static ProgressDialog createProgressDialog(Context context) {

        int THEME_HOLO_LIGHT = 3;
        if (DeviceHelper.getSdkVersion() < 11) {
            // no theme of holo
            return new ProgressDialog(context);
        } else {
            return new ProgressDialog(context, THEME_HOLO_LIGHT);
        }
    }

}
