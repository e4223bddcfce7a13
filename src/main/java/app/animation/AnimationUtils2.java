package app.animation;

/**
 * Linear interpolation helpers for the tab indicators.
 */
public abstract class AnimationUtils2 {

    public static float lerp(float startValue, float endValue, float fraction) {
        return startValue + fraction * (endValue - startValue);
    }

    public static int lerp(int startValue, int endValue, float fraction) {
        return startValue + Math.round(fraction * (endValue - startValue));
    }

    /**
     * Maps fraction from [startFraction, endFraction] onto [startValue, endValue]; fractions
     * outside the range give the nearer end value.
     */
    public static float lerpInRange(float startValue, float endValue, float startFraction, float endFraction, float fraction) {
        if (fraction < startFraction) {
            return startValue;
        }
        if (fraction > endFraction) {
            return endValue;
        }
        return lerp(startValue, endValue, (fraction - startFraction) / (endFraction - startFraction));
    }
}
