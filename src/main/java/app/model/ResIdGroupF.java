/*
 * Holds one fixed integer resource id, set in a static initializer.
 */
package app.model;

public abstract class ResIdGroupF {
    public static final int resId;
    static {
        resId=2131101305;
    }
}
