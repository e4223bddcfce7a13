/*
 * Republishes styleable resources from the app's R class. Each int[] is the attribute list a
 * custom view passes to obtainStyledAttributes, and each int that follows it is a position in that
 * array, used to read one attribute from the resulting TypedArray. An index only means something
 * with its own array.
 */
package app.core;

import com.selnenor.pulse.R;

/**
 * Styleables of the runtime widgets: the attribute arrays and the indexes into them.
 */
public abstract class PulseStyleables {

    public static final int[] RoundedFrameLayout = R.styleable.RoundedFrameLayout;
    /**
     * RoundedImageView's indexes cover one radius and the four corner radii.
     * RoundedImageView_radius is a position within RoundedImageView only, not within the other
     * Rounded arrays, even where the attribute name is the same.
     */
    public static final int[] RoundedImageView = R.styleable.RoundedImageView;
    public static final int RoundedImageView_bottomLeftRadius = R.styleable.RoundedImageView_bottomLeftRadius;
    public static final int RoundedImageView_bottomRightRadius = R.styleable.RoundedImageView_bottomRightRadius;
    public static final int RoundedImageView_radius = R.styleable.RoundedImageView_radius;
    public static final int RoundedImageView_topLeftRadius = R.styleable.RoundedImageView_topLeftRadius;
    public static final int RoundedImageView_topRightRadius = R.styleable.RoundedImageView_topRightRadius;
    /**
     * These use the same radius names as RoundedImageView, but their values come from this array
     * and may differ. In this class, useMinimumHeight appears only for the linear and relative
     * layouts.
     */
    public static final int[] RoundedLinearLayout = R.styleable.RoundedLinearLayout;
    public static final int RoundedLinearLayout_bottomLeftRadius = R.styleable.RoundedLinearLayout_bottomLeftRadius;
    public static final int RoundedLinearLayout_bottomRightRadius = R.styleable.RoundedLinearLayout_bottomRightRadius;
    public static final int RoundedLinearLayout_radius = R.styleable.RoundedLinearLayout_radius;
    public static final int RoundedLinearLayout_topLeftRadius = R.styleable.RoundedLinearLayout_topLeftRadius;
    public static final int RoundedLinearLayout_topRightRadius = R.styleable.RoundedLinearLayout_topRightRadius;
    public static final int RoundedLinearLayout_useMinimumHeight = R.styleable.RoundedLinearLayout_useMinimumHeight;
    /**
     * RoundedRelativeLayout has the same seven attribute names as RoundedLinearLayout, with
     * indexes taken from its own array.
     */
    public static final int[] RoundedRelativeLayout = R.styleable.RoundedRelativeLayout;
    public static final int RoundedRelativeLayout_bottomLeftRadius = R.styleable.RoundedRelativeLayout_bottomLeftRadius;
    public static final int RoundedRelativeLayout_bottomRightRadius = R.styleable.RoundedRelativeLayout_bottomRightRadius;
    public static final int RoundedRelativeLayout_radius = R.styleable.RoundedRelativeLayout_radius;
    public static final int RoundedRelativeLayout_topLeftRadius = R.styleable.RoundedRelativeLayout_topLeftRadius;
    public static final int RoundedRelativeLayout_topRightRadius = R.styleable.RoundedRelativeLayout_topRightRadius;
    public static final int RoundedRelativeLayout_useMinimumHeight = R.styleable.RoundedRelativeLayout_useMinimumHeight;
    /**
     * SelnenorCheckBox's indexes cover the checked and unchecked drawables and tints, plus the
     * drawable's padding and size and the applyCheckedTint switch.
     */
    public static final int[] SelnenorCheckBox = R.styleable.SelnenorCheckBox;
    public static final int SelnenorCheckBox_applyCheckedTint = R.styleable.SelnenorCheckBox_applyCheckedTint;
    public static final int SelnenorCheckBox_checkedDrawable = R.styleable.SelnenorCheckBox_checkedDrawable;
    public static final int SelnenorCheckBox_checkedTint = R.styleable.SelnenorCheckBox_checkedTint;
    public static final int SelnenorCheckBox_drawablePadding = R.styleable.SelnenorCheckBox_drawablePadding;
    public static final int SelnenorCheckBox_drawableSize = R.styleable.SelnenorCheckBox_drawableSize;
    public static final int SelnenorCheckBox_uncheckedDrawable = R.styleable.SelnenorCheckBox_uncheckedDrawable;
    public static final int SelnenorCheckBox_uncheckedTint = R.styleable.SelnenorCheckBox_uncheckedTint;
    /**
     * These four fields have generic names, but all of them belong to the PulseCardView styleable:
     * its array and its cornerRadius, fillColor and strokeColor indexes.
     */
    public static final int[] styleableAttrs = R.styleable.PulseCardView;
    public static final int cornerRadiusAttr = R.styleable.PulseCardView_cornerRadius;
    public static final int fillColorAttr = R.styleable.PulseCardView_fillColor;
    public static final int strokeColorAttr = R.styleable.PulseCardView_strokeColor;
}
