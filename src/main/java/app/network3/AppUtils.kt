/*
 * Exposes the current Application from the Utils helper as a static call.
 */
package app.network3

import android.app.Application
import com.calnotro.core.utils.util.Utils

object AppUtils {
   @JvmStatic
   fun getApplication(): Application = Utils.getApp()
}
