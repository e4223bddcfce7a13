/*
 * Holds the text content and optional type of an outgoing message.
 */
package com.calnotro.dm.message

import androidx.annotation.Keep

@Keep data class DMSendData(
  var content: String = "",
  var type: String? = "",
)
