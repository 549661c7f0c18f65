/*
 * Handles the reply to a date-change request: it closes the loading dialog and parses the body as
 * a ServerResponse<String>. Status 0 counts as success, which broadcasts the paper-completion
 * action and closes the activity. Any other status shows the data text as a short toast.
 */
package com.android.tools;

import android.content.Intent;

import com.android.volley.Response;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.ModifyDateActivity;

public class ModifyDateResponseListener implements Response.Listener {

    final ModifyDateActivity activity;

    public ModifyDateResponseListener(ModifyDateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String responseString = (String) response;
        handleResponse(responseString);
    }

    public void handleResponse(String responseString) {
        ProgressDialogHelper.dismissLoading();

        final ServerResponse<String> resp = new JsonParser().fromJson(responseString, new ModifyDateResponseType(this).getType());

        if (resp.getStatus() == 0) {
            // A server time of 0 is treated as absent, so AppApplication.serverTime is only
            // replaced by a nonzero value from the server.
            if (resp.getServerTime() != 0) {
                AppApplication.serverTime = resp.getServerTime();
            }
            // The broadcast goes out before finish, so receivers learn of the change even though
            // the activity is closing.
            ModifyDateActivity.getContext(activity).sendBroadcast(new Intent("com.pingshifen.student.create_paper_complete"));
            activity.finish();
        } else {
            MessageHelper.showShortToast(ModifyDateActivity.getContext(activity), resp.getData());
        }
    }
}
