/*
 * Handles the server reply to a single member sign-in. It dismisses the loading indicator before
 * parsing, so the indicator closes even if parsing throws. On status 0 it syncs the server clock
 * and broadcasts sign_complete; on any other status it shows the response data as a toast.
 */
package com.android.tools;

import android.content.Intent;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.TSignActivity;

public class SignResponseListener implements Response.Listener<String> {
    final TSignActivity activity;

    public SignResponseListener(TSignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        handleResponse(response);
    }

    /**
     * 处理签到请求的返回
     *
     * @param response 签到返回信息
     */
    public void handleResponse(String response) {
        ProgressDialogHelper.dismissLoading();
        try {
            Gson gson = new Gson();
            ServerResponse<String> apiResponse = gson.fromJson(response,
                    new SignResponseType(this).getType());
            if (apiResponse.getStatus() == 0) {
                // 同步服务器时间
                if (apiResponse.getServerTime() != 0)
                    AppApplication.serverTime = apiResponse.getServerTime();
                TSignActivity.getContext(activity).sendBroadcast(
                        new Intent("com.pingshifen.student.sign_complete"));
            } else {
                // On a failed status the data string is shown to the user directly, which is why
                // the reply is parsed as ServerResponse<String>.
                MessageHelper.showShortToast(TSignActivity.getContext(activity), apiResponse
                        .getData());
            }
        } catch (Exception e) {
            // Parse errors are only logged, and nothing is shown to the user.
            e.printStackTrace();
        }
    }
}
