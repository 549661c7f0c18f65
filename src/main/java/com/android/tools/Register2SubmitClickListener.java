/*
 * Dialog confirm handler that starts the verification-code request for registration. It dismisses
 * the dialog, shows a wait dialog, posts the user's account as parameter pn to the verify-code URL
 * and queues the request. Register2SubmitResponseListener later closes the wait dialog and decides
 * whether to move on.
 */
package com.android.tools;

import com.android.volley.Request;
import android.content.DialogInterface;

import com.mellevia.study.activity.Register2Activity;
import com.pingshifen.student.R;

import java.util.Map;

public class Register2SubmitClickListener implements DialogInterface.OnClickListener {
    final Register2Activity activity;

    public Register2SubmitClickListener(Register2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ProgressDialogHelper.showLoadingWithMessage(Register2Activity.getContext(this.activity), R.string.dialog_wait_ing);
        Map<String, String> params = ApiUrlBuilder.newParams();
        params.put("pn", Register2Activity.getUserInfo(this.activity).getAccount());
        // The request is queued under the activity's request tag.
        ApiRequest request = new ApiRequest(Request.Method.POST, AppConfig.sendVerifyCodeUrl, params, new Register2SubmitResponseListener(this), new Register2SubmitErrorListener(this), true);
        RequestQueueHelper.addToQueue(request, Register2Activity.getClassName(this.activity));
    }
}
