/*
 * Shows messages to the user as dialogs or toasts. The dialog methods take string resource ids and
 * get their builder from DialogFactory. They make the dialog non-cancelable so only a button
 * closes it, show it, and then set the button text to 18sp. The toast methods start a new thread
 * running a ToastRunnable, which posts a ToastShowTask to mainHandler so the toast always appears
 * on the main thread. That task reuses the single toast field under toastLock.
 */
package com.android.tools;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.widget.Toast;

public class MessageHelper {

    /**
     * Bound to the main looper, so anything posted here runs on the UI thread, whichever thread
     * called showToast.
     */
    static Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * One shared Toast. Reusing it lets a new message replace the one on screen instead of waiting
     * in line behind it. ToastShowTask creates it on first use.
     */
    static Toast toast = null;
    /**
     * Guards toast while ToastShowTask reads, creates or updates it.
     */
    static Object toastLock = new Object();

    // notice user by given message, and add onClickListener for the negative
    // button
    public static AlertDialog showNegativeButtonDialog(Context context,
                                                       int title, int message, int negativeButton,
                                                       DialogInterface.OnClickListener negativeListener) {
        // Unlike the other dialog helpers, this one catches any exception while building or
        // showing, e.g. from a bad resource id, and returns null.
        AlertDialog retDialog = null;
        try {
            AlertDialog.Builder builder = DialogFactory
                    .createAlertDialogBuilder(context).setTitle(
                            context.getResources().getString(title));

            builder.setMessage(message).setNegativeButton(
                    context.getResources().getString(negativeButton),
                    negativeListener);

            retDialog = builder.create();
            retDialog.setCancelable(false);
            // The button is looked up after show, once the dialog's views are set up.
            retDialog.show();
            // set TextSize of Button
            retDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextSize(
                    TypedValue.COMPLEX_UNIT_SP, 18.0F);
            return retDialog;
        } catch (Exception e) {
            retDialog = null;
        }
        return retDialog;
    }

    // notice user by given message, and add onClickListener for
    // the
    // positiveButton and negativeButton
    public static AlertDialog showTwoButtonDialog(Context context,
                                                  int title, String message, int buttonText1,
                                                  int buttonText2, DialogInterface.OnClickListener listener1,
                                                  DialogInterface.OnClickListener listener2) {
        // Same steps as showNegativeButtonDialog, with a plain-text message and two buttons.
        // buttonText1 and listener1 go on the positive side, buttonText2 and listener2 on the
        // negative side. Exceptions are not caught here.
        AlertDialog.Builder builder = DialogFactory
                .createAlertDialogBuilder(context).setTitle(
                        context.getResources().getString(title));

        builder.setMessage(message).setPositiveButton(
                context.getResources().getString(buttonText1), listener1)
                .setNegativeButton(
                        context.getResources().getString(buttonText2),
                        listener2);

        AlertDialog retDialog = builder.create();
        retDialog.setCancelable(false);
        retDialog.show();
        // set TextSize of Button
        retDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextSize(
                TypedValue.COMPLEX_UNIT_SP, 18.0F);
        retDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextSize(
                TypedValue.COMPLEX_UNIT_SP, 18.0F);
        return retDialog;
    }

    // notice user by given text title and message, and add onClickListener for
    // the
    // positiveButton and negativeButton
    public static AlertDialog showTwoButtonTextDialog(Context context,
                                                      String title, String message, int buttonText1,
                                                      int buttonText2, DialogInterface.OnClickListener listener1,
                                                      DialogInterface.OnClickListener listener2) {
        // Same as showTwoButtonDialog, except the title is given as text instead of a resource id.
        AlertDialog.Builder builder = DialogFactory
                .createAlertDialogBuilder(context).setTitle(title);

        builder.setMessage(message).setPositiveButton(
                context.getResources().getString(buttonText1), listener1)
                .setNegativeButton(
                        context.getResources().getString(buttonText2),
                        listener2);

        AlertDialog retDialog = builder.create();
        retDialog.setCancelable(false);
        retDialog.show();
        // set TextSize of Button
        retDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextSize(
                TypedValue.COMPLEX_UNIT_SP, 18.0F);
        retDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextSize(
                TypedValue.COMPLEX_UNIT_SP, 18.0F);
        return retDialog;
    }

    // show short Toast
    public static void showToastRes(final Context context, final int message) {
        // Resolves the resource id to text, then shows it as a short toast. An unknown id throws
        // here, on the calling thread.
        String text = context.getResources().getString(message);
        showShortToast(context, text);
    }

    // notice user by given text title and message, and add onClickListener for
    // the
    // positiveButton and negativeButton
    public static void showTwoButtonResDialog(Context context, int title,
                                              int message, int buttonText1, int buttonText2,
                                              DialogInterface.OnClickListener listener1,
                                              DialogInterface.OnClickListener listener2) {
        // Every text comes from a resource id, including the message passed to setMessage(int).
        // Unlike the other two-button helpers, it returns nothing, so the caller can't keep hold
        // of the dialog.
        AlertDialog.Builder builder = DialogFactory
                .createAlertDialogBuilder(context)
                .setTitle(context.getResources().getString(title))
                .setMessage(message)
                .setPositiveButton(
                        context.getResources().getString(buttonText1),
                        listener1)
                .setNegativeButton(
                        context.getResources().getString(buttonText2),
                        listener2);

        AlertDialog retDialog = builder.create();
        retDialog.setCancelable(false);
        retDialog.show();
        // set TextSize of Button
        retDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextSize(
                TypedValue.COMPLEX_UNIT_SP, 18.0F);
        retDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextSize(
                TypedValue.COMPLEX_UNIT_SP, 18.0F);
    }

    // show toast for short time
    public static void showShortToast(final Context context, final String text) {
        // Passes the application context, because ToastShowTask may keep it inside the static
        // shared toast.
        showToast(context.getApplicationContext(), text,
                Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, String text, int time) {
        // The new thread only posts to mainHandler and ends, so this returns at once and can be
        // called from any thread.
        ToastRunnable task = new ToastRunnable(text, time, context);
        new Thread(task).start();
    }

    // show toast for long time
    public static void showLongToast(Context context, String text) {
        // Same as showShortToast, but with Toast.LENGTH_LONG.
        showToast(context.getApplicationContext(), text,
                Toast.LENGTH_LONG);
    }
}
