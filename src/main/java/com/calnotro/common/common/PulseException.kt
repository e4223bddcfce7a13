/*
 * An unchecked exception whose message defaults to empty; code is only a constructor parameter.
 */
package com.calnotro.common.common

class PulseException(
    code: Int,
    // 消息.
    message: String = ""
) : RuntimeException(message)
