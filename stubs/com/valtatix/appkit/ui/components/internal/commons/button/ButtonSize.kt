// Stand-in for the wallet-connect kit (renamed com.valtatix, not served); its relay is a server that cannot be had, so
// nothing leaves the process. Button sizes of the kit's UI.
package com.valtatix.appkit.ui.components.internal.commons.button

enum class ButtonSize { M, S }
