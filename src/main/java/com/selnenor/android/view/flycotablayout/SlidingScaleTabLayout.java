/*
 * Adds title sizes that follow the pager to the sliding tab row. The ScaleTabTransformer receives
 * every scroll callback after the base class has moved the selection and the bar. It also receives
 * one call at offset 0 when a pager is bound, for the page shown at that moment. Each tab is a
 * horizontal LinearLayout with an icon view, hidden at first, placed before the base title view,
 * and the icons are kept by tab position in iconViews.
 */
package com.selnenor.android.view.flycotablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.selnenor.android.view.flycotablayout.transformer.ScaleTabTransformer;

import java.util.ArrayList;

/**
 * A SlidingTabLayout whose titles grow on the selected tab and shrink on the others while the
 * pager scrolls (through ScaleTabTransformer). Each tab also holds an icon view, hidden unless an
 * icon is set on it.
 */
public class SlidingScaleTabLayout extends SlidingTabLayout {

    private final ArrayList<ImageView> iconViews = new ArrayList<>();
    private final ScaleTabTransformer scaleTransformer;

    public SlidingScaleTabLayout(Context context) {
        this(context, null);
    }

    public SlidingScaleTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 18sp for the selected title and 14sp for the others, converted to pixels for the current
        // display.
        float selectedSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        float unselectedSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        scaleTransformer = new ScaleTabTransformer(this, selectedSize, unselectedSize, false);
    }

    public void bindViewPager(ViewPager vp, String[] titles) {
        setViewPager(vp, titles);
    }

    @Override
    public void setViewPager(ViewPager vp, String[] titles) {
        // Cleared before the base rebuild, which calls createTab once per title and so refills the
        // list in tab order.
        iconViews.clear();
        super.setViewPager(vp, titles);
        scaleTransformer.onPageScrolled(vp.getCurrentItem(), 0f, 0);
    }

    @Override
    protected View createTab(int position, String title) {
        LinearLayout tab = new LinearLayout(getContext());
        tab.setGravity(Gravity.CENTER);
        ImageView icon = new ImageView(getContext());
        icon.setVisibility(View.GONE);
        iconViews.add(icon);
        tab.addView(icon);
        // super.createTab adds the title to titleViews, so the icon and title lists stay aligned
        // by position.
        tab.addView(super.createTab(position, title));
        return tab;
    }

    public ImageView getIconView(int position) {
        // Gives null for a position past the last tab; a negative position throws.
        return position < iconViews.size() ? iconViews.get(position) : null;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        scaleTransformer.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }
}
