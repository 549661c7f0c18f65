/*
 * Runs on the settings Handler's thread and writes the size with two decimals plus "MB", e.g. 5.0
 * becomes "5.00MB".
 */
package com.android.tools;

import com.mellevia.study.activity.SettingActivity;

class CacheSizeUpdateRunnable implements Runnable {
    final CacheSizeTask owner;
    final float sizeMb;
    CacheSizeUpdateRunnable(CacheSizeTask owner, float sizeMb){this.owner=owner;this.sizeMb=sizeMb;}
    @Override
    public void run() {
        SettingActivity.getCacheSizeView(owner.activity).setText(String.format("%.2f", sizeMb) + "MB");
    }
}
