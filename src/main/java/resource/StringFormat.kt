package resource

import android.view.View
import androidx.annotation.StringRes

/** The string [id] of this view's context, formatted with [args]. */
fun View.getStringFormattedString(@StringRes id: Int, vararg args: Any?): String = context.getString(id, *args)
