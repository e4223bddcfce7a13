/*
 * Passkey regeneration page as a FrameLayout that inflates its binding into itself, adds 20dp side
 * padding and fills the static texts once. The host sets createCallback for the create button and
 * calls bindDeviceInfo to show this device beside the old credential's.
 */
package com.selnenor.pulse.ui.social.wallet.recovery.page

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.PageWalletRegenerationPasskeyBinding
import com.selnenor.pulse.ui.social.wallet.bean.AuthCredentialBean
import app.util2.DisplayUtils
import app.ext.TextUtils2

class WalletPasskeyPage(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    val binding: PageWalletRegenerationPasskeyBinding

    /**
     * Defaults to a no-op, so a tap before the host assigns a callback does nothing; the callback
     * receives the tapped view.
     */
    var createCallback: (View) -> Unit = { }

    init {
        binding = PageWalletRegenerationPasskeyBinding
            .inflate(LayoutInflater.from(context), this, true)

        val padding = DisplayUtils.dpToPx(20f)
        setPadding(padding, 0, padding, 0)

        binding.tvDesc.text =
            context.getString(
                R.string.pulse_passkey_recover_via_passkey,
                context.getString(R.string.pulse_passkey_google_account)
            )

        val disable = context.getString(R.string.withdraw_whitelist_disable)
        // Built as the status text followed by the disable text in parentheses; only the disable
        // part is coloured with pulse_text3.
        binding.tvPasskeyOldTitle.text =
            TextUtils2.setForegroundColorForText(
                TextUtils2.toSpannable(
                    String.format(
                        "%s(%s)",
                        context.getString(R.string.pulse_passkey_status),
                        disable
                    )
                ),
                disable,
                context.getColor(R.color.pulse_text3)
            )
        // The lambda reads createCallback at tap time, so a callback assigned after init still
        // takes effect.
        binding.tvCreate.setOnClickListener { createCallback.invoke(it) }
    }

    fun bindDeviceInfo(passkeyInfo: AuthCredentialBean?) {
        binding.tvNewDevice.text = StringUtil.getFormattedString(
            R.string.pulse_passkey_device_type_info,
            Build.BRAND + " " + Build.MODEL
        )

        // A null credential or null device shows an empty device name.
        binding.tvOldDevice.text = StringUtil.getFormattedString(
            R.string.pulse_passkey_device_type_info,
            passkeyInfo?.device ?: ""
        )
    }
}
