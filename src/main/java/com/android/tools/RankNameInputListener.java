/*
 * Handles the confirm button of a text dialog. It reads input_generate_group_rank from the
 * dialog's view and stores the text as the global user's sno.
 */
package com.android.tools;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.mellevia.study.AppApplication;
import com.mellevia.study.activity.UserInfoActivity;
import com.pingshifen.student.R;

public class RankNameInputListener implements DialogInterface.OnClickListener {

    final UserInfoActivity activity;
    final View view;

    public RankNameInputListener(UserInfoActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        String rank = ((EditText) view.findViewById(R.id.input_generate_group_rank)).getText()
                .toString();
        // Empty text shows the userinfo_error toast, leaves sno unchanged and skips
        // requestSaveGender.
        if (TextUtils.isEmpty(rank)) {
            MessageHelper.showToastRes(UserInfoActivity.getContext(activity), R.string.userinfo_error);
        } else {
            // Non-empty text is saved as sno through requestSaveGender with 10, like the name dialog.
            AppApplication.userInfo.setSno(rank);
            UserInfoActivity.requestSaveGender(activity, 10);
        }
    }
}
