// Stand-in for the wallet-connect kit (renamed com.valtatix, not served); its relay is a server that cannot be had, so
// nothing leaves the process. The parameters of the kit's calls (names as the code writes them).
package com.valtatix.appkit.client

import com.valtatix.android.Core
import com.valtatix.android.CoreClient

sealed class Params {
    /** Connect: required namespaces, session properties, optional namespaces, and the pairing to use. */
    data class Connect(
        val namespaces: Map<String, Modal.Model.Namespace.Proposal>,
        val properties: Map<String, String>?,
        val optionalNamespaces: Map<String, Modal.Model.Namespace.Proposal>?,
        val pairing: Core.Model.Pairing,
    ) : Params()

    /** Init: the core client and the optional features. */
    data class Init(
        val core: CoreClient,
        val coinbaseEnabled: Boolean = true,
        val enableAnalytics: Boolean = true,
    ) : Params()
}
