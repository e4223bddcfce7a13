/*
 * Helpers that find the hosting Activity for a Context and act on it: hiding the keyboard, closing
 * it, running work once its window is attached, and showing a confirm sheet or share tips.
 * Activity lookups go through ActivityFinder, except the AppCompat and Selnenor lookups, which
 * unwrap the Context themselves. showConfirmDialog goes through runWhenAttached before it builds
 * the sheet, so nothing is shown for a finishing or destroyed activity. The ActivityUtils object
 * exposes the same functions as plain calls taking the Context or Intent as an argument.
 */
package app.ext

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Parcelable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import app.dialog.ImageSheet
import com.selnenor.android.runtime.app.SelnenorActivity
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.PermissionUtil
import loading.LoadingDialog
import numeric.ActivityFinder

internal fun getActivity(context: Context?):Activity?{
    return ActivityFinder.findActivity(context)
}
/**
 * Checks the context itself, then only one ContextWrapper level down. An activity inside a single
 * ContextThemeWrapper is found, but a wrapper inside another wrapper gives null.
 */
internal fun getAppCompatActivity(context: Context?): AppCompatActivity? {
    var appCompatActivity = context as? AppCompatActivity
    if(appCompatActivity == null){
        appCompatActivity = (context as? ContextWrapper)?.baseContext as? AppCompatActivity
    }
    return appCompatActivity
}

/**
 * Same one-level unwrap as getAppCompatActivity, for SelnenorActivity.
 */
internal fun getSelnenorActivity(context: Context?): SelnenorActivity? {
    var activity = context as? SelnenorActivity
    if(activity == null){
        activity = (context as? ContextWrapper)?.baseContext as? SelnenorActivity
    }
    return activity
}


/**
 * The activity passed on may be null when none can be found for this context.
 */
internal fun Context.hideKeyboard(){
    LoadingDialog.hideKeyboard(ActivityFinder.findActivity(this))
}

/**
 * Returns without running the block when no activity is found, or when it is finishing or
 * destroyed. If the decor view is already attached, the block runs at once. Otherwise it is
 * deferred to the decor view's attach callback.
 */
fun Context.runWhenAttached(block: () -> Unit) {
    val activity = ActivityFinder.findActivity(this)
    if (activity == null || activity.isFinishing || activity.isDestroyed) return

    // A window that has no decor view yet also drops the block.
    val decorView = activity.window?.decorView ?: return
    if (decorView.isAttachedToWindow) {
        block()
    } else {
        decorView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                block()
            }

            override fun onViewDetachedFromWindow(v: View) {}
        })
    }
}


/**
 * The member getParcelableExtra of Intent takes precedence over this extension, so the call inside
 * goes to the deprecated platform method. The suppression only silences that warning.
 */
@Suppress("DEPRECATION")
fun <T : Parcelable> Intent.getParcelableExtra(name: String): T? {
    return getParcelableExtra<T>(name)
}

/**
 * Like getParcelableExtra above, this resolves to the deprecated platform
 * getParcelableArrayListExtra.
 */
@Suppress("DEPRECATION")
fun <T : Parcelable> Intent.getParcelableArrayListExtra(name: String): ArrayList<T>? {
    return getParcelableArrayListExtra<T>(name)
}
// 封装成扩展函数
fun Context.showConfirmDialog(
    @DrawableRes iconRes: Int,
    title: String,
    message: String,
    confirmText: String,
    onConfirmCallback: () -> Unit,
    onCancelCallback: () -> Unit
) {
    // Deferring through runWhenAttached keeps the sheet from being built against a window that is
    // not attached.
    runWhenAttached {
        buildConfirmDialog(iconRes, title, message, confirmText, onConfirmCallback, onCancelCallback)
    }
}

// 对话框构建
private fun Context.buildConfirmDialog(
    @DrawableRes iconRes: Int,
    title: String,
    message: String,
    confirmText: String,
    onConfirm: () -> Unit,
    onCancel: () -> Unit
) {
    // The confirm text and onConfirm are bound to the sheet's negative button, and onCancel to its
    // positive button. The dialog and which arguments are not used.
    ImageSheet.Builder(this)
        .setIconRes(iconRes)
        .setTitle(title)
        .setMessage(message)
        .setNegativeText(confirmText)
        .setNegativeListener { dialog, which ->
            onConfirm()
        }
        .setPositiveListener { dialog, which ->
            onCancel()
        }
        .build()
        .show()
}

/**
 * The title comes from R.string.shareTips and the message from the caller. The Dialog is returned
 * so the caller can dismiss it.
 */
internal fun Context.showShareTips(message: String): Dialog = PermissionUtil.showBottomTips(
    this,
    this.getString(R.string.shareTips),
    message
)

internal fun Context.closeActivity(){
    LoadingDialog.closeActivity(ActivityFinder.findActivity(this))
}

/** The qualified call form (ActivityUtils.closeActivity(ctx)) of the functions above. */
object ActivityUtils {
    fun getActivity(context: Context?): Activity? = ActivityFinder.findActivity(context)
    fun getAppCompatActivity(context: Context?): AppCompatActivity? = app.ext.getAppCompatActivity(context)
    fun getSelnenorActivity(context: Context?): SelnenorActivity? = app.ext.getSelnenorActivity(context)
    /**
     * A null context makes this a no-op, and so does closeActivity below.
     */
    fun hideKeyboard(context: Context?) { context?.hideKeyboard() }
    fun closeActivity(context: Context?) { context?.closeActivity() }
    fun runWhenAttached(context: Context, block: () -> Unit) = context.runWhenAttached(block)
    fun <T : Parcelable> getParcelableExtra(intent: Intent, name: String): T? = intent.getParcelableExtra<T>(name)
    fun <T : Parcelable> getParcelableExtraCompat(intent: Intent, name: String): T? = intent.getParcelableExtra<T>(name)
    fun <T : Parcelable> getParcelableArrayListExtra(intent: Intent, name: String): ArrayList<T>? =
        intent.getParcelableArrayListExtra<T>(name)
    fun showConfirmDialog(context: Context, @DrawableRes iconRes: Int, title: String, message: String, confirmText: String,
        onConfirmCallback: () -> Unit, onCancelCallback: () -> Unit) =
        context.showConfirmDialog(iconRes, title, message, confirmText, onConfirmCallback, onCancelCallback)
    fun showShareTips(context: Context, message: String): Dialog = context.showShareTips(message)
}
