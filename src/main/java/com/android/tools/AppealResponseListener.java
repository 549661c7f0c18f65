/*
 * Handles the appeal reply. It closes the wait message, parses the reply as ServerResponse<String>
 * and shows the data text as a toast on both success and failure.
 */
package com.android.tools;

import com.android.volley.Response;
import com.mellevia.study.AppApplication;
import com.mellevia.study.data.model.AppealModel;

class AppealResponseListener implements Response.Listener<String> {

    final AppealConfirmListener dialogListener;

    AppealResponseListener(AppealConfirmListener dialogListener1) {
        dialogListener = dialogListener1;
    }

    public void handleResponse(String response) {
        ProgressDialogHelper.dismissLoading();

        ServerResponse<String> data =
                new JsonParser().fromJson(response, new AppealResponseType(this).getType());
        // Status 0 is success. A nonzero server time is copied to AppApplication.serverTime, and
        // an appeal record with status 0 is attached, so updateAppealState shows the processing
        // label and stops further clicks.
        if (0 == data.getStatus()) {
            if (0 != data.getServerTime())
                AppApplication.serverTime = data.getServerTime();
            MessageHelper.showShortToast(dialogListener.dialog.context, data.getData());
            AppealModel appealModel = new AppealModel();
            appealModel.setStatus(0);
            dialogListener.dialog.exercises.answer_record.setAppealRecord(appealModel);
            dialogListener.dialog.updateAppealState();
        } else {
            MessageHelper.showShortToast(dialogListener.dialog.context, data.getData());
        }
    }

    @Override
    public void onResponse(String response) {
        handleResponse(response);
    }
}
