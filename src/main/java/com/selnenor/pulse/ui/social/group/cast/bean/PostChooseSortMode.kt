package com.selnenor.pulse.ui.social.group.cast.bean

/** Order of a cast's replies: [type] is kept in the sort dialog's arguments, [requestName] is sent as sortingMethod. */
enum class PostChooseSortMode(val type: Int, val requestName: String, val modeName: String) {
    MY_GROUP_TRENDING(0, "MY_GROUP_TRENDING", "Trending"),
    RELEASE_TIME_DESC(1, "RELEASE_TIME_DESC", "Latest"),
}
