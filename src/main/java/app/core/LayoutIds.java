/*
 * Republishes layout resource ids from the app's R class, mostly under the same or camel-cased
 * names; each value is an id to inflate.
 */
package app.core;

import com.selnenor.pulse.R;

/**
 * Layouts of the runtime dialogs, toast and loading views.
 */
public abstract class LayoutIds {

    public static final int actionSheet = R.layout.action_sheet;
    public static final int confirmDialog = R.layout.confirm_dialog;
    public static final int imageDialog = R.layout.image_dialog;
    public static final int imageSheet = R.layout.image_sheet;
    public static final int simpleDialog = R.layout.simple_dialog;
    public static final int dialog_loading = R.layout.dialog_loading;
    public static final int toast_layout = R.layout.toast_layout;
    public static final int loadingView = R.layout.loading_view;
    /**
     * loadingDialog and layout_loading_dialog hold the same id, so either name inflates
     * layout_loading_dialog.
     */
    public static final int loadingDialog = R.layout.layout_loading_dialog;
    public static final int layout_loading_dialog = R.layout.layout_loading_dialog;
}
