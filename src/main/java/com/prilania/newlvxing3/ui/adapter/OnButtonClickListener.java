package com.prilania.newlvxing3.ui.adapter;

/**
 * A listener the note adapters keep for their row buttons.
 */
public interface OnButtonClickListener {
}
