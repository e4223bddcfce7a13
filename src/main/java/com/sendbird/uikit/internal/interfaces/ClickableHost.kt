package com.sendbird.uikit.internal.interfaces

import android.view.View

/**
 * A class that provides a host for [View.OnClickListener] and [View.OnLongClickListener].
 */
class ClickableHost {
    /**
     * Both listeners stay null until assigned; nothing is set by default.
     */
    var onClickListener: View.OnClickListener? = null
    var onLongClickListener: View.OnLongClickListener? = null
}
