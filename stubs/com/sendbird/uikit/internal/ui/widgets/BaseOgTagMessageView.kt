// Stand-in for the chat UIKit's link preview base (not served): a view that draws a page's Open Graph data.
package com.sendbird.uikit.internal.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.sendbird.android.message.OGMetaData

abstract class BaseOgTagMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    abstract fun drawOgTag(ogMetaData: OGMetaData?)
}
