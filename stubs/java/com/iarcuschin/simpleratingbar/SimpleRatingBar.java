// Stand-in for SimpleRatingBar (com.iarcuschin.simpleratingbar): a star rating the user sets by
// touch, handed on to the framework's RatingBar (android:numStars, android:stepSize, android:rating).
package com.iarcuschin.simpleratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

public class SimpleRatingBar extends RatingBar {
    public SimpleRatingBar(Context context) {
        super(context);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
