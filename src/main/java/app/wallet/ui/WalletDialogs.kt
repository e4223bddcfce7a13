/*
 * Shared wallet UI helpers: a version gate for passkey features, two builders for failure
 * exceptions, and warning snackbars. The passkey gate either runs the caller's action at once or
 * shows a bottom dialog. In that dialog, the linked contact text sends a support email and the
 * button tries to open the system update screen. Both error builders use the same code -1000000
 * and fall back to the localized pulse_failed text.
 */
package app.wallet.ui

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.provider.Settings
import app.ext.TextUtils2
import app.ui.SnackbarHelper
import app.ui.dialog.NoticeBottomDialog
import app.util.PulseActions
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.ui.social.wallet.bean.BalanceItem

/**
 * On Android below P (API 28), onSupport is never called and the caller learns of the block only
 * through the dialog, so work that must happen either way cannot live in onSupport.
 */
internal fun requirePasskeySupport(context: Context, onSupport: () -> Unit) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
        val contactUs = context.getString(R.string.setting_contract_us)
        val message = StringUtil.getFormattedString(R.string.pulse_login_upgrade_os, contactUs)
        NoticeBottomDialog.Builder(context)
            .setTitle(context.getString(R.string.pulse_login_passkey_unavailable))
            .setMessage(
                TextUtils2.setClickableSpan(
                    TextUtils2.toSpannable(message),
                    contactUs,
                    context.getColor(R.color.pulse_green1),
                    false
                ) { openContactUs(context) }
            )
            .setButtonText(context.getString(R.string.pulse_login_go_to_upgrade))
            .setButtonListener { dialogInterface, which -> openSystemUpdateSettings(context, dialogInterface, which) }
            .create()
            .show()
        return
    }
    onSupport.invoke()
}

private fun openContactUs(context: Context) {
    PulseActions.sendSupportEmail(context)
}

private fun openSystemUpdateSettings(context: Context, dialogInterface: DialogInterface, which: Int) {
    // Targets the settings app's system update activity by explicit class name. If that component
    // is absent, startActivity throws and the catch opens the general settings screen instead,
    // with runCatching swallowing a second failure.
    try {
        context.startActivity(
            Intent(Intent.ACTION_VIEW).apply {
                setClassName(
                    "com.android.settings",
                    "com.android.settings.Settings\$SystemUpdateActivity"
                )
            }
        )
    } catch (e: Exception) {
        // Fall back to the general settings screen
        runCatching {
            context.startActivity(Intent(Settings.ACTION_SETTINGS))
        }
    }
}

internal fun createGenericError(): SelnenorException {
    return SelnenorException.create(
        -1000000,
        StringUtil.getFormattedString(R.string.pulse_failed)
    )
}

/**
 * A null or empty errorMsg yields the generic pulse_failed text, so the exception always carries
 * either the caller's text or pulse_failed.
 */
internal fun createErrorWithMessage(errorMsg: String?): SelnenorException {
    return SelnenorException.create(
        -1000000,
        if (errorMsg.isNullOrEmpty()) {
            StringUtil.getFormattedString(R.string.pulse_failed)
        } else {
            errorMsg
        }
    )
}

internal fun showWalletComingSoon() {
    SnackbarHelper.showWarningRes(R.string.pulse_wallet_coming_soon_tip)
}

/**
 * Does nothing when item is null. With a dialog, the warning is built for that dialog through
 * builderForDialog; without one, the default snackbar path is used.
 */
internal fun showTradingUnavailable(item: BalanceItem?, dialog: Dialog? = null) {
    item?.let { balanceItem ->
        val message = StringUtil.getFormattedString(R.string.pulse_trading_unavailable, balanceItem.symbol)
        if (dialog != null) {
            SnackbarHelper.builderForDialog(dialog).showWarning(message)
        } else {
            SnackbarHelper.showWarning(message)
        }
    }
}
