/*
 * Binds the note editor layout to the title bar, the title and text fields and the photo grid.
 * Clicks go to the back button and the save button.
 */
package com.prilania.newlvxing3.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import ning.zuo.yuexing.R;

/**
 * What Android's build would generate for the layout: its views by id and its variables.
 */
public final class ActivityNoteEditBinding extends LayoutBinding {

    public final LayoutTitleBarBinding include;
    public final EditText etTitle;
    public final EditText etContent;
    public final RecyclerView rv;

    private ActivityNoteEditBinding(View root) {
        // Both ids are looked up under the activity root. Each must exist there, or
        // setOnClickListener meets a null view and throws.
        super(root, R.id.iv_title_back, R.id.tv_save);
        include = LayoutTitleBarBinding.bind(root.findViewById(R.id.include));
        etTitle = root.findViewById(R.id.et_title);
        etContent = root.findViewById(R.id.et_content);
        rv = root.findViewById(R.id.rv);
    }

    public static ActivityNoteEditBinding bind(View root) {
        return new ActivityNoteEditBinding(root);
    }
}
