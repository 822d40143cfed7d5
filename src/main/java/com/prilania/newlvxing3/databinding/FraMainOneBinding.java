/*
 * Binds the first main page to two lists and a frame container. Ten views share one click
 * listener: two "more" links and eight entries whose ids the listener must tell apart.
 */
package com.prilania.newlvxing3.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import ning.zuo.yuexing.R;

/**
 * What Android's build would generate for the layout: its views by id and its variables.
 */
public final class FraMainOneBinding extends LayoutBinding {

    public final RecyclerView rv;
    public final RecyclerView rvList;
    public final FrameLayout container5;

    private FraMainOneBinding(View root) {
        super(root, R.id.tv_more_01, R.id.tv_more_02, R.id.tv_001, R.id.tv_002,
                R.id.tv_003, R.id.tv_004, R.id.tv_005, R.id.tv_006, R.id.tv_007, R.id.tv_008);
        rv = root.findViewById(R.id.rv);
        rvList = root.findViewById(R.id.rv_list);
        container5 = root.findViewById(R.id.container5);
    }

    public static FraMainOneBinding bind(View root) {
        return new FraMainOneBinding(root);
    }
}
