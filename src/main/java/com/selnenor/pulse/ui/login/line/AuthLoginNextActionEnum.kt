/*
 * Pairs four login follow-up actions with fixed integer codes 1 to 4.
 */
package com.selnenor.pulse.ui.login.line

enum class AuthLoginNextActionEnum(val type: Int) {
    REGISTER(1),
    BIND(2),
    CONFIRM_LOGIN(3),
    REJECT(4);
}
