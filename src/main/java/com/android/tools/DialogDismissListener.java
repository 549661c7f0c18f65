/*
 * Dialog button handler, created by GroupDetailActionReceiver for its location alert, that only
 * closes the dialog and ignores which button index was pressed.
 */
package com.android.tools;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
    final GroupDetailActionReceiver receiver;

    DialogDismissListener(GroupDetailActionReceiver groupDetailActionReceiver) {
        receiver = groupDetailActionReceiver;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
