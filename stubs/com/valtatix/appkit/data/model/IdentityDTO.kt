// Stand-in for the wallet-connect kit (renamed com.valtatix, not served); its relay is a server that cannot be had, so
// nothing leaves the process. An account's identity as the kit's RPC returns it (getters named as the
// code calls them).
package com.valtatix.appkit.data.model

class IdentityDTO(
    @get:JvmName("b") val name: String?,
    @get:JvmName("a") val avatar: String?,
)
