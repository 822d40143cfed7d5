/*
 * Binds the shared title bar layout to its title text, which screens set through setTitleStr. The
 * outer binding registers the bar's back button.
 */
package com.prilania.newlvxing3.databinding;

import android.view.View;
import android.widget.TextView;

import ning.zuo.yuexing.R;

/**
 * What Android's build would generate for the layout: its views by id and its variables.
 */
public final class LayoutTitleBarBinding extends LayoutBinding {

    public final TextView tvTitle;

    private LayoutTitleBarBinding(View root) {
        super(root);
        tvTitle = root.findViewById(R.id.tv_title);
    }

    public static LayoutTitleBarBinding bind(View root) {
        return new LayoutTitleBarBinding(root);
    }

    public void setTitleStr(String titleStr) {
        tvTitle.setText(titleStr);
    }
}
