// Stand-in for the wallet-connect kit (renamed com.valtatix, not served); its relay is a server that cannot be had, so
// nothing leaves the process. The tabs of the wallet list: mobile apps or web wallets.
package com.valtatix.appkit.ui.components.internal.commons.switch_

enum class PlatformTab { MOBILE, WEB }
