/*
 * Defines the fixed set of group menu entries as singleton objects, each pairing a drawable, a
 * display label and an integer kind. Each label is resolved through StringUtil once, when its
 * object is first initialized, and then stays fixed.
 */
package app.groupmenu

import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.StringUtil

/**
 * Because the class is sealed, a when over GroupMenuItem can cover all eight objects without an
 * else branch.
 */
sealed class GroupMenuItem(
    val iconRes: Int,
    val label: String,
    val kind: Int
) {
    /**
     * Of the eight entries, kind is 1 only for PinItem, UnpinItem and UnmuteItem; the other five
     * use 0.
     */
    object PinItem : GroupMenuItem(
        R.drawable.ic_pin_svg,
        StringUtil.getFormattedString(R.string.pulse_group_pin),
        kind = 1
    )

    object UnpinItem : GroupMenuItem(
        R.drawable.ic_unpin_svg,
        StringUtil.getFormattedString(R.string.pulse_group_unpin),
        kind = 1
    )

    object MuteItem : GroupMenuItem(
        R.drawable.ic_mute_svg,
        StringUtil.getFormattedString(R.string.pulse_group_mute),
        kind = 0
    )

    object UnmuteItem : GroupMenuItem(
        R.drawable.ic_unmute_svg,
        StringUtil.getFormattedString(R.string.pulse_group_unmute),
        kind = 1
    )

    object SettingsItem : GroupMenuItem(
        R.drawable.ic_setting_svg,
        StringUtil.getFormattedString(R.string.settings),
        kind = 0
    )

    object  InviteItem : GroupMenuItem(
        R.drawable.svg_ic_share,
        StringUtil.getFormattedString(R.string.pulse_invite),
        kind = 0
    )

    object FeedbackItem : GroupMenuItem(
        R.drawable.ic_feedback_svg,
        StringUtil.getFormattedString(R.string.pulse_group_feedback),
        kind = 0
    )

    object LeaveItem : GroupMenuItem(
        R.drawable.ic_leave_svg,
        StringUtil.getFormattedString(R.string.pulse_group_leave_short),
        kind = 0
    )
}
