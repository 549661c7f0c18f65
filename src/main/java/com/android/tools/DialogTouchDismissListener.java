/*
 * Dismisses the avatar dialog on any touch of the avatar image. It returns false, so the touch is
 * not consumed.
 */
package com.android.tools;

import android.app.ProgressDialog;
import android.view.MotionEvent;
import android.view.View;

class DialogTouchDismissListener implements View.OnTouchListener {
    final AvatarClickListener parent;
    final ProgressDialog dialog;
    
    DialogTouchDismissListener(AvatarClickListener parent, ProgressDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        dialog.dismiss();
        return false;
    }
}
