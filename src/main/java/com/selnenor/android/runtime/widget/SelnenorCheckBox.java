/*
 * Shows a text label with a check icon in its right-hand compound-drawable slot and flips between
 * checked and unchecked on each click. The constructor reads icons, tints and sizes from XML
 * attributes, falling back to built-in defaults, and then draws the unchecked state. Each state
 * change goes through applyChecked, which redraws the icon, shows or hides an optional linked view
 * and, unless told not to, notifies the change listener. setChecked and toggle notify the
 * listener, while setCheckedNotCallback changes the state without notifying it.
 */
package com.selnenor.android.runtime.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatTextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import app.util2.DisplayUtils;

import app.core.ColorRes;
import app.core.PulseStyleables;
import app.core.ResourceIds;

public class SelnenorCheckBox extends AppCompatTextView implements Checkable {

    public interface OnCheckChangeListener {
        void onCheckChanged(boolean isChecked);
    }

    /**
     * refreshDrawables swaps these two into the right-hand slot according to checked.
     */
    public Drawable uncheckedDrawable;
    public Drawable checkedDrawable;
    /**
     * Starts false, so a new box shows uncheckedDrawable until applyChecked changes the state.
     */
    public boolean checked;

    /**
     * When set, this view is VISIBLE while checked and GONE while unchecked. It is only updated on
     * a real state change, so setting it does not sync its visibility right away.
     */
    public View linkageView;
    public OnCheckChangeListener changeListener;

    public int drawablePadding;
    public int drawableSize;
    public int uncheckedTint;
    public int checkedTint;

    public SelnenorCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelnenorCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        Resources resources = getResources();
        TypedArray a = context.obtainStyledAttributes(attrs, PulseStyleables.SelnenorCheckBox);

        // getResourceId returns 0 when the attribute is absent, and 0 selects the built-in default
        // icon.
        int attrUncheckedDrawableId = a.getResourceId(PulseStyleables.SelnenorCheckBox_uncheckedDrawable, 0);
        if (attrUncheckedDrawableId == 0) {
            attrUncheckedDrawableId = ResourceIds.selectedIconNightRes;
        }

        uncheckedDrawable = resources.getDrawable(attrUncheckedDrawableId);

        int attrCheckedDrawableId = a.getResourceId(PulseStyleables.SelnenorCheckBox_checkedDrawable, 0);
        if (attrCheckedDrawableId == 0) {
            attrCheckedDrawableId = ResourceIds.selectedIconRes;
        }

        checkedDrawable = resources.getDrawable(attrCheckedDrawableId);

        // When the attributes are absent, the defaults are 8 dp for padding and 16 dp for the icon
        // size, converted to pixels by dpToPx.
        drawablePadding = a.getDimensionPixelSize(PulseStyleables.SelnenorCheckBox_drawablePadding, DisplayUtils.dpToPx(8.0F));
        drawableSize = a.getDimensionPixelSize(PulseStyleables.SelnenorCheckBox_drawableSize, DisplayUtils.dpToPx(16.0F));
        uncheckedTint = a.getColor(PulseStyleables.SelnenorCheckBox_uncheckedTint, resources.getColor(ColorRes.checkBoxUncheckedTint));
        checkedTint = a.getColor(PulseStyleables.SelnenorCheckBox_checkedTint, resources.getColor(ColorRes.checkBoxCheckedTint));
        // Defaults to true. When false, the checked icon keeps its own colours, while the
        // unchecked tint still applies.
        boolean applyCheckedDrawableTint = a.getBoolean(PulseStyleables.SelnenorCheckBox_applyCheckedTint, true);

        // Recycled only after every attribute has been read, because the TypedArray must not be
        // used after recycle.
        a.recycle();

        // A tint value of 0 skips setTint, so a zero colour leaves that drawable untinted.
        if (uncheckedTint != 0) {
            uncheckedDrawable.setTint(uncheckedTint);
        }

        if (checkedTint != 0 && applyCheckedDrawableTint) {
            checkedDrawable.setTint(checkedTint);
        }

        setCompoundDrawablePadding(drawablePadding);
        // Must run after drawableSize is read, because the overridden
        // setCompoundDrawablesWithIntrinsicBounds sizes the icon from it. Otherwise the first icon
        // would get 0×0 bounds.
        refreshDrawables();

        // A click goes through toggle and setChecked, so the change listener is called.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                toggle();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Does nothing when the state is unchanged, so repeated calls neither redraw nor fire the
     * listener. The field is updated before the redraw and the callback, so a listener that calls
     * isChecked sees the new value. Pass callback=false to change the state silently.
     */
    public final void applyChecked(boolean checked, boolean callback) {
        boolean currentChecked = this.checked;
        if (currentChecked != checked) {
            this.checked = checked;

            refreshDrawables();

            if (linkageView != null) {
                linkageView.setVisibility(this.checked ? VISIBLE : GONE);
            }

            OnCheckChangeListener onCheckChangeListener = this.changeListener;
            if (onCheckChangeListener != null && callback) {
                onCheckChangeListener.onCheckChanged(checked);
            }
        }
    }

    public final void refreshDrawables() {
        setCompoundDrawablesWithIntrinsicBounds(null, null, this.checked ? checkedDrawable : uncheckedDrawable, null);
    }

    public boolean isChecked() {
        return this.checked;
    }

    @Override
    public void setChecked(boolean checked) {
        applyChecked(checked, true);
    }

    public void setCheckedNotCallback(boolean checked) {
        applyChecked(checked, false);
    }

    /**
     * Unlike the TextView method of the same name, every non-null drawable gets a square
     * drawableSize × drawableSize bound at the origin instead of its intrinsic size. With the
     * default of 16 dp, any icon is drawn 16 dp square whatever its image size.
     */
    public void setCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        if (left != null) {
            left.setBounds(0, 0, drawableSize, drawableSize);
        }

        if (right != null) {
            right.setBounds(0, 0, drawableSize, drawableSize);
        }

        if (top != null) {
            top.setBounds(0, 0, drawableSize, drawableSize);
        }

        if (bottom != null) {
            bottom.setBounds(0, 0, drawableSize, drawableSize);
        }

        // Each drawable is placed at its own side.
        setCompoundDrawables(left, top, right, bottom);
    }

    public void setLinkageView(View linkageView) {
        this.linkageView = linkageView;
    }

    public void setOnCheckedChangeListener(OnCheckChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    @Override
    public void toggle() {
        // Goes through setChecked, so toggling always notifies the listener when one is set.
        setChecked(!checked);
    }
}
