package com.android.tools;

import android.content.DialogInterface;

import com.mellevia.study.activity.TSignActivity;

/**
 * Confirms stopping sign-in: after closing the dialog it shows a loading indicator, then asks the
 * activity to stop sign-in for the current sign-in form's id.
 */
public class SignConfirmListener implements DialogInterface.OnClickListener {
    final TSignActivity activity;

    public SignConfirmListener(TSignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ProgressDialogHelper.showLoading(TSignActivity.getContext(activity));
        TSignActivity.stopSignInFor(activity, TSignActivity.getSignInForm(activity).getId());
    }
}
