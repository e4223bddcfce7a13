/*
 * Works out how far content must be pushed down to clear a notch or the status bar. getNotchHeight
 * branches on Build.MANUFACTURER first and uses vendor checks made through reflection or system
 * features. Only devices from other makers fall through to the platform display cutout.
 * getStatusBarHeight caches its result in the object's two fields under a lock, shared by every
 * caller. applyNotchPadding adds the notch height to a view's top padding, or the status bar
 * height when no notch is found.
 */
package ui.helper

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.View
import androidx.annotation.RequiresApi
import com.calnotro.common.util.ktx.dpToPx
import com.calnotro.core.utils.util.error
import com.calnotro.core.utils.util.info

object NotchUtils {
    private var statusBarHeight = 50
    private var statusBarHeightLoaded = false

    fun getNotchHeight(context: Activity): Int {
        // Stays 0 when a listed maker's own check fails. Those makers never reach the cutout
        // branch, because when stops at the first manufacturer match.
        var notchHeight = 0

        when {
            Build.MANUFACTURER.equals("HUAWEI", ignoreCase = true) -> {
                if (context.hasHuaweiNotch()) {
                    val ret = context.getHwNotchSize()

                    // Index 1 of the Huawei size array is taken as the height; a shorter array
                    // leaves the height at 0.
                    if (ret.size > 1) {
                        notchHeight = ret[1]
                    }
                }
            }
            Build.MANUFACTURER.equals("OPPO", ignoreCase = true) -> {
                if (context.hasOppoNotch()) {
                    // A non-positive status bar height falls back to 27 dp converted to pixels.
                    notchHeight = getStatusBarHeight(context).takeIf { it > 0 }
                        ?: 27f.dpToPx()
                }
            }
            Build.MANUFACTURER.equals("VIVO", ignoreCase = true) -> {
                if (context.hasVivoNotch()) {
                    notchHeight = getStatusBarHeight(context).takeIf { it > 0 }
                        ?: 27f.dpToPx()
                }
            }
            Build.MANUFACTURER.equals("XIAOMI", ignoreCase = true) -> {
                if (context.hasXiaomiNotch()) {
                    notchHeight = getStatusBarHeight(context)
                }
            }
            Build.MANUFACTURER.equals("ONEPLUS", ignoreCase = true) -> {
                if (isOnePlusNotchModel) {
                    notchHeight = getStatusBarHeight(context)
                }
            }
            context.hasDisplayCutout() -> {
                notchHeight = context.getSafeInsetTop()
            }
        }
        return notchHeight
    }

    /**
     * 获取华为手机刘海高度和宽度
     */
    @SuppressLint("PrivateApi")
    private fun Context.getHwNotchSize(): IntArray {
        // Returned as {0, 0} when the reflective call fails.
        var ret = intArrayOf(0, 0)

        kotlin.runCatching {
            // The inner block logs known reflection failures, including a failed IntArray cast.
            // Anything that is not an Exception is rethrown and then swallowed by the outer block,
            // so the caller still gets an array.
            kotlin.runCatching {
                val cl = classLoader

                val hwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil")
                val get = hwNotchSizeUtil.getMethod("getNotchSize")
                ret = get.invoke(hwNotchSizeUtil) as IntArray

            }.onFailure {
                val tag = "ScreenMatchUtils"
                when(it) {
                    is ClassNotFoundException -> {
                        error(tag, "getNotchSize ClassNotFoundException")
                    }

                    is NoSuchMethodException -> {
                        error(tag, "getNotchSize NoSuchMethodException")
                    }

                    is Exception -> {
                        error(tag, "getNotchSize Exception")
                    }

                    else -> throw it
                }
            }
        }.onFailure {
            // ignored
        }
        return ret
    }


    @RequiresApi(Build.VERSION_CODES.P)
    private fun Activity.getSafeInsetTop(): Int {
        // Checks the version at runtime despite the annotation, returning 0 below API 28. A
        // missing decor view, insets or cutout also gives 0.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return 0
        }
        val displayCutout = window.decorView?.rootWindowInsets?.displayCutout
        return displayCutout?.safeInsetTop ?: 0
    }

    @Synchronized
    fun getStatusBarHeight(context: Context): Int {
        // Until a positive resource id is found, each call retries the lookup. The reflection
        // fallback below runs only if statusBarHeight is negative, so with no resource id the
        // initial 50 is returned.
        if (!statusBarHeightLoaded) {
            // We only need to load it once for app life cycle
            val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            if (id > 0) {
                statusBarHeight = context.resources.getDimensionPixelSize(id)
                // Only a successful resource lookup sets the loaded flag; after that, calls return
                // the cached value directly.
                statusBarHeightLoaded = true
                info("ScreenMatchUtils", "Get status bar height $statusBarHeight")
            }

            if (statusBarHeight < 0) {
                try {
                    val aClass = Class.forName("com.android.internal.R\$dimen")
                    val obj = aClass.newInstance()
                    val field = aClass.getField("status_bar_height")
                    val x = Integer.parseInt(field[obj].toString())

                    statusBarHeight = context.resources.getDimensionPixelSize(x)
                } catch (ignored: Exception) {
                    // A reflection failure stores 0 but leaves the flag unset, so the next call
                    // tries again.
                    statusBarHeight = 0
                }
            }
        }

        return statusBarHeight
    }

    private val isOnePlusNotchModel: Boolean
        get() {
            val model = Build.MODEL
            // Matches substrings of Build.MODEL against a fixed list; any other model returns
            // false.
            return (model.contains("ONEPLUS A6000") || model.contains("ONEPLUS A6010")
                    || model.contains("GM1900") || model.contains("HD1900")
                    || model.contains("KB2000") || model.contains("IN2010")
                    || model.contains("IN2020"))
        }

    private fun Context.hasOppoNotch(): Boolean {
        return this.packageManager.hasSystemFeature("com.oppo.feature.screen.heteromorphism")
    }


    @TargetApi(Build.VERSION_CODES.P)
    private fun Activity.hasDisplayCutout(): Boolean {
        if (Build.VERSION.SDK_INT >= 28) {
            // True only on API 28 and above when the cutout has at least one bounding rect.
            // rootWindowInsets is null while the decor view is unattached, which gives false.
            return !window.decorView?.rootWindowInsets?.displayCutout?.boundingRects.isNullOrEmpty()
        }
        return false
    }

    @SuppressLint("PrivateApi")
    private fun Context.hasVivoNotch(): Boolean {
        // Repeats the maker check, so the result is false on other devices. It is true if either
        // of the two feature flags is reported as supported; any reflection failure gives false.
        return if (Build.MANUFACTURER.equals("VIVO", ignoreCase = true)) {
            try {
                classLoader.loadClass("android.util.FtFeature")?.let {
                    val get = it.getMethod("isFeatureSupport", Int::class.java)
                    (get.invoke(it, 0x00000020) as Boolean) || (get.invoke(it, 0x00000008) as Boolean)
                } ?: false
            } catch (ignored: Exception) {
                false
            }
        } else {
            false
        }
    }

    @SuppressLint("PrivateApi")
    private fun Context.hasXiaomiNotch(): Boolean {
        return if (Build.MANUFACTURER.equals("XIAOMI", ignoreCase = true)) {
            try {
                val cl = classLoader
                // Reads ro.miui.notch through the hidden SystemProperties.getInt with a default of
                // 0; only the value 1 counts as a notch.
                val spClz = cl.loadClass("android.os.SystemProperties")
                val get = spClz.getMethod("getInt", String::class.java, Int::class.java)
                (get.invoke(spClz, "ro.miui.notch", 0) as Int) == 1
            } catch (ignored: java.lang.Exception) {
                false
            }
        } else {
            false
        }
    }

    @SuppressLint("PrivateApi")
    private fun Context.hasHuaweiNotch(): Boolean {
        return if (Build.MANUFACTURER.equals("HUAWEI", ignoreCase = true)) {
            try {
                // Calls the static hasNotchInScreen through reflection; any failure, including a
                // failed Boolean cast, gives false.
                classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil")?.let {
                    val get =
                        it.getMethod("hasNotchInScreen")
                    (get.invoke(it) as Boolean)
                } ?: false
            } catch (ignored: Exception) {
                false
            }
        } else false
    }

    fun applyNotchPadding(activity: Activity, contentView: View?) {
        if (contentView == null) return

        // A positive notch height is added to the existing top padding; 0 uses the status bar
        // height instead. For example, padding 10 with a notch of 80 gives 90. Each call adds
        // again, so calling it twice on one view adds the height twice.
        getNotchHeight(activity)
            .takeIf { it > 0 }
            ?.let {
                // 有刘海需要额外加刘海部分
                contentView.setPadding(
                    contentView.paddingLeft,
                    contentView.paddingTop + it,
                    contentView.paddingRight,
                    contentView.paddingBottom
                )
            }
            ?: contentView.setPadding(
                contentView.paddingLeft,
                contentView.paddingTop + getStatusBarHeight(activity),
                contentView.paddingRight,
                contentView.paddingBottom
            )
    }


}
