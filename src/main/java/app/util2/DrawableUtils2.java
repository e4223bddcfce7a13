/*
 * Builds simple drawables in code: filled antialiased ovals with a dp-based intrinsic size,
 * rounded rectangles, and tinted resource drawables. Sizes go through the DisplayUtils dp
 * conversion.
 */
package app.util2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.content.ContextCompat;

public abstract class DrawableUtils2 {

    public static Drawable createOval(int color, int dpSize) {
        // Uses dpSize for both axes, which gives a circle.
        return createSizedOval(color, dpSize, dpSize);
    }

    public static Drawable createSizedOval(int color, int width, int height) {
        ShapeDrawable paint = new ShapeDrawable(new OvalShape());
        paint.getPaint().setColor(color);
        paint.getPaint().setAntiAlias(true);
        // Width and height are taken as dp, so 24 dp at density 2 gives a 48 px intrinsic size.
        paint.setIntrinsicHeight(DisplayUtils.dpToPx(height));
        paint.setIntrinsicWidth(DisplayUtils.dpToPx(width));
        return paint;
    }

    public static Drawable createRoundedDrawable(Context context, float cornerRadiusPx, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        // The radius argument goes through the dp-to-px conversion before use, so a value of 8 at
        // density 3 becomes a 24 px radius.
        drawable.setCornerRadius(DisplayUtils.dpToPxContext(cornerRadiusPx, context));
        drawable.setColor(color);
        return drawable;
    }

    public static Drawable createTintedDrawable(Context context, int drawableId, int tintColor) {
        // DrawableCompat.wrap returns a drawable that tint calls work on across platform levels,
        // and the tint is applied to that wrapper.
        Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, drawableId));
        DrawableCompat.setTint(drawable, tintColor);
        return drawable;
    }

}
