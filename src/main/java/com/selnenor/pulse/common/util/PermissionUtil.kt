package com.selnenor.pulse.common.util

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.provider.Settings
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog

/** What to do when a runtime permission was refused. */
object PermissionUtil {

    /** Opens the app's page in the system settings, where the permission can be granted. */
    @JvmStatic
    fun openPermissionSettings(context: Context?) {
        context ?: return
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (ignored: Exception) {
        }
    }

    /** A refused permission sends the user to the settings page. */
    @JvmStatic
    fun onPermissionDenied(context: Context?) = openPermissionSettings(context)

    /** Shows a bottom sheet with a title and a message; the sheet is returned. */
    @JvmStatic
    fun showBottomTips(context: Context, title: CharSequence?, message: CharSequence?): Dialog {
        val pad = (20 * context.resources.displayMetrics.density).toInt()
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
            addView(TextView(context).apply {
                text = title
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                setTypeface(typeface, Typeface.BOLD)
            })
            addView(TextView(context).apply {
                text = message
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                setPadding(0, pad / 2, 0, 0)
            })
        }
        return BottomSheetDialog(context).apply {
            setContentView(content)
            show()
        }
    }
}
