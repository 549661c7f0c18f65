/*
 * Cancel-button handler for WeekTimeDialog. It only dismisses the dialog, so the target EditText
 * keeps its text.
 */
package com.android.tools;

import android.content.DialogInterface;

class WeekTimeCancelListener implements DialogInterface.OnClickListener {

    private final WeekTimeDialog weekTimeDialog;

    WeekTimeCancelListener(WeekTimeDialog weekdaysDialog) {
        weekTimeDialog = weekdaysDialog;
    }

    @Override
    public void onClick(DialogInterface d, int which) {
        d.dismiss();

    }

}
