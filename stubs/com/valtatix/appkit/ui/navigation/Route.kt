// Stand-in for the wallet-connect kit (renamed com.valtatix, not served); its relay is a server that cannot be had, so
// nothing leaves the process. The routes of the kit's screens; addTitleArg() adds the optional title argument every
// route takes.
package com.valtatix.appkit.ui.navigation

enum class Route(val path: String) {
    CHAIN_SWITCH_REDIRECT("chain_switch_redirect"),
}

fun addTitleArg(): String = "?title={title}"
