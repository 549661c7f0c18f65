/*
 * One object serves as both the dialog's confirm listener and the request's response listener.
 * onClick shows a loading dialog and queues the request, and onResponse dismisses it before acting
 * on the reply.
 */
package com.android.tools;

import com.android.volley.Request;
import android.content.DialogInterface;
import android.content.Intent;

import com.android.volley.Response;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.ForgotActivity;
import com.mellevia.study.activity.Register3Activity;
import com.pingshifen.student.R;

import java.util.Map;

/**
 * Confirm button of the "send verification code" dialog: posts the account to
 * AppConfig.sendVerifyCodeUrl, and on the reply opens Register3Activity in forgot-password mode.
 */
public class ForgotPageHolder implements DialogInterface.OnClickListener, Response.Listener<String> {
    final ForgotActivity activity;

    public ForgotPageHolder(ForgotActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ProgressDialogHelper.showLoadingWithMessage(ForgotActivity.getContext(activity), R.string.dialog_wait_ing);
        Map<String, String> params = ApiUrlBuilder.newParams();
        // The account is sent under the key "pn".
        params.put("pn", ForgotActivity.getUserInfo(activity).getAccount());
        ApiRequest request = new ApiRequest(Request.Method.POST, AppConfig.sendVerifyCodeUrl, params, this, new ErrorIgnoringListener(this), true);
        // The request is tagged with the activity's class name in the queue.
        RequestQueueHelper.addToQueue(request, ForgotActivity.getClassName(activity));
    }

    @Override
    public void onResponse(String response) {
        ProgressDialogHelper.dismissLoading();
        ServerResponse apiResponse = new JsonParser().fromJson(response, ServerResponse.class);
        // As for registration, any status of 0 or more means the code was sent.
        if (apiResponse.getStatus() >= 0) {
            if (apiResponse.getServerTime() != 0) {
                AppApplication.serverTime = apiResponse.getServerTime();
            }
            Intent intent = new Intent(ForgotActivity.getContext(activity), Register3Activity.class);
            intent.putExtra("user_info", ForgotActivity.getUserInfo(activity));
            intent.putExtra("forgot", true);
            // The user info object is handed on, and the forgot screen closes so Back does not
            // return to it.
            activity.startActivity(intent);
            activity.finish();
        } else {
            // On a negative status, data holds the message shown to the user.
            MessageHelper.showShortToast(ForgotActivity.getContext(activity), (String) apiResponse.getData());
        }
    }
}
