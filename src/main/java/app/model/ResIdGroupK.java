/*
 * Holds two fixed integer resource ids, set in a static initializer.
 */
package app.model;

public abstract class ResIdGroupK {
    public static final int firstResId;
            public static final int secondResId;
    static {
        firstResId=2131689472;
        secondResId=2131689473;
    }
}
