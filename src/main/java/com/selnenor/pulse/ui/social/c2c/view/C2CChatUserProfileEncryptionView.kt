package com.selnenor.pulse.ui.social.c2c.view

import android.widget.RelativeLayout

/**
 * 自定义用户信息控件
 *
 *
 *
 * Custom user information control
 */
class C2CChatUserProfileEncryptionView protected constructor() : RelativeLayout(null) {
}
