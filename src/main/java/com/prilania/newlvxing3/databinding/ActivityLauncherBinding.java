/*
 * Binds the launcher layout to its container and masker views, and registers no clickable ids.
 */
package com.prilania.newlvxing3.databinding;

import android.view.View;
import android.widget.FrameLayout;

import ning.zuo.yuexing.R;

/**
 * What Android's build would generate for the layout: its views by id and its variables.
 */
public final class ActivityLauncherBinding extends LayoutBinding {

    public final FrameLayout container;
    public final View masker;

    private ActivityLauncherBinding(View root) {
        // With no ids the varargs array is empty, not null, so setOnClickListener runs no loop and
        // sets nothing.
        super(root);
        container = root.findViewById(R.id.container);
        masker = root.findViewById(R.id.masker);
    }

    public static ActivityLauncherBinding bind(View root) {
        return new ActivityLauncherBinding(root);
    }
}
