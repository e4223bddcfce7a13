/*
 * Republishes dialog style resource ids from the app's R class under shorter names; for example,
 * sheetStyle is BottomSheetDialog. Each value is an id, not a resolved style.
 */
package app.core;

import com.selnenor.pulse.R;

/**
 * Window themes of the runtime dialogs.
 */
public abstract class StyleIds {

    public static final int sheetStyle = R.style.BottomSheetDialog;
    public static final int bottomStyle = R.style.PulseDialog_Bottom;
    public static final int centerStyle = R.style.PulseDialog_Center;
    public static final int defaultStyle = R.style.PulseDialog;
    public static final int loading_dialog = R.style.LoadingDialog;
}
