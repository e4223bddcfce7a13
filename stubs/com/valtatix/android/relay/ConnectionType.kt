// Stand-in for the wallet-connect kit (renamed com.valtatix, not served); its relay is a server that cannot be had, so
// nothing leaves the process. How the relay connection is opened.
package com.valtatix.android.relay

enum class ConnectionType { AUTOMATIC, MANUAL }
