/*
 * Handles the reply to a group-edit request: it closes the loading dialog and parses the body as a
 * ServerResponse<String>. On status 0 it closes the activity and broadcasts the edited group under
 * the group_info extra. Any other status shows the data text as a short toast.
 */
package com.android.tools;

import android.content.Intent;

import com.android.volley.Response;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.ModifyGroupActivity;

public class ModifyGroupResponseListener implements Response.Listener {

    final ModifyGroupActivity activity;

    public ModifyGroupResponseListener(ModifyGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String responseString = (String) response;
        handleResponse(responseString);
    }

    public void handleResponse(String responseString) {
        ProgressDialogHelper.dismissLoading();

        final ServerResponse<String> resp = new JsonParser().fromJson(responseString, new ModifyGroupResponseType(this).getType());

        if (resp.getStatus() == 0) {
            // A server time of 0 counts as missing, so the stored server time is only overwritten
            // by a nonzero value.
            if (resp.getServerTime() != 0) {
                AppApplication.serverTime = resp.getServerTime();
            }
            // finish only asks for the activity to close, so the activity's group and context are
            // still readable for the broadcast built next.
            activity.finish();
            Intent intent = new Intent("com.pingshifen.student.modify_group_complete");
            intent.putExtra("group_info", ModifyGroupActivity.getGroup(activity));
            ModifyGroupActivity.getContext(activity).sendBroadcast(intent);
        } else {
            MessageHelper.showShortToast(ModifyGroupActivity.getContext(activity), resp.getData());
        }
    }
}
