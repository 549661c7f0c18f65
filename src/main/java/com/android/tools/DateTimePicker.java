/*
 * Single shared date-and-time chooser. show inflates a DatePicker and TimePicker, seeds them from
 * the target TextView's text or from the current time, and opens an AlertDialog. Every picker
 * change runs onDateChanged, which formats dateText, retitles the dialog and notifies the
 * listener. ConfirmClickListener later reads dateText and both pickers, so those fields are
 * package-visible and always refer to the latest show call.
 */
package com.android.tools;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.pingshifen.student.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Shared singleton. Each show call overwrites the pickers, dialog and listener, so only the
 * latest dialog is tracked.
 */
public class DateTimePicker implements DatePicker.OnDateChangedListener, TimePicker.OnTimeChangedListener {
    private static DateTimePicker instance;
    private AlertDialog dialog;
    DatePicker datePicker;
    String dateText;
    private String dateString;
    private TimeSelectionListener listener;
    TimePicker timePicker;

    public static DateTimePicker getInstance() {
        if (instance == null) {
            instance = new DateTimePicker();
        }
        return instance;
    }

    /**
     * Cuts str at spChar. A keyword of "index" picks the first occurrence and anything else picks
     * the last. A direction of "front" keeps the text before it and anything else keeps the text
     * after it. If spChar is absent, the result is "". For example, splitAt("12:30", ":", "index",
     * "back") gives "30".
     */
    public static String splitAt(String str, String spChar, String keyword, String direction) {
        int index;
        if (keyword.equalsIgnoreCase("index")) {
            index = str.indexOf(spChar);
        } else {
            index = str.lastIndexOf(spChar);
        }
        if (direction.equalsIgnoreCase("front")) {
            if (index != -1) {
                return str.substring(0, index);
            }
        } else if (index != -1) {
            return str.substring(index + 1, str.length());
        }
        return "";
    }

    /**
     * Expects text shaped like "Y年M月D日 H:M" with a one-based month, hence the subtraction of 1 for
     * Calendar. Any part that is missing or not a number makes Integer.valueOf throw
     * NumberFormatException.
     */
    private Calendar parseCalendar(String dateStr) {
        Calendar temp = Calendar.getInstance();
        String day = splitAt(dateStr, "日", "index", "front");
        String time = splitAt(dateStr, "日", "index", "back");
        String year = splitAt(day, "年", "index", "front");
        String dt = splitAt(day, "年", "index", "back");
        String month = splitAt(dt, "月", "index", "front");
        String date = splitAt(dt, "月", "index", "back");
        String hour = splitAt(time, ":", "index", "front");
        String min = splitAt(time, ":", "index", "back");
        temp.set(Integer.valueOf(year.trim()).intValue(), Integer.valueOf(month.trim()).intValue() - 1, Integer.valueOf(date.trim()).intValue(), Integer.valueOf(hour.trim()).intValue(), Integer.valueOf(min.trim()).intValue());
        return temp;
    }

    public AlertDialog show(Context activity, TextView textView, TimeSelectionListener listener) {
        LinearLayout dateTimeLayout = (LinearLayout) View.inflate(activity, R.layout.common_datetime, null);
        this.datePicker = dateTimeLayout.findViewById(R.id.datepicker);
        this.timePicker = dateTimeLayout.findViewById(R.id.timepicker);
        String startTime = textView.getText().toString();
        // Text equal to the hint string means nothing was picked yet, so dateString is cleared and
        // initPickers falls back to the current time.
        if (!startTime.equals(activity.getString(R.string.paper_eva_end_date_hint))) {
            this.dateString = startTime;
        } else {
            this.dateString = null;
        }
        this.listener = listener;
        initPickers(this.datePicker, this.timePicker);
        this.timePicker.setIs24HourView(true);
        // The time listener is registered only after initPickers sets the hour and minute. This
        // way those sets cannot reach onDateChanged while this.dialog is unset or still the
        // previous dialog.
        this.timePicker.setOnTimeChangedListener(this);
        this.dialog = DialogFactory.createAlertDialogBuilder(activity).setTitle(this.dateString).setView(dateTimeLayout).setPositiveButton(R.string.ok, new ConfirmClickListener(this, textView, activity, listener)).setNegativeButton(R.string.cancel, new CancelClickListener(this)).show();
        // Formats dateText and retitles the dialog once, before any user change. It must come
        // after the dialog is assigned, because onDateChanged calls this.dialog.setTitle.
        onDateChanged(null, 0, 0, 0);
        return this.dialog;
    }

    public void initPickers(DatePicker datePicker, TimePicker timePicker) {
        Calendar calendar = Calendar.getInstance();
        if (this.dateString == null || "".equals(this.dateString)) {
            // Calendar fields 1, 2, 5, 11 and 12 are YEAR, MONTH, DAY_OF_MONTH, HOUR_OF_DAY and
            // MINUTE; MONTH is zero-based.
            this.dateString = calendar.get(1) + "年" + calendar.get(2) + "月" + calendar.get(5) + "日 " + calendar.get(11) + ":" + calendar.get(12);
        } else {
            calendar = parseCalendar(this.dateString);
        }
        datePicker.init(calendar.get(1), calendar.get(2), calendar.get(5), this);
        timePicker.setCurrentHour(Integer.valueOf(calendar.get(11)));
        timePicker.setCurrentMinute(Integer.valueOf(calendar.get(12)));
    }

    @Override // android.widget.DatePicker.OnDateChangedListener
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // The callback arguments are ignored and the moment is read back from both pickers, so
        // date changes and time changes share one path.
        calendar.set(this.datePicker.getYear(), this.datePicker.getMonth(), this.datePicker.getDayOfMonth(), this.timePicker.getCurrentHour().intValue(), this.timePicker.getCurrentMinute().intValue());
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        this.dateText = dateFormat.format(calendar.getTime());
        this.dialog.setTitle(this.dateText);
        if (this.listener != null) {
            this.listener.onTimeChanged(calendar.getTimeInMillis());
        }
    }

    @Override // android.widget.TimePicker.OnTimeChangedListener
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
        onDateChanged(null, 0, 0, 0);
    }
}
