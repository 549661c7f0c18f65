/*
 * Handles the invite-code bind response. Status 0 records the server time, shows a success toast,
 * opens TaskActivity and closes this screen. If the body does not parse as UserAmountModel data,
 * it is parsed again as String data and that text is shown.
 */
package com.android.tools;

import android.content.Intent;

import com.android.volley.Response;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.InviteCodeActivity;
import com.mellevia.study.activity.TaskActivity;
import com.mellevia.study.data.model.UserAmountModel;

public class InviteCodeBindListener implements Response.Listener {
    final InviteCodeActivity activity;

    public InviteCodeBindListener(InviteCodeActivity activity) {
        this.activity = activity;
    }

    public void handleBindResponse(String response) {
        // Dismissed before parsing so the loading dialog closes on every outcome, including parse
        // failures.
        ProgressDialogHelper.dismissLoading();
        try {
            ServerResponse<UserAmountModel> apiResponse = new JsonParser().fromJson(response, new BindSuccessTypeToken(this).getType());
            // A non-zero status that still parses as UserAmountModel shows nothing; only the
            // dialog closes.
            if (apiResponse.getStatus() == 0) {
                if (apiResponse.getServerTime() != 0) {
                    AppApplication.serverTime = apiResponse.getServerTime();
                }
                MessageHelper.showLongToast(InviteCodeActivity.getContext(activity), "邀请码绑定成功");
                // The invite screen is finished after TaskActivity starts, so Back does not return
                // to it.
                activity.startActivity(new Intent(InviteCodeActivity.getContext(activity), TaskActivity.class));
                activity.finish();
            }
        } catch (Exception e) {
            // A body that doesn't fit UserAmountModel is read again with String data, and that
            // text is toasted. A body that fits neither is ignored.
            try {
                ServerResponse<String> apiResponse = new JsonParser().fromJson(response, new BindErrorTypeToken(this).getType());
                if (apiResponse != null) {
                    MessageHelper.showShortToast(InviteCodeActivity.getContext(activity), apiResponse.getData());
                }
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onResponse(Object response) {
        handleBindResponse((String) response);
    }
}
