/*
 * Draws the image through a rounded-rectangle clip whose radius comes from setCornerRadius. The
 * path and rect are reused on every draw instead of being allocated each time.
 */
package com.calnotro.common.widget.imageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** Image view whose content is clipped to a rounded rectangle of {@link #setCornerRadius(float)} pixels. */
public class RoundedImageView extends AppCompatImageView {

    private final Path clip = new Path();
    private final RectF bounds = new RectF();
    private float cornerRadius;

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCornerRadius(float radius) {
        cornerRadius = radius;
        // Redraws so the new radius shows at once.
        invalidate();
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A radius of zero or less draws the image normally, with no clip.
        if (cornerRadius <= 0f) {
            super.onDraw(canvas);
            return;
        }
        // The bounds are taken from the current size on each draw, so the clip follows any change
        // in layout.
        bounds.set(0f, 0f, getWidth(), getHeight());
        clip.reset();
        clip.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
        // Restoring to this saved count removes the clip afterwards, so drawing that comes later
        // on the same canvas is not clipped.
        int save = canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
