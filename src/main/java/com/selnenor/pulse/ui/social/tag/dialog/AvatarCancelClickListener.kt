/*
 * Relays taps on a view to onCancel of SetPulseAvatarDialog's callback, dropping taps that come
 * within intervalMillis of the last accepted one.
 */
package com.selnenor.pulse.ui.social.tag.dialog

import android.view.View
import android.widget.Checkable
import android.widget.TextView
import ui.helper.getViewLongTag
import ui.helper.setViewLongTag

class AvatarCancelClickListener(
    private val target: View,
    private val intervalMillis: Long,
    val dialog: SetPulseAvatarDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val current = System.currentTimeMillis()
        // The gap must be strictly greater: at 500 ms after a tap at 1000, a tap at 1500 is
        // dropped and 1501 passes, while Checkable targets skip this check.
        if (current - target.getViewLongTag() > intervalMillis || target is Checkable) {
            // 更新上次点击时间
            target.setViewLongTag(current)
            (target as TextView).apply {
                dialog.callback?.onCancel()
            }
        }
    }
}
