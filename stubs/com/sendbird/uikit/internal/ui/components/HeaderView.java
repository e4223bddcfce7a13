// Stand-in for the chat UIKit's screen header view (not served): back button, channel cover, title with a
// description under it, a right button and a divider line at the bottom.
package com.sendbird.uikit.internal.ui.components;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;

public class HeaderView extends LinearLayout {
    @NonNull private final ImageButton leftButton;
    @NonNull private final CoverView profileView;
    @NonNull private final TextView titleTextView;
    @NonNull private final TextView descriptionTextView;
    @NonNull private final ImageButton rightButton;
    @NonNull private final View divider;

    /** The channel's cover image. */
    public static class CoverView extends ImageView {
        public CoverView(@NonNull Context context) {
            super(context);
            setScaleType(ScaleType.CENTER_CROP);
        }

        public void loadImage(@Nullable String url) {
            if (TextUtils.isEmpty(url)) {
                setImageDrawable(null);
            } else {
                Glide.with(this).load(url).circleCrop().into(this);
            }
        }
    }

    /**
     * This stub has only a Context constructor, so LayoutInflater cannot build it from a layout
     * file; the UIKit HeaderView also takes an AttributeSet and a default style, which drive its
     * look.
     */
    public HeaderView(@NonNull Context context) {
        super(context);
        setOrientation(VERTICAL);
        float density = context.getResources().getDisplayMetrics().density;
        int size = (int) (40 * density);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        leftButton = new ImageButton(context);
        leftButton.setImageResource(android.R.drawable.ic_menu_revert);
        leftButton.setBackground(null);
        bar.addView(leftButton, new LayoutParams(size, size));
        profileView = new CoverView(context);
        profileView.setVisibility(GONE);
        bar.addView(profileView, new LayoutParams(size, size));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        titleTextView = new TextView(context);
        titleTextView.setSingleLine(true);
        titleTextView.setEllipsize(TextUtils.TruncateAt.END);
        texts.addView(titleTextView);
        descriptionTextView = new TextView(context);
        descriptionTextView.setSingleLine(true);
        texts.addView(descriptionTextView);
        bar.addView(texts, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        rightButton = new ImageButton(context);
        rightButton.setImageResource(android.R.drawable.ic_menu_more);
        rightButton.setBackground(null);
        bar.addView(rightButton, new LayoutParams(size, size));
        addView(bar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (56 * density)));
        divider = new View(context);
        divider.setBackgroundColor(Color.LTGRAY);
        addView(divider, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, (int) density)));
    }

    @NonNull
    public ImageButton getLeftButton() {
        return leftButton;
    }

    @NonNull
    public CoverView getProfileView() {
        return profileView;
    }

    @NonNull
    public TextView getTitleTextView() {
        return titleTextView;
    }

    @NonNull
    public TextView getDescriptionTextView() {
        return descriptionTextView;
    }

    @NonNull
    public ImageButton getRightButton() {
        return rightButton;
    }

    public void setDividerColor(@ColorInt int color) {
        divider.setBackgroundColor(color);
    }
}
