/*
 * Sends the phone withdrawal once the dialog is confirmed. It dismisses the dialog, shows a
 * loading message, and POSTs the activity's take form as JSON to the take-amount URL with the
 * common parameters. The response listener and the error listener are both built with this object
 * as owner.
 */
package com.android.tools;

import android.content.DialogInterface;

import com.android.volley.Request;
import com.mellevia.study.activity.MoneyTakePhoneActivity;
import com.pingshifen.student.R;

public class MoneyTakePhoneConfirmListener implements DialogInterface.OnClickListener {

    final MoneyTakePhoneActivity activity;

    public MoneyTakePhoneConfirmListener(MoneyTakePhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ProgressDialogHelper.showLoadingWithMessage(MoneyTakePhoneActivity.getContext(activity), R.string.dialog_wait_ing);
        ApiRequest request = new ApiRequest(Request.Method.POST, ApiUrlBuilder.buildUrl(AppConfig.takeAmountUrl, ApiUrlBuilder.getCommonParams()),
                new JsonParser().toJson(MoneyTakePhoneActivity.getTakeForm(activity)), new MoneyTakePhoneResponseListener(this), new SilentErrorListener(this), true);
        // The activity's class name is the request's tag in the queue.
        RequestQueueHelper.addToQueue(request, MoneyTakePhoneActivity.getClassName(activity));
    }
}
