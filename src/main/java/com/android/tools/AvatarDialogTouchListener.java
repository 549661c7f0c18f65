/*
 * Closes the enlarged-avatar dialog when its image is touched, for a down, move or up event alike.
 * It returns false, so the touch is not consumed and the image view still handles it.
 */
package com.android.tools;

import android.app.ProgressDialog;
import android.view.MotionEvent;
import android.view.View;

class AvatarDialogTouchListener
implements View.OnTouchListener {
    final SUserInfoAvatarClickListener owner;
    final ProgressDialog dialog;

    AvatarDialogTouchListener(SUserInfoAvatarClickListener sUserInfoAvatarClickListener, ProgressDialog progressDialog) {
        this.owner = sUserInfoAvatarClickListener;
        this.dialog = progressDialog;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        this.dialog.dismiss();
        return false;
    }
}
