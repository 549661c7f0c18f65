/*
 * Opens the profile screen for a tapped group member. The OwnerModel from the adapter is passed
 * whole as the owner_info extra, so it must be Serializable or Parcelable to go into the Intent.
 */
package com.android.tools;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.mellevia.study.activity.SUserInfoActivity;
import com.mellevia.study.activity.TUsersActivity;
import com.mellevia.study.data.model.OwnerModel;

public class UserItemClickListener implements AdapterView.OnItemClickListener {
    final TUsersActivity activity;

    public UserItemClickListener(TUsersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        OwnerModel model = (OwnerModel) parent.getAdapter().getItem(position);
        Intent intent = new Intent(TUsersActivity.getContext(activity), SUserInfoActivity.class);
        intent.putExtra("owner_info", model);
        TUsersActivity.getContext(activity).startActivity(intent);
    }
}
