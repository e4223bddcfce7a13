/*
 * Four int constants, each assigned once in the static initializer, kept as normal and night pairs
 * for an icon and a selected icon.
 */
package app.core;

public abstract class ResourceIds {

    public final static int iconDrawableRes;
    public final static int iconDrawableNightRes;
    public final static int selectedIconRes;
    public final static int selectedIconNightRes;

    static {
        iconDrawableRes = 2131231798;
        iconDrawableNightRes = 2131231799;
        selectedIconNightRes = 2131232038;
        selectedIconRes = 2131232037;
    }
}
