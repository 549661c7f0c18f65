/*
 * Positive-button handler for the DateTimePicker dialog: it copies the picker's formatted dateText
 * into the target TextView and recolors it. When a listener was supplied, it also reports the
 * chosen moment as epoch milliseconds.
 */
package com.android.tools;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import com.pingshifen.student.R;

import java.util.Calendar;

class ConfirmClickListener implements DialogInterface.OnClickListener {
    final Context activity;
    final TimeSelectionListener listener;
    final DateTimePicker picker;
    final TextView textView;

    ConfirmClickListener(DateTimePicker dateTimePicker, TextView textView, Context context, TimeSelectionListener timeSelectionListener) {
        this.picker = dateTimePicker;
        this.textView = textView;
        this.activity = context;
        this.listener = timeSelectionListener;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        // dateText is always set by the time this runs, because show formats it once even if the
        // pickers are untouched.
        this.textView.setText(this.picker.dateText);
        this.textView.setTextColor(this.activity.getResources().getColor(R.color.main_style_color));
        // A null listener is allowed; the text is still updated and only the callback is skipped.
        if (this.listener != null) {
            Calendar calendar = Calendar.getInstance();
            // getMonth is zero-based, which matches what Calendar.set expects. Seconds and
            // milliseconds are not set here, so they keep the values from Calendar.getInstance at
            // click time.
            calendar.set(this.picker.datePicker.getYear(), this.picker.datePicker.getMonth(), this.picker.datePicker.getDayOfMonth(), this.picker.timePicker.getCurrentHour().intValue(), this.picker.timePicker.getCurrentMinute().intValue());
            this.listener.onTimeConfirmed(calendar.getTimeInMillis());
        }
    }
}
