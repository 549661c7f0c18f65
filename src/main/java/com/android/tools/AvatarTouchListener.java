/*
 * Closes the avatar preview dialog on any touch of the image, and returning false leaves the touch
 * event to be processed by other handlers.
 */
package com.android.tools;

import android.app.ProgressDialog;
import android.view.MotionEvent;
import android.view.View;

class AvatarTouchListener implements View.OnTouchListener {
    final UserAvatarLongClickListener listener;
    final ProgressDialog dialog;

    AvatarTouchListener(UserAvatarLongClickListener listener, ProgressDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        dialog.dismiss();
        return false;
    }
}
