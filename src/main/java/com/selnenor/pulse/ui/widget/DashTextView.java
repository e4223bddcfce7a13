/*
 * Text view that draws a dashed underline under its text and can open a tip dialog when tapped.
 * Attributes give the dash color (defaulting to the current text color), whether the dash is
 * drawn, and an optional hint. A non-empty hint forces the dash on and installs the click
 * listener. onDraw paints the text first, then a 1.5dp dashed line as wide as the widest laid-out
 * line.
 */
package com.selnenor.pulse.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import app.dialog2.TipDialog;
import com.selnenor.pulse.R;
import app.util2.DisplayUtils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sendbird.uikit.utils.TextUtils;

public class DashTextView extends androidx.appcompat.widget.AppCompatTextView {
    public Paint dashPaint;
    public Path dashPath;

    public int dashColor;
    public boolean dashEnable = true;

    public DashTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DashTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DashTextView);
        String dashHint = a.getString(2);
        // Read before setDashHint runs, which sets it back to true whenever a non-empty hint is
        // present.
        dashEnable = a.getBoolean(1, true);
        dashColor = a.getColor(0, getCurrentTextColor());
        a.recycle();
        setDashHint(dashHint);

        dashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dashPaint.setStrokeWidth(DisplayUtils.dpToPx(1.5f));
        dashPaint.setStyle(Paint.Style.STROKE);
        // Dash and gap are 5 canvas pixels each, not scaled by density, while the stroke width is
        // converted from dp.
        dashPaint.setPathEffect(new DashPathEffect(new float[]{5, 5}, 0));
        dashPath = new Path();
    }

    /**
     * Returns the width of the longest laid-out line. For example, lines of 80 and 120 px give
     * 120. When there are no lines, or all measure 0, the whole view width is used instead.
     */
    private float getTextWidth() {
        float maxTextWidth = 0;
        for (int i = 0; i < getLineCount(); i++) {
            if (maxTextWidth < getLayout().getLineWidth(i)) {
                maxTextWidth = getLayout().getLineWidth(i);
            }
        }
        if (maxTextWidth == 0) {
            return getWidth();
        }
        return maxTextWidth;
    }

    public void setDashColor(int dashColor) {
        this.dashColor = dashColor;
        invalidate();
    }

    public void setDashEnable(boolean dashEnable) {
        this.dashEnable = dashEnable;
        invalidate();
    }

    public void setDashHint(final String hint) {
        // A null or empty hint leaves dashEnable and any existing click listener unchanged.
        if (TextUtils.isEmpty(hint)) {
            return;
        }
        dashEnable = true;
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                showHint(DashTextView.this, hint);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    public final void showHintPopup(String hint) {
        if (TextUtils.isEmpty(hint)) {
            return;
        }
        // The view's current text is passed as the title together with the hint.
        String title = getText().toString();
        TipDialog.Companion.show2(getContext(), title, hint);
    }

    public static void showHint(DashTextView dashTextView, String hint) {
        dashTextView.showHintPopup(hint);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (dashEnable) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            // The line runs along y equal to the view height, so half of its stroke falls below
            // the bottom edge.
            int startY = getHeight();
            int startX;
            // Gravity is compared exactly, so combined values such as CENTER_HORIZONTAL|TOP start
            // at x 0. Example: with width 300 and text width 120, startX is 90.
            if (getGravity() == Gravity.CENTER || getGravity() == Gravity.CENTER_HORIZONTAL) {
                startX = (int) Math.max(0, (getWidth() - getTextWidth()) / 2f);
            } else {
                startX = 0;
            }

            dashPath.reset();
            dashPath.moveTo(startX, startY);
            dashPath.lineTo(startX + getTextWidth(), startY);
            dashPaint.setColor(dashColor);
            canvas.drawPath(dashPath, dashPaint);
        }
    }
}
