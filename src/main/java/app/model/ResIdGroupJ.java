/*
 * Holds four fixed integer resource ids, assigned once in a static initializer and never changed
 * afterwards.
 */
package app.model;

public abstract class ResIdGroupJ {
    public static final int firstResId;
            public static final int secondResId;
            public static final int thirdResId;
            public static final int fourthResId;
    static {
        firstResId=2131558442;
        secondResId=2131559167;
        thirdResId=2131559293;
        fourthResId=2131559318;
    }
}
