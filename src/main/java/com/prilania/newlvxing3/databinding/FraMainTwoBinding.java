/*
 * Binds the second main page to a list, the tvDataEmpty text and a frame container. Only tv_add
 * gets the click listener, so other views need listeners set by their own code.
 */
package com.prilania.newlvxing3.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ning.zuo.yuexing.R;

/**
 * What Android's build would generate for the layout: its views by id and its variables.
 */
public final class FraMainTwoBinding extends LayoutBinding {

    public final RecyclerView rv;
    public final TextView tvDataEmpty;
    public final FrameLayout container;

    private FraMainTwoBinding(View root) {
        super(root, R.id.tv_add);
        rv = root.findViewById(R.id.rv);
        tvDataEmpty = root.findViewById(R.id.tv_data_empty);
        container = root.findViewById(R.id.container);
    }

    public static FraMainTwoBinding bind(View root) {
        return new FraMainTwoBinding(root);
    }
}
