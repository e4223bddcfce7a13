/*
 * Keeps an AutofitTextHelper in step with the view. Every constructor funnels into the
 * three-argument one, which builds the helper from the same attributes and style. The size and
 * line setters first update the text view, then pass the new value on to the helper.
 */
package com.selnenor.pulse.component.autofit;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** Text view whose text size shrinks so the text fits its width and lines; the fitting is {@link AutofitTextHelper}'s. */
public class AutofitTextView extends AppCompatTextView {

    private AutofitTextHelper helper;

    public AutofitTextView(Context context) {
        this(context, null);
    }

    public AutofitTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutofitTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        helper = AutofitTextHelper.create(this, attrs, defStyle);
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        // Calls made while super(...) is still running find helper unassigned, so this guard skips
        // them instead of throwing.
        if (helper != null) {
            helper.setTextSizeUnit(unit, size);
        }
    }

    @Override
    public void setLines(int lines) {
        super.setLines(lines);
        if (helper != null) {
            helper.setMaxLines(lines);
        }
    }

    @Override
    public void setMaxLines(int maxLines) {
        super.setMaxLines(maxLines);
        if (helper != null) {
            helper.setMaxLines(maxLines);
        }
    }

    public AutofitTextHelper getAutofitHelper() {
        return helper;
    }
}
