/*
 * Opens a large view of the user's photo on a click. A progress dialog is shown and its content is
 * replaced by the dlg_avatar layout. The photo is loaded into it with Universal Image Loader using
 * the app's display options. The dialog closes on a back press, on an outside touch or, through
 * DialogTouchDismissListener, on a touch of the image.
 */
package com.android.tools;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.ImageView;

import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.UserInfoActivity;
import com.mellevia.study.data.model.UserInfoModel;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pingshifen.student.R;

public class AvatarClickListener implements View.OnClickListener {

    final UserInfoActivity activity;
    final UserInfoModel model;

    public AvatarClickListener(UserInfoActivity activity, UserInfoModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        final ProgressDialog dialog = DialogFactory.createProgressDialog(UserInfoActivity.getContext(
                activity));
        dialog.show();
        View sourceView = View.inflate(UserInfoActivity.getContext(activity), R.layout.dlg_avatar, null);
        ImageView avatar = sourceView.findViewById(R.id.img_avatar);
        // The content is set after show(), because a ProgressDialog builds its own layout when it
        // is first shown and would replace content set earlier.
        dialog.setContentView(sourceView);
        ImageLoader.getInstance().displayImage(model.getPhoto(), avatar, AppApplication.getInstance().displayOptions);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        avatar.setOnTouchListener(new DialogTouchDismissListener(this, dialog));
    }
}
