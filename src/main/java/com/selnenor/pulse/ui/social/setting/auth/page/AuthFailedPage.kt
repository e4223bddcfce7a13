/*
 * Shows an auth-failure view with a single tip text and a retry button. The button runs whatever
 * callback the owner has set. The tip shows either an install or update notice, or a retry
 * message, depending on which show method ran last.
 */
package com.selnenor.pulse.ui.social.setting.auth.page

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.pulse.R
import com.selnenor.pulse.databinding.PageAuthSelnenorFailBinding
import app.util2.AppInstallChecker

@NBSInstrumented
class AuthFailedPage @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, style: Int = 0
) : LinearLayout(context, attrs, style) {
    val binding: PageAuthSelnenorFailBinding

    /**
     * The owner sets this; while it is null, tapping retry does nothing.
     */
    var retryCallback: (() -> Unit)? = null

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        // The layout is inflated into this LinearLayout, whose vertical orientation and centring
        // are set just before.
        binding = PageAuthSelnenorFailBinding.inflate(
            LayoutInflater.from(context),
            this,
        )

        binding.retryConnectBtn.setOnClickListener { view: View ->
            NBSActionInstrumentation.onClickEventEnter(view)
            retryCallback?.invoke()
            NBSActionInstrumentation.onClickEventExit()
        }
    }

    fun showSelnenorNotice() {
        // Picks the update notice when the package is reported installed, and the install notice
        // otherwise.
        val text = if (AppInstallChecker.isInstalled(context, "com.selnenor.app")) {
            context.getString(R.string.pulse_update_selnenor_notice)
        } else {
            context.getString(R.string.pulse_install_selnenor_notice)
        }
        binding.tvErrorTips.text = text
    }

    /**
     * Replaces whatever notice showSelnenorNotice set, since both write the same text view.
     */
    fun showRetryTip() {
        binding.tvErrorTips.text = context.getString(R.string.pulse_auth_failed_retry)
    }

}
