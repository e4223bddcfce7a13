package encoding

import hex.HexUtils

/** Lower-case hex of these bytes, without a "0x" prefix. */
fun ByteArray.HexEncoder(): String = HexUtils.toHex(this, false)
