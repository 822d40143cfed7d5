/*
 * AlertDialog with a title, a message and 确定/取消 buttons. The positive button calls the listener,
 * and the negative one only dismisses.
 */
package com.prilania.newlvxing3.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Asks a yes or no question; only confirming reaches the listener.
 */
public class ConfirmDialog extends AlertDialog {

    public ConfirmDialog(Context context, String title, String message, ConfirmListener listener) {
        super(context);
        setTitle(title);
        setMessage(message);
        // AlertDialog closes itself after a button press, so the listener need not dismiss it.
        setButton(BUTTON_POSITIVE, "确定", (dialog, which) -> listener.onConfirm());
        setButton(BUTTON_NEGATIVE, "取消", (dialog, which) -> dismiss());
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
