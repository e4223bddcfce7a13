/*
 * Moves the tab indicator by fading instead of sliding. It stays on the current tab while fading
 * out over the first half of the offset, then jumps to the next tab and fades back in. The top and
 * bottom bounds are preserved.
 */
package app.tabindicator;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabIndicatorInterpolator;
import com.google.android.material.tabs.TabLayout;

import app.animation.AnimationUtils2;

public class FadeTabIndicator extends TabIndicatorInterpolator {
    public FadeTabIndicator() {
    }

    @Override
    public void updateIndicatorForOffset(TabLayout tabLayout, View currentView, View nextView, float positionOffset, Drawable indicator) {
        // An offset of exactly 0.5 counts as the second half, so the indicator is already drawn at
        // the next view.
        boolean lessThanHalf = positionOffset < 0.5F;
        View targetView = lessThanHalf ? currentView : nextView;
        RectF targetBounds = a(tabLayout, targetView);
        // Fade out over the first half, fade in over the second half
        float alpha = lessThanHalf ? AnimationUtils2.lerpInRange(1.0F, 0.0F, 0.0F, 0.5F, positionOffset) : AnimationUtils2.lerpInRange(0.0F, 1.0F, 0.5F, 1.0F, positionOffset);
        indicator.setBounds((int) targetBounds.left, indicator.getBounds().top, (int) targetBounds.right, indicator.getBounds().bottom);
        // Alpha is scaled to the 0–255 drawable range and truncated: 1.0 gives 255, and 0.5 gives
        // 127.
        indicator.setAlpha((int) (alpha * 255.0F));
    }
}
