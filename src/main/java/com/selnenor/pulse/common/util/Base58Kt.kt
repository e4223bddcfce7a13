/*
 * Extension-function shortcuts that delegate to Base58.decode and Base58.encode.
 */
package com.selnenor.pulse.common.util

/**
 *将字符串重新编码为字节数组
 */
fun String.decodeBase58(): ByteArray {
  return Base58.decode(this)
}

/**
 * 将字节数组编码为 Base58 字符串
 */
fun ByteArray.encodeBase58(): String {
  return Base58.encode(this)
}
