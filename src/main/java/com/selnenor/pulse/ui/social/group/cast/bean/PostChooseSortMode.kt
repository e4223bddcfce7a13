package com.selnenor.pulse.ui.social.group.cast.bean

/**
 * How the replies of a cast are sorted: type is what the sort dialog stores, requestName what the
 * reply list request sends as sortingMethod, modeName what the screen shows.
 */
enum class PostChooseSortMode(val type: Int, val requestName: String, val modeName: String) {
    MY_GROUP_TRENDING(0, "TRENDING", "Trending"),
    RELEASE_TIME_DESC(1, "RELEASE_TIME_DESC", "Latest"),
}
