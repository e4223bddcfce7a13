// Stand-in for the wallet-connect kit (renamed com.valtatix, not served); its relay is a server that cannot be had, so
// nothing leaves the process. The parameters of the kit's calls (names as the code writes them).
package com.valtatix.appkit.client

import com.valtatix.android.Core
import com.valtatix.android.CoreClient

sealed class h_2 {
    /** Connect: required namespaces, session properties, optional namespaces, and the pairing to use. */
    data class b_2(
        val namespaces: Map<String, Modal.Model.l_2.a_2>,
        val properties: Map<String, String>?,
        val optionalNamespaces: Map<String, Modal.Model.l_2.a_2>?,
        val pairing: Core.Model.Pairing,
    ) : h_2()

    /** Init: the core client and the optional features. */
    data class c_2(
        val core: CoreClient,
        val coinbaseEnabled: Boolean = true,
        val enableAnalytics: Boolean = true,
    ) : h_2()
}
