/*
 * Maps the two chat kinds to integer codes, 0 and 1.
 */
package com.selnenor.pulse.ui.social.group.search.bean

enum class ChatType(
    val type: Int
) {
    C2C(0),
    Group(1)
}
