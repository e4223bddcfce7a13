/*
 * Lets layouts use the circleimageview library's round image under this package. Each constructor
 * only passes its arguments on to the library's constructor.
 */
package com.calnotro.common.widget.imageview;

import android.content.Context;
import android.util.AttributeSet;

/** Round avatar image; the drawing is the circleimageview library's. */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
