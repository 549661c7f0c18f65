/*
 * OK handler of the appeal confirm dialog. It closes that dialog, shows a wait message and POSTs
 * an appeal for the card's answer record, with AppealResponseListener and AppealErrorListener as
 * callbacks.
 */
package com.android.tools;

import android.content.DialogInterface;

import com.android.volley.Request;
import com.pingshifen.student.R;

class AppealConfirmListener implements DialogInterface.OnClickListener {

    final AnswerCardDialog dialog;

    AppealConfirmListener(AnswerCardDialog answerCardDialog) {
        dialog = answerCardDialog;
    }

    @Override
    public void onClick(DialogInterface dialog1, int which) {
        dialog1.dismiss();

        ProgressDialogHelper.showLoadingWithMessage(dialog.context, R.string.dialog_wait_ing);

        // The URL ends with the record's aid, and the request is queued under
        // AnswerCardDialog.TAG.
        ApiRequest request = new ApiRequest(Request.Method.POST
                , AppConfig.submitAppealUrl + dialog.exercises.getAnswerRecord().getAid()
                , ApiUrlBuilder.build(), new AppealResponseListener(this), new AppealErrorListener(this), true);
        RequestQueueHelper.addToQueue(request, AnswerCardDialog.TAG);
    }
}
