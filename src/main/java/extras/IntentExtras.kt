package extras

import android.content.Intent
import android.os.Build
import android.os.Parcelable
import constants.TabKeys

object IntentExtras {
    /** The tab a "main" deep link selects; the main screen reads it as its tab index. */
    const val EXTRA_SELECT_BY = TabKeys.TAB_INDEX
}

@Suppress("DEPRECATION")
inline fun <reified T : Parcelable> Intent.getParcelableData(key: String): T? =
    if (Build.VERSION.SDK_INT >= 33) getParcelableExtra(key, T::class.java) else getParcelableExtra(key) as? T
