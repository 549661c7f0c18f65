package com.android.tools;

import android.app.AlertDialog;
import android.content.Context;

import com.pingshifen.student.R;

/**
 * Keeps at most one relogin dialog in a static field. A dialog that is already showing is returned
 * as is. Otherwise any old one is dismissed and a new non-cancelable dialog is built whose button
 * runs LogoutClickListener.
 */
public class ReloginDialogManager {

    private static AlertDialog reloginDialog;

    public static AlertDialog showReloginDialog(Context context) {
        if (reloginDialog != null && reloginDialog.isShowing()) {
            return reloginDialog;
        } else {
            dismissReloginDialog();
            // A null context returns null and no dialog is shown.
            if (context == null) {
                return null;
            }

            try {
                reloginDialog = MessageHelper.showNegativeButtonDialog(context,
                        R.string.app_name, R.string.alert_dialog_msg_relogin, R.string.ok,
                        new LogoutClickListener(context));
                reloginDialog.setCanceledOnTouchOutside(false);
                reloginDialog.setCancelable(false);
            } catch (Exception e) {
            }

            // If building the dialog throws, the field is still null from the dismiss call, so
            // null is returned.
            return reloginDialog;
        }
    }

    public static void dismissReloginDialog() {
        if (reloginDialog != null) {
            try {
                reloginDialog.dismiss();
            } catch (Exception e) {
            }
        }
        reloginDialog = null;
    }

}
