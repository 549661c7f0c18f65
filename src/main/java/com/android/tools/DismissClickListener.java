/*
 * Cancel handler of the appeal confirm dialog; it closes only that dialog, leaving the answer card
 * open.
 */
package com.android.tools;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {

    final AnswerCardDialog dialog;

    DismissClickListener(AnswerCardDialog answerCardDialog) {
        dialog = answerCardDialog;
    }

    @Override
    public void onClick(DialogInterface dialog1, int which) {
        dialog1.dismiss();
    }
}
