/*
 * Base of every binding. It keeps the root view and the ids of its clickable views, and
 * setOnClickListener looks each id up under root and gives all of them the same listener.
 */
package com.prilania.newlvxing3.databinding;

import android.view.View;

/**
 * The part that every binding shares: its layout's root and the views that take the layout's
 * onClickListener.
 */
public abstract class LayoutBinding {

    public final View root;
    private final int[] clickable;

    LayoutBinding(View root, int... clickable) {
        this.root = root;
        this.clickable = clickable;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        for (int id : clickable) {
            // A missing id yields a null view and a NullPointerException here, so every id given
            // must exist in the bound layout.
            root.findViewById(id).setOnClickListener(onClickListener);
        }
    }
}
