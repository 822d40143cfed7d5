/*
 * Binds the note detail layout: the title bar, three text views for the note's title, date and
 * text, and the photo list. Only the bar's back button takes clicks.
 */
package com.prilania.newlvxing3.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ning.zuo.yuexing.R;

/**
 * What Android's build would generate for the layout: its views by id and its variables.
 */
public final class ActivityNoteDetailBinding extends LayoutBinding {

    public final LayoutTitleBarBinding include;
    public final TextView tvTitle;
    public final TextView tvDate;
    public final TextView tvContent;
    public final RecyclerView rv;

    private ActivityNoteDetailBinding(View root) {
        super(root, R.id.iv_title_back);
        // The bar is bound from its include view, so the bar's title lookup stays inside the bar,
        // apart from this binding's own tvTitle.
        include = LayoutTitleBarBinding.bind(root.findViewById(R.id.include));
        tvTitle = root.findViewById(R.id.tv_title);
        tvDate = root.findViewById(R.id.tv_date);
        tvContent = root.findViewById(R.id.tv_content);
        rv = root.findViewById(R.id.rv);
    }

    public static ActivityNoteDetailBinding bind(View root) {
        return new ActivityNoteDetailBinding(root);
    }
}
