package app.wallet.popup

import app.codec.Hex

object WalletCodec {

    /** Signature bytes as the server takes them: lowercase hex with a 0x prefix. */
    fun encode(bytes: ByteArray): String = "0x" + Hex.encode(bytes)
}
