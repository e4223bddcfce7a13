package app.network3

import android.app.Application
import com.calnotro.core.utils.util.Utils

/**
 * Calls Utils.getApp() on every read, so nothing is cached here.
 */
val application: Application
   get() = Utils.getApp()
