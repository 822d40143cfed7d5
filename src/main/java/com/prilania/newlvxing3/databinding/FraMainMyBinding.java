/*
 * Binds the personal page to its cache-size text and a switch. Five rows share one click listener,
 * and the listener tells them apart by view id.
 */
package com.prilania.newlvxing3.databinding;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import ning.zuo.yuexing.R;

/**
 * What Android's build would generate for the layout: its views by id and its variables.
 */
public final class FraMainMyBinding extends LayoutBinding {

    public final TextView tvCache;
    public final Switch stGxh;

    private FraMainMyBinding(View root) {
        super(root, R.id.ll_mine_clear, R.id.ll_mine_tiaokuan, R.id.ll_mine_yinsi, R.id.ll_mine_message, R.id.ll_mine_about_us);
        tvCache = root.findViewById(R.id.tv_cache);
        stGxh = root.findViewById(R.id.st_gxh);
    }

    public static FraMainMyBinding bind(View root) {
        return new FraMainMyBinding(root);
    }
}
