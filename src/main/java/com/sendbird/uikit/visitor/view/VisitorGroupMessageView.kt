/*
 * Common base for visitor message views. It passes construction through to BaseMessageView and
 * adds drawMessage, which each subclass implements to render a VisitorMessage using the list's
 * display params.
 */
package com.sendbird.uikit.visitor.view

import android.content.Context
import android.util.AttributeSet

import com.sendbird.uikit.internal.ui.messages.BaseMessageView
import com.sendbird.uikit.model.MessageListUIParams
import com.sendbird.uikit.visitor.bean.VisitorMessage

abstract class VisitorGroupMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseMessageView(context, attrs, defStyle){
    abstract fun drawMessage(message: VisitorMessage, params: MessageListUIParams)
}
