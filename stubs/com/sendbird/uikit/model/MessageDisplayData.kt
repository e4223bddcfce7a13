// Stand-in for the chat UIKit's per-message display override (not served): text shown instead of the message's own.
package com.sendbird.uikit.model

data class MessageDisplayData(val message: String? = null)
