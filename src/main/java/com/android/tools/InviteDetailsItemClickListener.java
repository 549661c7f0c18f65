/*
 * Opens SUserInfoActivity for the tapped invite row. The row's model is read from the adapter at
 * the clicked position, and its user is passed to the new screen.
 */
package com.android.tools;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.mellevia.study.activity.InviteDetailsActivity;
import com.mellevia.study.activity.SUserInfoActivity;
import com.mellevia.study.data.model.InviteAmountModel;

public class InviteDetailsItemClickListener implements AdapterView.OnItemClickListener {
    final InviteDetailsActivity activity;

    public InviteDetailsItemClickListener(InviteDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        InviteAmountModel model = (InviteAmountModel) adapterView.getAdapter().getItem(i);
        Intent intent = new Intent(InviteDetailsActivity.getContext(activity), SUserInfoActivity.class);
        // The extra is stored under "owner_info", which the target screen reads by that key.
        intent.putExtra("owner_info", model.getUser());
        InviteDetailsActivity.getContext(activity).startActivity(intent);
    }
}
