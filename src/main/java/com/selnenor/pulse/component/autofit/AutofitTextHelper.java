/*
 * Shrinks a TextView's text size so the text fits its padded width within its line limit, keeping
 * the result between a minimum and a maximum size. Once setEnabled(true) runs, a text watcher and
 * a layout listener call autofit on every change. autofit calls the static autofitText, which
 * measures with a scratch TextPaint and binary-searches sizes in findMaxFittingSize using
 * StaticLayout line counts. The inAutofit flag marks the time when autofit itself sets the size,
 * so setTextSizeUnit ignores those calls and originalTextSize keeps the size that is restored on
 * disable. Size listeners are told only when the applied size actually changed.
 */
package com.selnenor.pulse.component.autofit;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.SingleLineTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import com.selnenor.pulse.R;

public class AutofitTextHelper {

    /**
     * Floor in pixels, applied after the search even when the search returns a smaller size. The
     * default is 8 * scaledDensity, so 8 sp becomes 24 px at scaledDensity 3.
     */
    public float minTextSize;

    /**
     * Upper bound of the search in pixels. It defaults to the view's text size at construction.
     */
    public float maxTextSize;

    /**
     * The search stops once its range is narrower than this many pixels.
     */
    public float precision;

    /**
     * Starts false, so the first setEnabled(true) registers the listeners.
     */
    public boolean enabled;

    /**
     * True only while autofit is applying a size, which lets setTextSizeUnit tell its own calls
     * apart.
     */
    public boolean inAutofit;

    /**
     * The value 1 means single-line mode. A value of 0 or less, or Integer.MAX_VALUE, makes
     * autofitText skip fitting.
     */
    public int maxLines;

    /**
     * Size in pixels that setEnabled(false) restores.
     */
    public float originalTextSize;

    public TextWatcher textWatcher = new AutofitTextWatcher();

    public View.OnLayoutChangeListener layoutChangeListener = new AutofitLayoutListener();

    /**
     * Scratch paint, copied from the view on each fit so that measuring never changes the view's
     * own paint.
     */
    public TextPaint textPaint;

    public TextView textView;

    /**
     * Created lazily by addSizeChangeListener and stays null until then.
     */
    public ArrayList<SizeChangeListener> sizeListeners;

    public AutofitTextHelper(TextView textView) {
        float scaledDensity = textView.getContext().getResources().getDisplayMetrics().scaledDensity;
        this.textView = textView;
        textPaint = new TextPaint();
        setOriginalTextSize(textView.getTextSize());
        // Reads the line limit once here, so later limit changes must go through setMaxLines.
        maxLines = computeMaxLines(textView);
        minTextSize = 8 * scaledDensity;
        maxTextSize = originalTextSize;

        precision = 0.5f;

    }

    public static void requestAutofit(AutofitTextHelper helper) {
        helper.autofit();
    }

    public static void autofitText(TextView textView,
                                    TextPaint textPaint,
                                    float minTextSize,
                                    float maxTextSize,
                                    int maxLines,
                                    float precision) {
        // Do not auto-size if max lines is not set.
        if (maxLines <= 0 || maxLines == Integer.MAX_VALUE) {
            return;
        }

        // Before the first layout the width is 0, so the method returns early and the layout
        // listener retries later.
        int targetWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();

        // Do not auto-size the view if the view width is unknown.
        if (targetWidth <= 0) {
            return;
        }

        CharSequence text = textView.getText();
        // If there is any transformation set on the text, then
        // run autofit on the transformed text.
        TransformationMethod method = textView.getTransformationMethod();

        if (method != null) {
            // The transformed text is the one that gets drawn, so measure that instead of the raw
            // text.
            text = method.getTransformation(text, textView);
        }

        Context context = textView.getContext();
        Resources r = context == null ? Resources.getSystem() : context.getResources();
        DisplayMetrics displayMetrics = r.getDisplayMetrics();

        // Copying the paint keeps the typeface and flags, so measurements match what the view
        // draws.
        textPaint.set(textView.getPaint());
        textPaint.setTextSize(maxTextSize);

        // Refit when a single line is too wide or the text needs more lines than allowed.
        if ((maxLines == 1 && textPaint.measureText(text, 0, text.length()) > targetWidth) || countLines(text, textPaint, maxTextSize, targetWidth, displayMetrics) > maxLines) {
            maxTextSize = findMaxFittingSize(text, textPaint, targetWidth, maxLines, 0, maxTextSize, precision, displayMetrics);
        }

        // A result below the floor is raised to minTextSize, so text may still overflow at the
        // minimum size.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxTextSize < minTextSize ? minTextSize : maxTextSize);
    }

    /**
     * Builds a helper from XML attributes. Autofit is enabled by default, and the minimum size is
     * read as whole pixels, with the default truncated to int.
     */
    public static AutofitTextHelper create(TextView tv, AttributeSet attrs, int defStyle) {
        AutofitTextHelper helper = new AutofitTextHelper(tv);
        boolean enabled = true;

        if (attrs != null) {
            Context context = tv.getContext();
            int minTextSize = (int) helper.getMinTextSize();
            float precision = helper.getPrecision();
            // The unit is pixels because getDimensionPixelSize has already converted the value, so
            // applyDimension leaves it unchanged.
            int unit = TypedValue.COMPLEX_UNIT_PX;

            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AutofitTextView, defStyle, 0);
            enabled = ta.getBoolean(R.styleable.AutofitTextView_autofitEnabled, enabled);
            minTextSize = ta.getDimensionPixelSize(R.styleable.AutofitTextView_minTextSize, minTextSize);
            precision = ta.getFloat(R.styleable.AutofitTextView_precision, precision);
            ta.recycle();

            helper.setMinTextSizeUnit(unit, minTextSize)
                    .setPrecision(precision);
        }

        // Runs after the attribute values are set, so the first fit that setEnabled triggers uses
        // them.
        helper.setEnabled(enabled);
        return helper;
    }

    /**
     * Binary search between start and end for the largest text size that fits
     * targetWidth within maxLines, stopping once the range is below precision.
     */
    public static float findMaxFittingSize(CharSequence text, TextPaint textPaint, float targetWidth, int maxLines, float start, float end, float precision, DisplayMetrics metrics) {
        // With COMPLEX_UNIT_PX, applyDimension returns mid unchanged. For example, start 0 and end
        // 48 give a trial size of 24 px, then 12 or 36 px, and so on.
        float mid = (start + end) / 2f;
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, mid, metrics));

        int lineCount = 1;
        StaticLayout layout = null;

        // Single-line mode builds no layout, so lineCount stays 1 and the width test below
        // decides.
        if (maxLines != 1) {
            layout = new StaticLayout(text, textPaint, (int) targetWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, true);
            lineCount = layout.getLineCount();
        }

        if (lineCount > maxLines) {
            // Too many lines, try bottom half
            if (end - start < precision) { // difference between start and end is less than minimum enforced precision.
                return start;
            }

            return findMaxFittingSize(text, textPaint, targetWidth, maxLines, start, mid, precision, metrics);
        } else if (lineCount < maxLines) {
            // To few lines, try top half
            return findMaxFittingSize(text, textPaint, targetWidth, maxLines, mid, end, precision, metrics);
        }

        // Here the line count equals maxLines
        float maxLineWidth = 0;

        // When the line count equals maxLines, the widest line is compared with targetWidth to
        // choose the lower or upper half.
        if (maxLines == 1) {
            maxLineWidth = textPaint.measureText(text, 0, text.length());
        } else {
            // Find the width of the widest line.
            for (int i = 0; i < lineCount; i++) {
                if (layout.getLineWidth(i) > maxLineWidth) {
                    maxLineWidth = layout.getLineWidth(i);
                }
            }
        }

        // Once the range is narrower than precision, the lower end of the range is returned. With
        // a range of 48 px and precision 0.5, this takes about 7 halvings.
        if ((end - start) < precision) {
            return start;
        } else if (maxLineWidth > targetWidth) {
            return findMaxFittingSize(text, textPaint, targetWidth, maxLines, start, mid, precision, metrics);
        } else if (maxLineWidth < targetWidth) {
            return findMaxFittingSize(text, textPaint, targetWidth, maxLines, mid, end, precision, metrics);
        }

        // Found the nearest size after precision test.
        return mid;
    }

    /**
     * Sets the paint to the given pixel size as a side effect and truncates the width to int
     * before the layout wraps the text.
     */
    public static int countLines(CharSequence text, TextPaint paint, float size, float width, DisplayMetrics metrics) {
        int targetWidth = (int) width;
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, size, metrics));
        StaticLayout layout = new StaticLayout(text, paint, targetWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, true);
        return layout.getLineCount();
    }

    /**
     * A view using SingleLineTransformationMethod reports 1. Otherwise the view's own max-lines
     * value is used, and values of 0 or less or Integer.MAX_VALUE later turn off fitting.
     */
    public static int computeMaxLines(TextView textView) {
        TransformationMethod method = textView.getTransformationMethod();

        // Single line mode counts as one line.
        if (method != null && method instanceof SingleLineTransformationMethod) {
            return 1;
        }

        return textView.getMaxLines();
    }

    /**
     * Duplicates are allowed, and the helper is returned so calls can be chained.
     */
    public AutofitTextHelper addSizeChangeListener(SizeChangeListener listener) {
        if (sizeListeners == null) {
            sizeListeners = new ArrayList<>();
        }

        sizeListeners.add(listener);

        return this;
    }

    /**
     * Records the size before fitting so listeners get the new size first, then the old one, and
     * only when the two differ.
     */
    public final void autofit() {
        final float textSize = textView.getTextSize();
        inAutofit = true;
        autofitText(textView, textPaint, minTextSize, maxTextSize, maxLines, precision);
        inAutofit = false;
        final float newTextSize = textView.getTextSize();
        if (newTextSize != textSize) {
            notifySizeChanged(newTextSize, textSize);
        }
    }

    public float getMaxTextSize() {
        return maxTextSize;
    }

    public float getMinTextSize() {
        return minTextSize;
    }

    public float getPrecision() {
        return precision;
    }

    public final void notifySizeChanged(float newTextSize, float oldTextSize) {
        if (sizeListeners != null) {
            for (SizeChangeListener sizeListener : sizeListeners) {
                sizeListener.onTextSizeChange(newTextSize, oldTextSize);
            }
        }
    }

    /**
     * Listeners are added or removed only when the state changes, so repeated calls never register
     * them twice. Disabling puts back originalTextSize.
     */
    public AutofitTextHelper setEnabled(boolean enabled) {
        if (this.enabled != enabled) {
            this.enabled = enabled;
            if (enabled) {
                textView.addTextChangedListener(textWatcher);
                textView.addOnLayoutChangeListener(layoutChangeListener);
                autofit();
            } else {
                textView.removeTextChangedListener(textWatcher);
                textView.removeOnLayoutChangeListener(layoutChangeListener);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, originalTextSize);
            }
        }
        return this;
    }

    /**
     * Setting a different value refits at once, whether or not the helper is enabled.
     */
    public AutofitTextHelper setMaxLines(int maxLines) {
        if (this.maxLines != maxLines) {
            this.maxLines = maxLines;
            autofit();
        }
        return this;
    }

    public AutofitTextHelper setMaxTextSizeSp(float size) {
        return setMaxTextSizeUnit(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /**
     * Converts to pixels with the view's display metrics. For example, setMaxTextSizeSp(20) at
     * scaledDensity 2 stores 40 px.
     */
    public AutofitTextHelper setMaxTextSizeUnit(int unit, float size) {
        Context context = textView.getContext();
        Resources r = context != null ? context.getResources()
                : Resources.getSystem();
        setMaxTextSizePx(TypedValue.applyDimension(unit, size, r.getDisplayMetrics()));
        return this;
    }

    public AutofitTextHelper setMinTextSizeUnit(int unit, float size) {
        Context context = textView.getContext();
        Resources r = context != null ? context.getResources()
                : Resources.getSystem();
        setMinTextSizePx(TypedValue.applyDimension(unit, size, r.getDisplayMetrics()));
        return this;
    }

    public AutofitTextHelper setPrecision(float precision) {
        if (this.precision != precision) {
            this.precision = precision;
            autofit();
        }
        return this;
    }

    /**
     * The equality check skips a refit when the value is unchanged.
     */
    public final void setMaxTextSizePx(float maxTextSize) {
        if (maxTextSize != this.maxTextSize) {
            this.maxTextSize = maxTextSize;
            autofit();
        }
    }

    public final void setMinTextSizePx(float minTextSize) {
        if (minTextSize != this.minTextSize) {
            this.minTextSize = minTextSize;
            autofit();
        }
    }

    public final void setOriginalTextSize(float size) {
        if (originalTextSize != size) {
            originalTextSize = size;
        }
    }

    /**
     * Ignored during autofit, so the fitted size is never stored as the original. Otherwise
     * disabling would restore the shrunk size.
     */
    public void setTextSizeUnit(int unit, float size) {
        if (inAutofit)
            return;
        Context context = textView.getContext();
        Resources r = context != null ? context.getResources()
                : Resources.getSystem();
        setOriginalTextSize(TypedValue.applyDimension(unit, size, r.getDisplayMetrics()));
    }

    /**
     * Refits after every layout change of the view, including the first layout that gives it a
     * width.
     */
    public class AutofitLayoutListener implements View.OnLayoutChangeListener {

        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            AutofitTextHelper.requestAutofit(AutofitTextHelper.this);

        }
    }

    /**
     * Only onTextChanged acts; the other two callbacks do nothing.
     */
    public class AutofitTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Refit the text after every change.
            AutofitTextHelper.requestAutofit(AutofitTextHelper.this);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * Receives the new size first, then the old size, both in pixels.
     */
    public interface SizeChangeListener {

        void onTextSizeChange(float textSize, float oldTextSize);
    }
}
