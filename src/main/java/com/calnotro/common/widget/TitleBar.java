/*
 * Builds the whole bar in the constructor. A 48dp back image sits at the start. The bold,
 * single-line title is centred. A horizontal row at the end holds secondRightImage and then
 * rightImage. The right images start hidden and appear only once a drawable is given. Each setter
 * changes an image's drawable and visibility together, so passing null hides that slot. Callers
 * reach the title through setTitle or getTitleView.
 */
package com.calnotro.common.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * Page title bar: a back image on the left, the title in the middle, up to two images on the right.
 * The views are built in code.
 */
public class TitleBar extends FrameLayout {

    private final ImageView leftImage;
    private final TextView titleView;
    private final ImageView rightImage;
    private final ImageView secondRightImage;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12dp of padding inside the 48dp back image leaves a 24dp icon area. The right images use
        // half of it sideways, so each 44dp-wide slot has a 32-by-24dp icon area.
        int pad = dp(12);

        leftImage = new ImageView(context);
        leftImage.setPadding(pad, pad, pad, pad);
        leftImage.setImageDrawable(AppCompatResources.getDrawable(context, androidx.appcompat.R.drawable.abc_ic_ab_back_material));
        addView(leftImage, new LayoutParams(dp(48), dp(48), Gravity.START | Gravity.CENTER_VERTICAL));

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setSingleLine(true);
        titleView.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        // 56dp on each side keeps the centred title clear of the 48dp back image, and a title of
        // any length stays on one line.
        titleParams.leftMargin = dp(56);
        titleParams.rightMargin = dp(56);
        addView(titleView, titleParams);

        LinearLayout right = new LinearLayout(context);
        right.setOrientation(LinearLayout.HORIZONTAL);
        // secondRightImage is added to the row first, so it sits to the left of rightImage at the
        // end of the bar.
        secondRightImage = newRightImage(context, pad);
        rightImage = newRightImage(context, pad);
        right.addView(secondRightImage, new LinearLayout.LayoutParams(dp(44), dp(48)));
        right.addView(rightImage, new LinearLayout.LayoutParams(dp(44), dp(48)));
        addView(right, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    /**
     * Right images start GONE, so an image with no drawable takes no room in the row.
     */
    private ImageView newRightImage(Context context, int pad) {
        ImageView image = new ImageView(context);
        image.setPadding(pad / 2, pad, pad / 2, pad);
        image.setVisibility(GONE);
        return image;
    }

    /**
     * Converts dp to pixels for this view's display and rounds the result; for example, 12 at
     * density 2.0 gives 24.
     */
    private int dp(int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }

    public TextView getTitleView() {
        return titleView;
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setLeftImage(Drawable drawable) {
        leftImage.setImageDrawable(drawable);
        // A null drawable hides the back image instead of keeping an empty tappable slot.
        leftImage.setVisibility(drawable == null ? GONE : VISIBLE);
    }

    /** Runs {@code onClick} when the left (back) image is tapped. */
    public void setUpLeftImage(Runnable onClick) {
        // Null clears the listener; otherwise the Runnable is wrapped, because it does not take
        // the tapped view.
        leftImage.setOnClickListener(onClick == null ? null : v -> onClick.run());
    }

    /**
     * Does the same as setUpRightImage; both drive the outermost right image.
     */
    public void setRightImage(Drawable drawable, View.OnClickListener onClick) {
        showImage(rightImage, drawable, onClick);
    }

    public void setUpRightImage(Drawable drawable, View.OnClickListener onClick) {
        showImage(rightImage, drawable, onClick);
    }

    public void setSecondRightImage(Drawable drawable, View.OnClickListener onClick) {
        showImage(secondRightImage, drawable, onClick);
    }

    /**
     * Drawable, listener and visibility change together. A null drawable hides the image, but
     * whatever listener was passed is still set.
     */
    private static void showImage(ImageView image, Drawable drawable, View.OnClickListener onClick) {
        image.setImageDrawable(drawable);
        image.setOnClickListener(onClick);
        image.setVisibility(drawable == null ? GONE : VISIBLE);
    }
}
