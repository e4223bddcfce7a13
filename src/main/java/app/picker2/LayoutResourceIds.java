/*
 * Two int constants that PictureStyleProvider.resolveSize returns for type codes 1 and 2.
 */
package app.picker2;

public abstract class LayoutResourceIds {

    public final static int layoutSelector;
    public final static int layoutPreview;

    static {
        layoutPreview = 2131559353;
        layoutSelector = 2131559352;
    }
}
