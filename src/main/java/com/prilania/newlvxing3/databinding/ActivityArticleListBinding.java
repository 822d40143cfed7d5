/*
 * Binds the article list layout to the shared title bar and the list view, and only the back
 * button takes clicks.
 */
package com.prilania.newlvxing3.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ning.zuo.yuexing.R;

/**
 * What Android's build would generate for the layout: its views by id and its variables.
 */
public final class ActivityArticleListBinding extends LayoutBinding {

    public final LayoutTitleBarBinding include;
    public final RecyclerView rv;

    private ActivityArticleListBinding(View root) {
        // The back button's id is looked up from this root, so it is found inside the included
        // title bar.
        super(root, R.id.iv_title_back);
        include = LayoutTitleBarBinding.bind(root.findViewById(R.id.include));
        rv = root.findViewById(R.id.rv);
    }

    public static ActivityArticleListBinding bind(View root) {
        return new ActivityArticleListBinding(root);
    }
}
