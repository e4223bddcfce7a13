package rewarddialog

/**
 * Holds the text and drawable resource id shown by one reward guide dialog.
 */
data class RewardGuideDialogBean(
    val title: String,
    val desc: String,
    val promotion: String,
    val contentRes: Int,
)
