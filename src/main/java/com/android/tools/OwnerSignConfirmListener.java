/*
 * Confirms signing in a chosen member from the sign-in grid: it closes the dialog, shows a loading
 * indicator on the sign activity's context, and then asks that activity to sign in the stored
 * owner.
 */
package com.android.tools;

import android.content.DialogInterface;

import com.mellevia.study.activity.TSignActivity;
import com.mellevia.study.data.model.OwnerModel;

class OwnerSignConfirmListener implements DialogInterface.OnClickListener {
    final OwnerModel owner;
    final SignItemClickListener listener;

    OwnerSignConfirmListener(SignItemClickListener listener, OwnerModel owner) {
        this.listener = listener;
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ProgressDialogHelper.showLoading(TSignActivity.getContext(listener.activity));
        listener.activity.signIn(owner);
    }
}
