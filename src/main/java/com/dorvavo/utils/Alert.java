/*
 * Static helpers that show short toasts and a dialog with a single button.
 */
package com.dorvavo.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import com.dorvavo.projecttemplate.R;

public class Alert {

    public static void toast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showWithOK(Context context, String title, String message, DialogInterface.OnClickListener listener) {
        // Not cancelable, so Back and taps outside leave it open; only the OK button closes it.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, listener)
                .show();
    }

    public static void somethingWentWrong(Context context) {
        // Shows the app's generic error text in the same short toast.
        toast(context, context.getString(R.string.msg_something_went_wrong));
    }
}
