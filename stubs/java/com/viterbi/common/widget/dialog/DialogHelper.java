package com.viterbi.common.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Stand-in for the maker's base library: a confirm dialog with a confirm and a cancel button.
 */
public final class DialogHelper {

    private DialogHelper() {
    }

    public static void showConfirmDialog(Context context, String title, String message,
            DialogCallback.ConfirmCallback callback) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton("确定", (dialog, which) -> callback.confirm())
                .setNegativeButton("取消", (dialog, which) -> callback.cancel())
                .show();
    }
}
