/*
 * Keeps at most one progress dialog in a static field: showing a new one first dismisses the old
 * one, and cancelling clears the field in every case; showToast shows a short toast.
 */
package com.priviren.ocean_fishery_app_pad.fishery.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

/** One shared progress dialog and toasts. */
public class UIUtil {
    private static ProgressDialog progressDialog;

    public static void showProgressDialog(Context context, String message) {
        cancelProgressDialog();
        // A finishing activity cannot show a window, so nothing is shown and the field stays null.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    public static void cancelProgressDialog() {
        // dismiss can throw once the dialog's window is gone, for example after its activity was
        // destroyed; the error is printed and the reference is still dropped.
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        progressDialog = null;
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
