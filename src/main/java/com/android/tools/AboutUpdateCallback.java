/*
 * Reacts to a result code delivered to AboutActivity's ResultCallback. It may show an
 * informational dialog, and it then closes the activity's progress dialog.
 */
package com.android.tools;

import com.mellevia.study.activity.AboutActivity;
import com.pingshifen.student.R;

public class AboutUpdateCallback implements ResultCallback
{
    final AboutActivity aboutActivity;

    public AboutUpdateCallback(AboutActivity aboutActivity) {
        this.aboutActivity = aboutActivity;
    }

    @Override
    public void onResult(final int resultCode, CallbackResult callbackResult) {
        // Only code 1 shows the dialog titled with the app name and the setting_about_no_new text;
        // any other code shows nothing.
        switch (resultCode) {
            case 1:
                MessageHelper.showNegativeButtonDialog(
                AboutActivity.getContext(aboutActivity), R.string.app_name_exp, R.string.setting_about_no_new, R.string.close, new DismissListener(this));
                break;
            default:
                break;
        }
        // Runs for every code; the null check covers an activity that currently has no progress
        // dialog.
        if (AboutActivity.getPgdUpdate(aboutActivity) != null) {
            AboutActivity.getPgdUpdate(aboutActivity).dismiss();
        }
    }
}
