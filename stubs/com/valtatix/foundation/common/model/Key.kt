// Stand-in for the wallet-connect kit (renamed com.valtatix, not served); its relay is a server that cannot be had, so
// nothing leaves the process. A key given as hex.
package com.valtatix.foundation.common.model

interface Key {
    val keyAsHex: String
}
