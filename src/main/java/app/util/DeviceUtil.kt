/*
 * Returns the default locale's region when it is non-empty, and otherwise the SIM country ISO from
 * TelephonyManager, falling back to "" if that lookup throws. A separate helper matches the device
 * manufacturer case-insensitively.
 */
package app.util

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import java.util.Locale

object DeviceUtil {

/**
 * 获取用户的国家：
 * 1. 优先取系统语言设置的地区,其次SIM卡
 */
fun getCountryCode(context: Context): String {
    // 系统语言设置的地区
    val localeCountry = Locale.getDefault().country
    if (localeCountry.isNotEmpty()) {
        return localeCountry
    }

    // 其次获取sim卡的国家
    try {
        val telManager = context
            .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val simCountry = telManager.simCountryIso
        return simCountry
    } catch (e: Throwable) {
        // 获取失败时返回空字符串
    }
    return ""
}

fun isHuawei(): Boolean {
    return Build.MANUFACTURER.equals("HUAWEI", ignoreCase = true)
}
}
