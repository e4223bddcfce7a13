// Stand-in for TUIKit's TIMCommon module (source-distributed, not served): the click target of a
// message view whose clicks carry parameters (for example "user_id").
package com.tencent.qcloud.tuikit.timcommon.interfaces

class CustomHost {
    var onClickListener: ((Map<String, Any>) -> Unit)? = null
}
