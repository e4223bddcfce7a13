// Stand-in for the wallet-connect kit (renamed com.valtatix, not served): the mobile/web switch above its wallet
// list, in the compiled call form (explicit composer) the app's composable singletons use. The kit's UI is not
// here, so the row emits an empty group; the selected tab and the change callback are kept by the caller.
package com.valtatix.appkit.ui.components.internal.commons.switch_

import androidx.compose.runtime.Composer

fun PlatformTabRow(
    selectedTab: PlatformTab,
    onTabChange: (PlatformTab) -> Unit,
    composer: Composer,
    changed: Int,
) {
    composer.startReplaceGroup(PLATFORM_TAB_ROW_KEY + selectedTab.ordinal)
    composer.endReplaceGroup()
}

private const val PLATFORM_TAB_ROW_KEY = 0x50544152
