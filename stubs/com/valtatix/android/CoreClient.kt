// Stand-in for the wallet-connect kit (renamed com.valtatix, not served); its relay is a server that cannot be had, so
// nothing leaves the process. initialize() checks and keeps the app's metadata and relay URL; a pairing is
// a fresh random topic and key, given as the wc: URI that a wallet would open.
package com.valtatix.android

import android.app.Application
import com.valtatix.android.relay.ConnectionType
import java.security.SecureRandom

object CoreClient {
    /** Receives core events (pairings); the kit reports none here. */
    interface CoreDelegate

    private val random = SecureRandom()

    @Volatile
    internal var metaData: Core.Model.AppMetaData? = null
        private set

    fun initialize(
        metaData: Core.Model.AppMetaData,
        relayServerUrl: String,
        connectionType: ConnectionType = ConnectionType.AUTOMATIC,
        application: Application,
        onError: (Core.Model.Error) -> Unit,
    ) {
        if (!relayServerUrl.startsWith("wss://") && !relayServerUrl.startsWith("ws://")) {
            onError(Core.Model.Error(IllegalArgumentException("Invalid relay server URL: $relayServerUrl")))
            return
        }
        this.metaData = metaData
    }

    internal fun randomHex(bytes: Int): String =
        ByteArray(bytes).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }

    object Pairing {
        fun create(onError: (Core.Model.Error) -> Unit): Core.Model.Pairing? {
            if (metaData == null) {
                onError(Core.Model.Error(IllegalStateException("CoreClient is not initialized")))
                return null
            }
            val topic = randomHex(32)
            return Core.Model.Pairing(topic, "wc:$topic@2?relay-protocol=irn&symKey=${randomHex(32)}")
        }
    }
}
