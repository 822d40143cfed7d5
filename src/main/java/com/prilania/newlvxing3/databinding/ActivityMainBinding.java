/*
 * Binds the main screen to its page container and three radio-button tabs. No ids are passed to
 * the base, so setOnClickListener on this binding sets nothing, and the tabs and pages must be
 * wired by the code that uses them.
 */
package com.prilania.newlvxing3.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.viewpager2.widget.ViewPager2;

import ning.zuo.yuexing.R;

/**
 * What Android's build would generate for the layout: its views by id and its variables.
 */
public final class ActivityMainBinding extends LayoutBinding {

    public final ViewPager2 mainPage;
    public final RadioButton rbOne;
    public final RadioButton rbTwo;
    public final RadioButton rbMy;

    private ActivityMainBinding(View root) {
        super(root);
        mainPage = root.findViewById(R.id.main_page);
        rbOne = root.findViewById(R.id.rb_one);
        rbTwo = root.findViewById(R.id.rb_two);
        rbMy = root.findViewById(R.id.rb_my);
    }

    public static ActivityMainBinding bind(View root) {
        return new ActivityMainBinding(root);
    }
}
