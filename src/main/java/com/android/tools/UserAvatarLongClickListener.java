/*
 * Shows a member's avatar enlarged on a long press. A ProgressDialog is used as a plain popup: it
 * is shown, its content is replaced with the dlg_avatar layout, and the image loader then fills in
 * the photo with the app's display options. Touching the image, touching outside the dialog or
 * pressing back closes it.
 */
package com.android.tools;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.TUsersActivity;
import com.mellevia.study.data.model.OwnerModel;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pingshifen.student.R;

public class UserAvatarLongClickListener implements AdapterView.OnItemLongClickListener {
    final TUsersActivity activity;

    public UserAvatarLongClickListener(TUsersActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view,
                                   int position, long id) {
        OwnerModel model = (OwnerModel) parent.getAdapter().getItem(position);
        ProgressDialog progressDialog = DialogFactory.createProgressDialog(TUsersActivity.getContext(activity));
        // ProgressDialog builds its own content when it is first shown, so the avatar layout is
        // set after show() in order to replace that content.
        progressDialog.show();
        View viewDlg = View.inflate(TUsersActivity.getContext(activity), R.layout.dlg_avatar, null);
        ImageView img = viewDlg.findViewById(R.id.img_avatar);
        progressDialog.setContentView(viewDlg);
        ImageLoader.getInstance().displayImage(model.getPhoto(),
                img, AppApplication.getInstance().displayOptions);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(true);
        img.setOnTouchListener(new AvatarTouchListener(this, progressDialog));
        // Returning true consumes the long press, so a normal item click does not follow it.
        return true;
    }
}
