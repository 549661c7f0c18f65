/*
 * Settings button of the location alert shown by GroupDetailActionReceiver: it closes the dialog
 * and opens the system location source settings screen.
 */
package com.android.tools;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.mellevia.study.activity.GroupDetailActivity;

class LocationSettingsClickListener implements DialogInterface.OnClickListener {
    final GroupDetailActionReceiver receiver;

    LocationSettingsClickListener(GroupDetailActionReceiver groupDetailActionReceiver) {
        receiver = groupDetailActionReceiver;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // The context comes from the activity held by the receiver, because this listener has no
        // context of its own.
        GroupDetailActivity.getContext(receiver.activity).startActivity(intent);
    }
}
