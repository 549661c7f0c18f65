/*
 * Applies the reply to a stop-sign-in request. After dismissing the loading indicator it parses a
 * ServerResponse<String>. On status 0 it syncs server time, marks the local form stopped, hides
 * the bottom navigation wrapper, shows a short toast and broadcasts sign_stop. Other statuses
 * leave the screen unchanged.
 */
package com.android.tools;

import android.content.Intent;
import android.view.View;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.TSignActivity;
import com.pingshifen.student.R;

public class SignStopResponseListener implements Response.Listener<String> {
    final TSignActivity activity;

    public SignStopResponseListener(TSignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        handleResponse(response);
    }

    public void handleResponse(String response) {
        ProgressDialogHelper.dismissLoading();
        try {
            Gson gson = new Gson();
            ServerResponse<String> apiResponse = gson.fromJson(response,
                    new SignStopResponseType(this).getType());
            if (apiResponse.getStatus() == 0) {
                if (apiResponse.getServerTime() != 0)
                    AppApplication.serverTime = apiResponse.getServerTime();
                // Stop 1 is written to the local form so it reflects the stop without a reload.
                TSignActivity.getSignInForm(activity).setStop(1);
                // GONE also removes the wrapper's space from the layout, unlike INVISIBLE.
                activity.findViewById(R.id.nav_bottom_wrapper).setVisibility(View.GONE);
                MessageHelper.showShortToast(TSignActivity.getContext(activity), "签到已停止");
                TSignActivity.getContext(activity).sendBroadcast(
                        new Intent("com.pingshifen.student.sign_stop"));
            }
        } catch (Exception e) {
            // Exceptions are only logged, so any steps that already ran before the throw stay in
            // effect.
            e.printStackTrace();
        }
    }
}
