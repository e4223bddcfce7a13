/*
 * Three reply-display states, each with a fixed integer code from 0 to 2.
 */
package com.selnenor.pulse.ui.social.group.cast.bean

enum class PostShowRepliesState(val state: Int) {
    INIT_SHOW(0),
    NEED_SHOW(1),
    REMOVE_SHOW(2)
}
