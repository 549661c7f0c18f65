/*
 * Process-wide dialog for picking weekdays and a start-to-end time range, then appending them to
 * an EditText. show inflates a fresh layout on each call, binds the seven checkboxes and two
 * 24-hour pickers to this shared instance, and sets both time texts to the current hour at minute
 * 0. Each checkbox or time change rebuilds the dialog title from getSelectedWeekdays,
 * startTimeText and endTimeText. WeekTimeConfirmListener reads the same three values when OK is
 * pressed. Each show overwrites the view and dialog fields, so only the most recently shown dialog
 * is tracked.
 */
package com.android.tools;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.pingshifen.student.R;

import java.util.Calendar;

public class WeekTimeDialog implements CompoundButton.OnCheckedChangeListener, TimePicker.OnTimeChangedListener {

    private static WeekTimeDialog instance = null;

    private CheckBox mondayBox, tuesdayBox, wednesdayBox, thursdayBox, fridayBox, saturdayBox, sundayBox;
    private TimePicker startTimePicker;
    private TimePicker endTimePicker;

    /**
     * Package-private so WeekTimeConfirmListener can read them; both are formatted with
     * DateFormats.hourMinuteFormat.
     */
    String startTimeText;
    String endTimeText;
    private AlertDialog dialog;
    /**
     * Set while onTimeChanged moves the minute itself, so the callback that this move triggers is
     * ignored.
     */
    private boolean updatingTime = false;

    public static WeekTimeDialog getInstance() {
        if (instance == null) {
            instance = new WeekTimeDialog();
        }
        return instance;
    }

    /**
     * Joins the labels of the checked boxes with commas, in Monday-to-Sunday order, e.g. Monday
     * and Friday give "周一,周五". With no box checked, it returns an empty string. The isEmpty test
     * decides whether a comma goes before the next label.
     */
    final String getSelectedWeekdays() {
        String title = "";
        if (mondayBox.isChecked()) {
            title += "周一";
        }
        if (tuesdayBox.isChecked()) {
            if (TextUtils.isEmpty(title)) {
                title += "周二";
            } else {
                title += ",周二";
            }
        }
        if (wednesdayBox.isChecked()) {
            if (TextUtils.isEmpty(title)) {
                title += "周三";
            } else {
                title += ",周三";
            }
        }
        if (thursdayBox.isChecked()) {
            if (TextUtils.isEmpty(title)) {
                title += "周四";
            } else {
                title += ",周四";
            }
        }
        if (fridayBox.isChecked()) {
            if (TextUtils.isEmpty(title)) {
                title += "周五";
            } else {
                title += ",周五";
            }
        }
        if (saturdayBox.isChecked()) {
            if (TextUtils.isEmpty(title)) {
                title += "周六";
            } else {
                title += ",周六";
            }
        }
        if (sundayBox.isChecked()) {
            if (TextUtils.isEmpty(title)) {
                title += "周日";
            } else {
                title += ",周日";
            }
        }

        return title + "";
    }

    /**
     * Sets the checkbox, picker and dialog fields that onCheckedChanged and onTimeChanged rely on.
     * The prefix built below is the EditText's current text plus a newline when it isn't empty, or
     * "" when it is.
     */
    public AlertDialog show(Context c, final EditText inputText) {
        LinearLayout layout = (LinearLayout) View.inflate(c, R.layout.dialog_week_date_time, null);
        endTimePicker = layout.findViewById(R.id.end_timepicker);
        startTimePicker = layout.findViewById(R.id.start_timepicker);
        sundayBox = layout.findViewById(R.id.week_0);
        sundayBox.setOnCheckedChangeListener(this);
        mondayBox = layout.findViewById(R.id.week_1);
        mondayBox.setOnCheckedChangeListener(this);
        tuesdayBox = layout.findViewById(R.id.week_2);
        tuesdayBox.setOnCheckedChangeListener(this);
        wednesdayBox = layout.findViewById(R.id.week_3);
        wednesdayBox.setOnCheckedChangeListener(this);
        thursdayBox = layout.findViewById(R.id.week_4);
        thursdayBox.setOnCheckedChangeListener(this);
        fridayBox = layout.findViewById(R.id.week_5);
        fridayBox.setOnCheckedChangeListener(this);
        saturdayBox = layout.findViewById(R.id.week_6);
        saturdayBox.setOnCheckedChangeListener(this);
        // 获取之前选择过的时间，作为前缀
        final String prefixText =
                inputText.getText().toString() + (TextUtils.isEmpty(inputText.getText().toString()) ? "" : "\n");

        // The minute is reset before the time listener is attached. That way the reset doesn't run
        // onTimeChanged while this call's dialog isn't built yet.
        startTimePicker.setIs24HourView(true);
        startTimePicker.setCurrentMinute(0);
        startTimePicker.setOnTimeChangedListener(this);
        endTimePicker.setIs24HourView(true);
        endTimePicker.setCurrentMinute(0);
        endTimePicker.setOnTimeChangedListener(this);
        Calendar cal = Calendar.getInstance();
        // Year, month and day are set to 0 because only hour and minute are formatted. Minute 0
        // matches the pickers' reset minute, so both texts start with the same value.
        cal.set(0, 0, 0, cal.get(Calendar.HOUR_OF_DAY), 0);
        startTimeText = DateFormats.hourMinuteFormat.format(cal.getTime());
        endTimeText = DateFormats.hourMinuteFormat.format(cal.getTime());

        dialog = DialogFactory.createAlertDialogBuilder(c)
                .setTitle(c.getString(R.string.paper_eva_end_date_hint))
                .setView(layout)
                .setPositiveButton(R.string.ok, new WeekTimeConfirmListener(this, inputText, prefixText))
                .setNegativeButton(R.string.cancel, new WeekTimeCancelListener(this))
                .show();
        return dialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Keeps the title in step with the selection: the days followed by start~end.
        dialog.setTitle(getSelectedWeekdays() + startTimeText + "~" + endTimeText);
    }

    @Override
    public void onTimeChanged(TimePicker picker, int hour, int minute) {
        // Snaps the minute to a multiple of 5. Remainder 1 rounds up and any other remainder
        // rounds down. So 6 goes to 10, 4 goes to 0, and 56 gives 60, which wraps to 0 without
        // changing the hour.
        if (!updatingTime) {
            // snap the minute to a multiple of 5
            if (minute % 5 != 0) {
                minute = (minute - minute % 5) + (minute % 5 == 1 ? 5 : 0);
                minute = minute == 60 ? 0 : minute;
                updatingTime = true;
                // setCurrentMinute calls onTimeChanged again. The flag makes that nested call do
                // nothing, and this call carries on with the snapped minute.
                picker.setCurrentMinute(minute);
                updatingTime = false;
            }
            Calendar cal = Calendar.getInstance();
            cal.set(0, 0, 0, hour, minute);
            // The picker's view id decides which of the two texts to update; any other id only
            // refreshes the title.
            switch (picker.getId()) {
                case R.id.start_timepicker:
                    startTimeText = DateFormats.hourMinuteFormat.format(cal.getTime());
                    break;
                case R.id.end_timepicker:
                    endTimeText = DateFormats.hourMinuteFormat.format(cal.getTime());
                    break;
                default:
                    break;
            }
            dialog.setTitle(getSelectedWeekdays() + startTimeText + "~" + endTimeText);
        }
    }
}
