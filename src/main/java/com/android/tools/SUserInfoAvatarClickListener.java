/*
 * Opens the profile owner's photo enlarged in a dialog when the avatar is clicked. The dialog is
 * created through DialogFactory, shown, and then given the dlg_avatar layout, and the image loads
 * into it asynchronously. Touching the image, touching outside the dialog or pressing back closes
 * it.
 */
package com.android.tools;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.ImageView;

import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.SUserInfoActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pingshifen.student.R;

public class SUserInfoAvatarClickListener
implements View.OnClickListener {
    final SUserInfoActivity activity;

    public SUserInfoAvatarClickListener(SUserInfoActivity sUserInfoActivity) {
        this.activity = sUserInfoActivity;
    }

    // Shows the avatar enlarged in a dialog that closes on touch.
    @Override
    public void onClick(View view) {
        ProgressDialog progressDialog = DialogFactory.createProgressDialog(SUserInfoActivity.getContext(this.activity));
        // show() comes before setContentView, so the dialog's own layout is already installed and
        // the avatar layout replaces it.
        progressDialog.show();
        View view2 = View.inflate(SUserInfoActivity.getContext(this.activity), R.layout.dlg_avatar, null);
        ImageView imageView = view2.findViewById(R.id.img_avatar);
        progressDialog.setContentView(view2);
        ImageLoader imageLoader = ImageLoader.getInstance();
        String string = SUserInfoActivity.getOwner(this.activity).getPhoto();
        // Universal Image Loader fetches the photo URL in the background with the app's shared
        // display options, so the dialog may appear before the image does.
        imageLoader.displayImage(string, imageView, AppApplication.getInstance().displayOptions);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(true);
        // AvatarDialogTouchListener dismisses this dialog on any touch of the image.
        imageView.setOnTouchListener(new AvatarDialogTouchListener(this, progressDialog));
    }
}
