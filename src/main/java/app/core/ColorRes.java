/*
 * Republishes color resource ids from the app's R class under the same names, so widget code can
 * refer to them through this class. Each value is an id, not a color; turning one into a color
 * needs a Context's resources.
 */
package app.core;

import com.selnenor.pulse.R;

/**
 * Colors of the runtime widgets, toast and system bars.
 */
public abstract class ColorRes {

    public static final int borderDefault = R.color.borderDefault;
    public static final int borderFocused = R.color.borderFocused;
    public static final int checkBoxCheckedTint = R.color.checkBoxCheckedTint;
    public static final int checkBoxUncheckedTint = R.color.checkBoxUncheckedTint;
    public static final int colorError = R.color.colorError;
    public static final int colorNeutral = R.color.colorNeutral;
    public static final int colorNeutralTint = R.color.colorNeutralTint;
    public static final int colorOnType = R.color.colorOnType;
    public static final int colorSuccess = R.color.colorSuccess;
    public static final int colorWarning = R.color.colorWarning;
    public static final int navigation_bar_color = R.color.navigation_bar_color;
}
