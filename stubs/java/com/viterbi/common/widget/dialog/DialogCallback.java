package com.viterbi.common.widget.dialog;

/**
 * Stand-in for the maker's base library: the answers of DialogHelper's dialogs.
 */
public interface DialogCallback {

    interface ConfirmCallback {
        void confirm();

        void cancel();
    }
}
