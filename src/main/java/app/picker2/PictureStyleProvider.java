/*
 * SizeResolver handed to the selector as its layout hook; it maps a type code to a layout
 * constant, with 1 giving layoutPreview, 2 giving layoutSelector and any other code giving 0.
 */
package app.picker2;

import android.content.Context;

import app.picker.SizeResolver;

public final class PictureStyleProvider implements SizeResolver {

    @Override
    public int resolveSize(Context context, int type) {
        switch (type) {
            case 1:
                return LayoutResourceIds.layoutPreview;
            case 2:
                return LayoutResourceIds.layoutSelector;
            default:
                return 0;
        }
    }
}
