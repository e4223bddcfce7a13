/*
 * Enumerates the login screens the flow can show, from method lists to email and passkey pages.
 */
package com.selnenor.pulse.ui.login.march.bean

enum class LoginPage {
    /**
     * 展示创建钱包支持的列表
     */
    CREATE_WALLET,

    /**
     * 展示登陆/注册支持的列表
     */
    LOGIN,

    /**
     * email主页面
     */
    EMAIL_LOGIN,

    /**
     * passkey引导页面
     */
    PASSKEY_GUIDE,

    /**
     * passkey登录页面
     */
    PASSKEY_LOGIN,
}
