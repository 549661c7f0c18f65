/*
 * Handles the reply to a group lock toggle in GroupMoreActivity. It closes the loading dialog and
 * parses the JSON. On status 0 it flips the cached group's lock between 0 and 1 and broadcasts
 * lock_group_complete with the new value, which GroupDetailActionReceiver uses to update its own
 * copy. A non-zero status or any exception flips the lock checkbox back.
 */
package com.android.tools;

import android.content.Intent;

import com.android.volley.Response;
import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.GroupMoreActivity;

public class LockGroupResponseListener implements Response.Listener<String> {
    final GroupMoreActivity activity;

    public LockGroupResponseListener(GroupMoreActivity groupMoreActivity) {
        this.activity = groupMoreActivity;
    }

    public void handleLockResponse(String stringResult) {
        ProgressDialogHelper.dismissLoading();
        try {
            JsonParser jsonParser = new JsonParser();
            ServerResponse response = jsonParser.fromJson(stringResult, new LockResponseType(this).getType());
            if (response.getStatus() == 0) {
                if (response.getServerTime() != 0) {
                    AppApplication.serverTime = response.getServerTime();
                }
                // Example: a lock of 0 becomes 1, and any non-zero value, such as 1 or 2, becomes
                // 0.
                int locked = GroupMoreActivity.getGroup(activity).getLock() == 0 ? 1 : 0;
                GroupMoreActivity.getGroup(activity).setLock(locked);

                final Intent intent = new Intent("com.pingshifen.student.lock_group_complete");
                // The extra is read from the group after setLock, so the broadcast carries the
                // stored value.
                intent.putExtra("locked", GroupMoreActivity.getGroup(activity).getLock());
                GroupMoreActivity.getContext(activity).sendBroadcast(intent);
            } else {
                // When the server refuses the change, the checkbox goes back to its earlier state.
                GroupMoreActivity.getLockGroupCheckBox(activity).setChecked(!GroupMoreActivity.getLockGroupCheckBox(activity).isChecked());
            }
        } catch (Exception e) {
            e.printStackTrace();
            GroupMoreActivity.getLockGroupCheckBox(activity).setChecked(!GroupMoreActivity.getLockGroupCheckBox(activity).isChecked());
        }
    }

    @Override
    public void onResponse(String s) {
        handleLockResponse(s);
    }
}
