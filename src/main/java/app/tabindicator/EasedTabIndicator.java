/*
 * Animates a tab indicator between two tabs by moving its left and right edges along different
 * sine easing curves, so it stretches mid-swipe and then settles. The top and bottom bounds are
 * kept from the current indicator bounds.
 */
package app.tabindicator;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabIndicatorInterpolator;
import com.google.android.material.tabs.TabLayout;

import app.animation.AnimationUtils2;

public class EasedTabIndicator extends TabIndicatorInterpolator {
    public EasedTabIndicator() {
    }

    @Override
    public void updateIndicatorForOffset(TabLayout tabLayout, View currentView, View nextView, float positionOffset, Drawable indicator) {
        RectF initialPosition = a(tabLayout, currentView);
        RectF targetPosition = a(tabLayout, nextView);
        float start;
        float end;
        // The leading edge moves faster than the trailing edge, depending on direction
        if (initialPosition.left < targetPosition.left) {
            // With offset 0.5, easeInSine gives 1 - cos(pi/4) ≈ 0.293 and easeOutSine gives
            // sin(pi/4) ≈ 0.707. Moving right, the left edge therefore lags and the right edge
            // leads, widening the indicator.
            start = easeInSine(positionOffset);
            end = easeOutSine(positionOffset);
        } else {
            start = easeOutSine(positionOffset);
            end = easeInSine(positionOffset);
        }

        // The RectF edges are cast to int before interpolation, which drops fractional pixels.
        indicator.setBounds(AnimationUtils2.lerp((int) initialPosition.left, (int) targetPosition.left, start), indicator.getBounds().top, AnimationUtils2.lerp((int) initialPosition.right, (int) targetPosition.right, end), indicator.getBounds().bottom);
    }

    /**
     * Maps 0 to 0 and 1 to 1, rising slowly at first; easeOutSine below rises fast at first.
     */
    public static float easeInSine(float input) {
        return (float) (1.0 - Math.cos((input * Math.PI) / 2.0));
    }

    public static float easeOutSine(float input) {
        return (float) Math.sin((input * Math.PI) / 2.0);
    }
}
