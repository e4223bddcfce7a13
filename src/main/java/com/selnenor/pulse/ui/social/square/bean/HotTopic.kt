/*
 * Holds a topic name and count, defaulting to an empty string and zero.
 */
package com.selnenor.pulse.ui.social.square.bean

import androidx.annotation.Keep

@Keep
data class HotTopic(
    var topicName: String = "",
    var topicCount: Int = 0,
)
