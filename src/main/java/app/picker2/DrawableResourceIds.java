/*
 * Two int constants; createStyle uses backIcon as the title bar's back resource.
 */
package app.picker2;

public abstract class DrawableResourceIds {

    public final static int backIcon;
    public final static int placeholderIcon;

    static {
        backIcon = 2131230990;
        placeholderIcon = 2131232216;
    }
}
