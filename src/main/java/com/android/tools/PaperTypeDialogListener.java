/*
 * Handles a row pick in the publish dialog opened by GroupPaperView: row 0 or row 1 opens one of
 * two publish activities, each given the group and the subjective flag fixed when the dialog was
 * built.
 */
package com.android.tools;

import android.content.DialogInterface;
import android.content.Intent;

import com.mellevia.study.activity.PublishPaperActivity;
import com.mellevia.study.activity.PublishPaperVosActivity;

class PaperTypeDialogListener implements DialogInterface.OnClickListener {
    final GroupPaperView paperView;
    final boolean subjective;

    PaperTypeDialogListener(GroupPaperView paperView, boolean subjective) {
        this.paperView = paperView;
        this.subjective = subjective;
    }
    @Override
    public void onClick(DialogInterface paramDialogInterface, int which) {
            switch (which) {
            case 0:
                Intent intent0 = new Intent(paperView.context, PublishPaperVosActivity.class);
                intent0.putExtra("group_info", paperView.group);
                intent0.putExtra("subjective", subjective);
                paperView.context.startActivity(intent0);
                break;
            case 1:
                Intent intent1 = new Intent(paperView.context, PublishPaperActivity.class);
                intent1.putExtra("group_info", paperView.group);
                intent1.putExtra("subjective", subjective);
                paperView.context.startActivity(intent1);
                break;
            // Any other index opens nothing.
            default:
                break;
            }
            // Dismissing after the switch closes the dialog on every pick, including indexes that
            // open no activity.
            paramDialogInterface.dismiss();

    }
}
