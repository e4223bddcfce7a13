// Stand-in for the chat UIKit's text style record (not served): colour, size and style read from a text appearance.
package com.sendbird.uikit.model;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

public class TextUIConfig {
    private final int textColor;
    private final float textSizePx;
    private final int textStyle;

    private TextUIConfig(int textColor, float textSizePx, int textStyle) {
        this.textColor = textColor;
        this.textSizePx = textSizePx;
        this.textStyle = textStyle;
    }

    /** Applies what the appearance set (unset values keep the view's own). */
    public void apply(@NonNull TextView view) {
        if (textColor != 0) view.setTextColor(textColor);
        if (textSizePx > 0) view.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, textSizePx);
        view.setTypeface(view.getTypeface(), textStyle);
    }

    /** Styles [start, end) of [text] with what the appearance set. */
    public void bind(@NonNull Context context, @NonNull Spannable text, int start, int end) {
        if (textColor != 0) text.setSpan(new ForegroundColorSpan(textColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (textSizePx > 0) text.setSpan(new AbsoluteSizeSpan((int) textSizePx), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (textStyle != Typeface.NORMAL) text.setSpan(new StyleSpan(textStyle), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public int getTextColor() {
        return textColor;
    }

    public float getTextSize() {
        return textSizePx;
    }

    public int getTextStyle() {
        return textStyle;
    }

    public static class Builder {
        private int textColor;
        private float textSizePx;
        private int textStyle = Typeface.NORMAL;

        public Builder() {
        }

        public Builder(@NonNull Context context, @StyleRes int textAppearance) {
            TypedArray a = context.obtainStyledAttributes(textAppearance,
                    new int[]{android.R.attr.textSize, android.R.attr.textStyle, android.R.attr.textColor});
            try {
                textSizePx = a.getDimension(0, 0f);
                textStyle = a.getInt(1, Typeface.NORMAL);
                textColor = a.getColor(2, 0);
            } finally {
                a.recycle();
            }
        }

        public TextUIConfig build() {
            return new TextUIConfig(textColor, textSizePx, textStyle);
        }
    }
}
