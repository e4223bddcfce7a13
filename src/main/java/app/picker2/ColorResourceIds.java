/*
 * Three int constants fixed at class load; createStyle resolves each with Context.getColor.
 */
package app.picker2;

public abstract class ColorResourceIds {

    public final static int colorBackground;
    public final static int colorAccent;
    public final static int colorToolbar;

    static {
        colorBackground = 2131101056;
        colorAccent = 2131101095;
        colorToolbar = 2131100673;
    }
}
