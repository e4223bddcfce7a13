/*
 * Holds two fixed integer resource ids, set in a static initializer.
 */
package app.model;

public abstract class ResIdGroupI {
    public static final int firstResId;
            public static final int secondResId;
    static {
        firstResId=2131427377;
        secondResId=2131427378;
    }
}
