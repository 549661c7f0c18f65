/*
 * Click handler for AboutUpdateCallback's close button; onClick just dismisses the clicked dialog.
 */
package com.android.tools;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener
{
    final AboutUpdateCallback callback;

    DismissListener(AboutUpdateCallback aboutUpdateCallback) {
        callback = aboutUpdateCallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
