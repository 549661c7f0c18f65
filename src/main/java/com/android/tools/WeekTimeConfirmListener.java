/*
 * OK-button handler for WeekTimeDialog. It writes the chosen days and time range into the target
 * EditText, then dismisses the dialog.
 */
package com.android.tools;

import android.content.DialogInterface;
import android.widget.EditText;

class WeekTimeConfirmListener implements DialogInterface.OnClickListener {

    private final WeekTimeDialog weekTimeDialog;
    final EditText inputText;
    final String prefixText;

    WeekTimeConfirmListener(WeekTimeDialog weekdaysDialog, EditText inputText, String prefixText) {
        weekTimeDialog = weekdaysDialog;
        this.inputText = inputText;
        this.prefixText = prefixText;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Reads the dialog's weekdays and time texts when the button is clicked, not when the
        // listener was made. The prefix keeps earlier entries, so each confirm adds one line: with
        // prefix "A\n" the text becomes "A\n" + days + start + "~" + end.
        inputText.setText(prefixText + weekTimeDialog.getSelectedWeekdays() + weekTimeDialog.startTimeText
                + "~" + weekTimeDialog.endTimeText);
        dialog.dismiss();

    }

}
