/*
 * Handles the photo source choice for the user's avatar. It always dismisses the dialog first;
 * then index 0 starts camera capture and index 1 opens the gallery. Any other index only
 * dismisses.
 */
package com.android.tools;

import android.content.DialogInterface;

import com.mellevia.study.activity.UserInfoActivity;

public class UserInfoOptionsListener implements DialogInterface.OnClickListener {

    final UserInfoActivity activity;

    public UserInfoOptionsListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        switch (i) {
            case 0:
                activity.capturePhoto();
                break;
            case 1:
                activity.openGallery();
                break;
        }
    }
}
