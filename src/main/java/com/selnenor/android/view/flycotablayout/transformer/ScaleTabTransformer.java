/*
 * On each pager scroll callback, resizes the tabs of a SlidingScaleTabLayout between two sizes. In
 * icon mode it changes icon widths; otherwise it changes title text sizes. Tabs other than the
 * current one and the one after it are set to one end of the range, and that pair is interpolated
 * by the scroll offset. Text changes and the icon-pair change are posted to run later on the
 * view's message queue, while the other icons are resized at once.
 */
package com.selnenor.android.view.flycotablayout.transformer;

import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnenor.android.view.flycotablayout.SlidingScaleTabLayout;

/**
 * Scales tab titles (or tab icon widths) while the pager scrolls.
 */
public class ScaleTabTransformer implements PageScrollListener {

    private float minScale;
    private float maxScale;
    private SlidingScaleTabLayout tabLayout;
    private boolean iconMode;

    public ScaleTabTransformer(SlidingScaleTabLayout tabLayout, float minScale, float maxScale, boolean iconMode) {
        this.tabLayout = tabLayout;
        this.minScale = minScale;
        this.maxScale = maxScale;
        this.iconMode = iconMode;
    }

    private void scaleIconWidth(int i, float v) {
        ImageView icon = tabLayout.getIconView(i);
        if (icon == null) {
            return;
        }
        Drawable drawable = icon.getDrawable();
        if (drawable == null) {
            return;
        }
        ViewGroup.LayoutParams params = icon.getLayoutParams();
        // Linear between the icon's minimum and maximum widths: min 40, max 100 and v 0.25 give 40
        // + 60*0.25 = 55. Layout params are replaced only when the width changes, which avoids
        // needless layout passes.
        int width = (int) (icon.getMinimumWidth() + (icon.getMaxWidth() - icon.getMinimumWidth()) * v);
        if (params.width != width) {
            params.width = width;
            icon.setLayoutParams(params);
        }
    }

    private void scaleIconsAsync(final int position, final float v2) {

        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                // The current tab gets 1 - offset and the next tab gets the offset, so at offset 0
                // the current icon has its maximum width and the next one its minimum.
                float v1 = 1 - v2;
                scaleIconWidth(position, v1);
                if (position + 1 < tabLayout.getTabCount()) {
                    scaleIconWidth(position + 1, v2);
                }
            }
        });
    }

    private void scaleTextPair(int position, float v2) {
        scaleTabText(position, v2);
        int nextPosition = position + 1;
        if (nextPosition < tabLayout.getTabCount()) {
            scaleTabText(nextPosition, 1 - v2);
        }
    }

    private void scaleTabText(int position, float v) {
        final TextView tabView = tabLayout.getTitleView(position);
        tabView.post(new Runnable() {
            @Override
            public void run() {
                // v 0 yields minScale and v 1 yields minScale minus the gap between the two sizes:
                // minScale 20, maxScale 14 and v 0.5 give 20 - 3 = 17 px. The cast truncates to
                // whole pixels.
                int textSize = (int) (minScale - Math.abs((minScale - maxScale) * v));
                if (tabView.getTextSize() != textSize){
                  tabView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                  tabView.requestLayout();
                }
            }
        });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Equal sizes leave nothing to interpolate, so no view is touched.
        if (minScale == maxScale) {
            return;
        }

        if (iconMode) {
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                if (i != position && i != position + 1) {
                    scaleIconWidth(i, 0);
                }
            }

            scaleIconsAsync(position, positionOffset);

        } else {
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                if (i != position && i != position + 1) {
                    scaleTabText(i, 1);
                }
            }
            scaleTextPair(position, positionOffset);
        }


    }
}
