/*
 * Manages one shared loading dialog in a static field. showLoading reuses it while it is showing,
 * showLoadingWithMessage always replaces it, and dismissLoading closes and forgets it.
 * createLoadingDialog builds a separate dialog that is not tracked, so its caller must dismiss it.
 */
package com.android.tools;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.TextView;

import com.pingshifen.student.R;

public class ProgressDialogHelper {
    private static ProgressDialog dialog;
    private static Handler handler = new Handler();

    public static ProgressDialog showLoading(Context activity) {
        // A dialog already on screen is returned as is, keeping its current message even if
        // showLoadingWithMessage set a different one.
        if (dialog != null && dialog.isShowing()) {
            return dialog;
        }
        // Drops a tracked dialog that exists but is no longer showing, before a new one is built.
        dismissLoading();
        if (activity != null) {
            try {
                dialog = DialogFactory.createProgressDialog(activity);
                dialog.show();
                dialog.setContentView(R.layout.dialog_loading);
                TextView loadingMsg = dialog.findViewById(R.id.loading_msg);
                loadingMsg.setText(R.string.dialog_content_hard_to_load);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(true);
            } catch (Exception e) {
            }
            return dialog;
        }
        return null;
    }

    public static ProgressDialog showLoadingWithMessage(Context activity, int msgResId) {
        dismissLoading();
        if (activity != null) {
            try {
                dialog = DialogFactory.createProgressDialog(activity);
                dialog.show();
                dialog.setContentView(R.layout.dialog_loading);
                TextView loadingMsg = dialog.findViewById(R.id.loading_msg);
                loadingMsg.setText(msgResId);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(true);
            } catch (Exception e) {
            }
            return dialog;
        }
        return null;
    }

    public static void dismissLoading() {
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
            }
        }
        // The field is cleared even when dismiss throws, so the next show call always builds a
        // fresh dialog.
        dialog = null;
    }

    public static ProgressDialog createLoadingDialog(Context context, int messageId) {
        if (context != null) {
            try {
                ProgressDialog progressDialog = DialogFactory.createProgressDialog(context);
                progressDialog.show();
                progressDialog.setContentView(R.layout.dialog_loading);
                ((TextView) progressDialog.findViewById(R.id.loading_msg)).setText(messageId);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setCancelable(true);
                return progressDialog;
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }
}
