package com.viterbi.common.widget.view;

import android.content.Context;
import android.graphics.Paint;
import android.widget.TextView;

/**
 * Stand-in for the maker's base library: a text drawn a little bolder than normal.
 */
public class MediumBoldTextView extends TextView {

    public MediumBoldTextView(Context context) {
        super(context);
        getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        getPaint().setStrokeWidth(0.8f);
    }
}
