/*
 * Wraps a list of visitor messages, which is empty unless one is supplied.
 */
package com.selnenor.pulse.ui.social.group.detail.bean

import androidx.annotation.Keep
import com.sendbird.uikit.visitor.bean.VisitorMessage

@Keep
data class VisitorResponse(
    val messages: List<VisitorMessage> = emptyList()
)
