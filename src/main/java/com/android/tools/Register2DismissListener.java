/*
 * Dismisses the dialog whose button was clicked, whatever button index n arrives, and changes no
 * state on the second registration screen.
 */
package com.android.tools;

import android.content.DialogInterface;

import com.mellevia.study.activity.Register2Activity;

public class Register2DismissListener
implements DialogInterface.OnClickListener {
    final Register2Activity activity;

    public Register2DismissListener(Register2Activity register2Activity) {
        this.activity = register2Activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int n) {
        dialogInterface.dismiss();
    }
}
