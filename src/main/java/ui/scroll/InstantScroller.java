/*
 * A Scroller that uses a quintic ease-out curve by default. Setting noDuration makes each later
 * startScroll run with zero duration, so the scroll jumps straight to its end.
 */
package ui.scroll;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class InstantScroller extends Scroller {

    public static final Interpolator QUINT_OUT_INTERPOLATOR = new Interpolator() {

        @Override
        public float getInterpolation(float t) {
            // Shifting t by one gives (t-1)^5+1. For example, t=0 gives 0, t=0.5 gives 0.96875,
            // and t=1 gives 1.
            t -= 1.0f;
            return t * t * t * t * t + 1.0f;
        }
    };

    public boolean noDuration;

    public InstantScroller(Context context) {
        this(context, QUINT_OUT_INTERPOLATOR);
    }

    public InstantScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public void setNoDuration(boolean disableDuration) {
        noDuration = disableDuration;
    }


    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The flag is read on each call, so changing it affects only scrolls started afterwards.
        if (noDuration) {
            super.startScroll(startX, startY, dx, dy, 0);
        } else {
            super.startScroll(startX, startY, dx, dy, duration);
        }
    }

}
