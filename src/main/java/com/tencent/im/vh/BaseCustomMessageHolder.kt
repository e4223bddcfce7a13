package com.tencent.im.vh

import android.view.View
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder

/**
 * Base of the holders of the app's custom messages, typed by their message bean. layoutViews lays
 * out the row and then calls layoutVariableViews for the content.
 */
abstract class BaseCustomMessageHolder<T : TUIMessageBean>(itemView: View) : MessageContentHolder(itemView) {

    @Suppress("UNCHECKED_CAST")
    override fun layoutMessage(msg: TUIMessageBean, position: Int) {
        layoutViews(msg as T, position)
    }

    open fun layoutViews(msg: T, position: Int) {
        super.layoutMessage(msg, position)
        layoutVariableViews(msg, position)
    }

    open fun layoutVariableViews(msg: T, position: Int) {}
}
