/*
 * Confirm button of the email authentication dialog. It closes the dialog, shows a wait dialog and
 * posts the activity's auth form as JSON to the endpoint that sends the verification code. The
 * reply goes to the response and error listeners created here.
 */
package com.android.tools;

import com.android.volley.Request;
import android.content.DialogInterface;

import com.mellevia.study.activity.UserAuthEmailActivity;
import com.pingshifen.student.R;

public class EmailAuthConfirmListener implements DialogInterface.OnClickListener {
    
    final UserAuthEmailActivity activity;

    public EmailAuthConfirmListener(UserAuthEmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The response listener is the one that closes this wait dialog.
        ProgressDialogHelper.showLoadingWithMessage(UserAuthEmailActivity.getContext(activity), R.string.dialog_wait_ing);
        String url = ApiUrlBuilder.buildUrl(AppConfig.sendEdumailVerifyCodeUrl, ApiUrlBuilder.getCommonParams());
        JsonParser parser = new JsonParser();
        // The form is serialized at the moment of the tap, so it includes everything entered
        // before confirming.
        String auth = parser.toJson(UserAuthEmailActivity.getAuthForm(activity));
        RequestQueueHelper.addToQueue(new ApiRequest(Request.Method.POST, url, auth, new EmailAuthResponseListener(this), new EmailAuthErrorListener(this), true), UserAuthEmailActivity.getTag(activity));
    }
}
