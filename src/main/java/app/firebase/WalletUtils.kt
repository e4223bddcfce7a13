/*
 * Builds wallet values that depend on the environment. The domain follows the fat, fat2 or default
 * environment, and the wallet name combines a dev prefix, the current time and the user id.
 */
package app.firebase

import app.config.ApiConfig
import app.user.UserManager
import app.util2.TimeUtils

object WalletUtils {

fun getWalletDomain(): String {
   // The fat check runs first, so if both fat checks were true the fat domain would win.
   if (ApiConfig.isFatEnv()) {
      return "fat.app-domain.example"
   } else if (ApiConfig.isFat2Env()) {
      return  "fat2.app-domain.example"
   }
   return "app-domain.example"
}

fun buildWalletName(): String {
   val userInfo = UserManager.currentUserInfo
   val prifex = if (ApiConfig.isDevEnv()) "d_" else ""
   // A user id of 0 or less is shown as Registration, giving for example "Smart Wallet <time>
   // Registration".
   return String.format(
      "%sSmart Wallet %s %s",
      prifex,
      TimeUtils.formatDate(System.currentTimeMillis(), "yyyy/MM/dd HH:mm:ss"),
      if (userInfo.userId > 0) userInfo.userId else "Registration"
   )
}

// Call forms used by the wallet clients.
fun getWalletDisplayName(): String = buildWalletName()
}
