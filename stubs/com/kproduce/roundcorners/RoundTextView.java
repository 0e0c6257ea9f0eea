/*
 * Stand-in for RoundCorners' RoundTextView (not served): a plain TextView, corners not rounded.
 */
package com.kproduce.roundcorners;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class RoundTextView extends TextView {

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
