/*
 * A vertical, centred page that inflates the success layout and forwards clicks on its
 * back-connect button to backConnectOtherCallback. The owner assigns that callback; while it is
 * null, a click does nothing.
 */
package com.selnenor.pulse.ui.social.setting.auth.page

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.pulse.databinding.PageAuthSelnenorSuccessBinding

@NBSInstrumented
class AuthSuccessPage(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    var backConnectOtherCallback: (() -> Unit)? = null

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        val bind = PageAuthSelnenorSuccessBinding.inflate(LayoutInflater.from(context), this)
        bind.backConnectBtn.setOnClickListener {
            backConnectOtherCallback?.invoke()
        }
    }

}
