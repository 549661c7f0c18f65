/*
 * Saves the settings switch state as the pageNeedDetail boolean preference each time it changes,
 * so the stored value follows the switch.
 */
package com.android.tools;

import android.widget.CompoundButton;

import com.mellevia.study.activity.SettingActivity;

public class PageNeedDetailCheckListener implements CompoundButton.OnCheckedChangeListener {
    final SettingActivity activity;

    public PageNeedDetailCheckListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        DeviceHelper.putBooleanPref(SettingActivity.getContext(activity), "com.pingshifen.student.pageNeedDetail", isChecked);
    }
}
