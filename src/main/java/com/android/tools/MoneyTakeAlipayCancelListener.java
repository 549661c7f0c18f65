/*
 * Dialog button handler that dismisses the dialog it was clicked in. It sends no request and does
 * nothing further.
 */
package com.android.tools;

import android.content.DialogInterface;

import com.mellevia.study.activity.MoneyTakeAlipayActivity;

public class MoneyTakeAlipayCancelListener implements DialogInterface.OnClickListener {

    final MoneyTakeAlipayActivity activity;

    public MoneyTakeAlipayCancelListener(MoneyTakeAlipayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
