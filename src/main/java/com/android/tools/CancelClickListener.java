/*
 * Negative-button handler for the date-time dialog; it does nothing, since an AlertDialog closes
 * itself after a button click.
 */
package com.android.tools;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final DateTimePicker dateTimePicker;

    CancelClickListener(DateTimePicker dateTimePicker) {
        this.dateTimePicker = dateTimePicker;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
    }
}
