package loading

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.inputmethod.InputMethodManager
import android.widget.ProgressBar
import numeric.ActivityFinder
import java.util.WeakHashMap

/**
 * One non-cancelable-by-touch loading dialog per activity: a spinner on a clear background.
 * Showing it again while it is up does nothing; hiding it when none is up does nothing.
 */
object LoadingDialog {
    private val dialogs = WeakHashMap<Activity, Dialog>()

    @JvmStatic
    fun showLoading(context: Context?) {
        val activity = ActivityFinder.findActivity(context) ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        val dialog = dialogs.getOrPut(activity) {
            Dialog(activity).apply {
                setContentView(ProgressBar(activity))
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setCanceledOnTouchOutside(false)
            }
        }
        if (!dialog.isShowing) dialog.show()
    }

    @JvmStatic
    fun hideLoading(context: Context?) {
        val activity = ActivityFinder.findActivity(context) ?: return
        dialogs.remove(activity)?.takeIf { it.isShowing }?.dismiss()
    }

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
