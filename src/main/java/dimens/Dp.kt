package dimens

import android.content.res.Resources

/** dp to whole pixels with the system density. */
val Float.dp: Int get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
