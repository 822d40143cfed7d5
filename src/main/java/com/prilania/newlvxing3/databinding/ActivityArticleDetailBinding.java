/*
 * Binds the article detail layout to the shared title bar, a content column and a frame container.
 * Only the title bar's back button gets the click listener.
 */
package com.prilania.newlvxing3.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import ning.zuo.yuexing.R;

/**
 * What Android's build would generate for the layout: its views by id and its variables.
 */
public final class ActivityArticleDetailBinding extends LayoutBinding {

    public final LayoutTitleBarBinding include;
    public final LinearLayout llContent;
    public final FrameLayout container;

    private ActivityArticleDetailBinding(View root) {
        super(root, R.id.iv_title_back);
        // The bar is bound from the include view, so its tvTitle lookup stays inside the bar and
        // setTitleStr changes the bar's text.
        include = LayoutTitleBarBinding.bind(root.findViewById(R.id.include));
        llContent = root.findViewById(R.id.ll_content);
        container = root.findViewById(R.id.container);
    }

    public static ActivityArticleDetailBinding bind(View root) {
        return new ActivityArticleDetailBinding(root);
    }
}
