/*
 * Tags a Phantom result kind with its integer code: 0, 1 or 2.
 */
package com.selnenor.pulse.ui.login.phantom.model

enum class PhantomType(var type: Int) {
    /**
     * 错误代码
     */
    ERROR_CODE(0),

    /**
     * 连接钱包
     */
    CONNECT(1),

    /**
     * 签署消息
     */
    SIGN_MESSAGE(2)
}
