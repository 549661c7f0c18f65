/*
 * Dialog button handler that only dismisses the dialog it was clicked in; the stored activity is
 * kept but never read by the click.
 */
package com.android.tools;

import android.content.DialogInterface;

import com.mellevia.study.activity.MoneyTakePhoneActivity;

public class DismissDialogListener implements android.content.DialogInterface.OnClickListener {

	public DismissDialogListener(MoneyTakePhoneActivity moneytakephoneactivity) {
		activity = moneytakephoneactivity;
	}

	@Override
	public void onClick(DialogInterface dialoginterface, int i) {
		dialoginterface.dismiss();
	}

	final MoneyTakePhoneActivity activity;
}
