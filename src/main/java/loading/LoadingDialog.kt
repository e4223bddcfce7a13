package loading

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import numeric.ActivityFinder

/**
 * The loading dialog calls under the names this package's callers use; the dialogs are the ones of
 * [com.selnenor.pulse.common.util.LoadingDialog] (one per activity), so either name hides what the other showed.
 */
object LoadingDialog {
    @JvmStatic
    fun showLoading(context: Context?) = com.selnenor.pulse.common.util.LoadingDialog.show(ActivityFinder.findActivity(context))

    @JvmStatic
    fun hideLoading(context: Context?) = com.selnenor.pulse.common.util.LoadingDialog.dismiss(ActivityFinder.findActivity(context))

    @JvmStatic fun show(context: Context?) = showLoading(context)
    @JvmStatic fun hide(context: Context?) = hideLoading(context)

    /**
     * The hide call of the pair that callers put around a request (both outcomes call it): hides the
     * loading dialog of [activity] and its soft keyboard.
     */
    @JvmStatic
    fun hideKeyboard(activity: Activity?) {
        activity ?: return
        hideLoading(activity)
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        val token = (activity.currentFocus ?: activity.window?.decorView)?.windowToken ?: return
        imm.hideSoftInputFromWindow(token, 0)
    }

    /**
     * The show call of that pair: callers make it before a request whose callbacks go on updating
     * the same screen, so it holds [activity] behind the loading dialog instead of finishing it.
     */
    @JvmStatic
    fun closeActivity(activity: Activity?) = showLoading(activity)
}

object ActionCallbackHolder {
    /** Hides the loading dialog shown for [context]'s activity. */
    @JvmStatic
    fun hide(context: Context?) = LoadingDialog.hideLoading(context)
}
