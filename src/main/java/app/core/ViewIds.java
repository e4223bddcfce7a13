/*
 * Republishes view id resources from the app's R class so views can be found with these constants.
 * Most constants keep their resource's name.
 */
package app.core;

import com.selnenor.pulse.R;

/**
 * View ids inside the layouts of LayoutIds.
 */
public abstract class ViewIds {

    public static final int bodyContainer = R.id.bodyContainer;
    public static final int contentContainer = R.id.contentContainer;
    public static final int divider = R.id.divider;
    public static final int firstButton = R.id.firstButton;
    public static final int firstButtonArea = R.id.firstButtonArea;
    public static final int iconView = R.id.iconView;
    public static final int imageIcon = R.id.imageIcon;
    public static final int imageNegative = R.id.imageNegative;
    public static final int imagePositive = R.id.imagePositive;
    public static final int imagePositiveArea = R.id.imagePositiveArea;
    public static final int loadingIcon = R.id.loadingIcon;
    /**
     * loading_icon and loadingIcon are two different ids, as are message and messageView. Use the
     * one the inflated layout declares.
     */
    public static final int loading_icon = R.id.loading_icon;
    public static final int message = R.id.message;
    public static final int messageView = R.id.messageView;
    // The id that screens look SelnenorActivity's root up by (PasskeyManager, RedPacketClaimFragment).
    public static final int root_view = R.id.selnenor_activity_root_view_id;
    public static final int secondButton = R.id.secondButton;
    public static final int simpleAction = R.id.simpleAction;
    public static final int simpleClose = R.id.simpleClose;
    public static final int simpleIcon = R.id.simpleIcon;
    public static final int simpleMessage = R.id.simpleMessage;
    public static final int title = R.id.title;
}
