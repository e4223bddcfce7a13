// Stand-in for the wallet-connect kit (renamed com.valtatix, not served); its relay is a server that cannot be had, so
// nothing leaves the process. An account's identity as the kit's RPC returns it.
package com.valtatix.appkit.data.model

class IdentityDTO(
    val name: String?,
    val avatar: String?,
)
