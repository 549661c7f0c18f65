/*
 * Shows the installed version name under the title and, when the check-update control is clicked,
 * opens a loading dialog and starts UpdateChecker with an AboutUpdateCallback. The two static
 * getters hand that callback the context and the dialog it works with.
 */
package com.mellevia.study.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.tools.AboutUpdateCallback;
import com.android.tools.DeviceHelper;
import com.android.tools.ProgressDialogHelper;
import com.android.tools.UpdateChecker;
import com.pingshifen.student.R;

/**
 * Shows the app version and checks for a newer one.
 */
public class AboutActivity extends BaseActivity {

    private Context context;
    private ProgressDialog pgdUpdate;

    /**
     * Static accessors let the separate callback class reach these private fields; pgdUpdate stays
     * null until the first click.
     */
    public static Context getContext(AboutActivity activity) {
        return activity.context;
    }

    public static ProgressDialog getPgdUpdate(AboutActivity activity) {
        return activity.pgdUpdate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        context = this;

        setTitleText("关于");
        ((TextView) findViewById(R.id.about_version)).setText("版本 " + DeviceHelper.getVersionName(context));
    }

    public void onCheckUpdateClick(View v) {
        // AboutUpdateCallback dismisses the dialog when the answer arrives.
        pgdUpdate = ProgressDialogHelper.createLoadingDialog(context, R.string.dialog_wait_ing);
        UpdateChecker.check(context, new AboutUpdateCallback(this));
    }
}
