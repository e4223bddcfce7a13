/*
 * A group category entry whose name and code both default to empty strings.
 */
package com.selnenor.pulse.ui.social.group.tab.bean

import androidx.annotation.Keep

@Keep
data class TabGroupCategoryBean(
    //分类名字
    var name: String = "",
    //分类code-参数使用
    var code: String = ""
)
