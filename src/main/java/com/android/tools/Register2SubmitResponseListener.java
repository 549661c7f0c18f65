/*
 * Handles the verification-code reply for registration. The reply is parsed as a ServerResponse
 * with String data. Any status of 0 or above stores a non-zero server time, opens the next
 * registration step with the user info and a forgot flag of false, and finishes the current
 * activity; a negative status shows the data string as a toast.
 */
package com.android.tools;

import android.content.Intent;

import com.android.volley.Response;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.Register2Activity;
import com.mellevia.study.activity.Register3Activity;

class Register2SubmitResponseListener implements Response.Listener {
    final Register2SubmitClickListener owner;

    Register2SubmitResponseListener(Register2SubmitClickListener clickListener) {
        this.owner = clickListener;
    }

    @Override
    public void onResponse(Object result) {
        this.handleSubmitResponse((String) result);
    }

    public void handleSubmitResponse(String response) {
        ProgressDialogHelper.dismissLoading();
        ServerResponse apiResponse = (ServerResponse) new JsonParser().fromJson(response, new Register2SubmitTypeToken(this).getType());
        // Status 1 advances just like 0; only a negative status such as -1 keeps the user on this
        // screen.
        if (apiResponse.getStatus() >= 0) {
            if (apiResponse.getServerTime() != 0) {
                AppApplication.serverTime = apiResponse.getServerTime();
            }

            Intent intent = new Intent(Register2Activity.getContext(this.owner.activity), Register3Activity.class);
            intent.putExtra("user_info", Register2Activity.getUserInfo(this.owner.activity));
            intent.putExtra("forgot", false);
            this.owner.activity.startActivity(intent);
            // Finishing after starting the next step takes this screen off the back stack.
            this.owner.activity.finish();
        } else {
            MessageHelper.showShortToast(Register2Activity.getContext(this.owner.activity), (String) apiResponse.getData());
        }
    }
}
