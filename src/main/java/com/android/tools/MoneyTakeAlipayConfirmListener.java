/*
 * Sends the withdrawal once its dialog is confirmed. It closes the dialog, shows a loading
 * message, and POSTs the activity's take form as JSON to the take-amount URL with the common
 * parameters. The response and error listeners keep this object as owner to reach the activity.
 */
package com.android.tools;

import android.content.DialogInterface;

import com.android.volley.Request;
import com.mellevia.study.activity.MoneyTakeAlipayActivity;
import com.pingshifen.student.R;

public class MoneyTakeAlipayConfirmListener implements DialogInterface.OnClickListener {

    final MoneyTakeAlipayActivity activity;

    public MoneyTakeAlipayConfirmListener(MoneyTakeAlipayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ProgressDialogHelper.showLoadingWithMessage(MoneyTakeAlipayActivity.getContext(activity), R.string.dialog_wait_ing);
        ApiRequest request = new ApiRequest(Request.Method.POST, ApiUrlBuilder.buildUrl(AppConfig.takeAmountUrl, ApiUrlBuilder.getCommonParams()),
                new JsonParser().toJson(MoneyTakeAlipayActivity.getTakeForm(activity)), new MoneyTakeAlipayResponseListener(this), new MoneyTakeAlipayErrorListener(this), true);
        // The request is queued under the activity's class name as its tag.
        RequestQueueHelper.addToQueue(request, MoneyTakeAlipayActivity.getClassName(activity));
    }
}
