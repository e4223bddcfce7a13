/*
 * Converts between byte arrays and Base58 text by treating the bytes as one unsigned big integer
 * written in base 58. Each leading zero byte is kept as a leading '1' character.
 */
package com.selnenor.pulse.common.util

import java.math.BigInteger
import java.util.Arrays

object Base58 {

  private val ALPHABET = "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz".toCharArray()
  private val BASE = ALPHABET.size
  /**
   * Maps a character code below 128 to its digit value, or to -1 when the character is not in the
   * alphabet. Decode rejects both -1 and codes of 128 or more.
   */
  private val INDEX_MAP = IntArray(128).apply {
    fill(-1)//初始化所有值都为 -1
    for (i in ALPHABET.indices) {
      this[ALPHABET[i].code] = i
    }
  }

  /**
   *将字符串重新编码为字节数组
   */
  @JvmStatic
  fun decode(input: String?): ByteArray {
    if (input.isNullOrEmpty()) {
      return ByteArray(0)
    }

    var bi = BigInteger.ZERO
    for (c in input.toCharArray()) {
      // Check if c is a valid character
      if (c.code >= INDEX_MAP.size || INDEX_MAP[c.code] == -1) {
        throw IllegalArgumentException("Invalid Base58 character: $c")
      }
      // Accumulates digits most significant first, so "21" gives 1*58 + 0 = 58.
      bi = bi.multiply(BigInteger.valueOf(BASE.toLong())).add(BigInteger.valueOf(INDEX_MAP[c.code].toLong()))
    }

    // Remove leading zero byte from the result if present
    val bytes = bi.toByteArray()
    // toByteArray prepends a 0x00 sign byte when the top bit is set and returns [0] for zero.
    // Stripping that byte leaves the magnitude, so input "11" is empty here and gets its two zero
    // bytes back below.
    val leadingZeroBytesCount = if (bytes[0] == 0.toByte()) 1 else 0
    val bytesWithoutLeadingZero = if (leadingZeroBytesCount == 1) {
      bytes.copyOfRange(1, bytes.size)
    } else {
      bytes
    }

    // Add leading zeros for each leading '1' in the input
    var leadingZerosCount = 0
    for (c in input.toCharArray()) {
      if (c == ALPHABET[0]) {
        leadingZerosCount++
      } else {
        break
      }
    }

    val finalBytes = ByteArray(leadingZerosCount + bytesWithoutLeadingZero.size)
    System.arraycopy(bytesWithoutLeadingZero, 0, finalBytes, leadingZerosCount, bytesWithoutLeadingZero.size)

    return finalBytes
  }

  /**
   * 将字节数组编码为 Base58 字符串
   */
  @JvmStatic
  fun encode(input: ByteArray?): String {
    if (input == null || input.isEmpty()) {
      return ""
    }

    // Signum 1 reads the bytes as unsigned. For example, [0, 58] yields "21" from the loop and
    // "121" once the leading zero byte is restored.
    var bi = BigInteger(1, input)
    val encoded = StringBuilder()

    while (bi > BigInteger.ZERO) {
      val dr = bi.divideAndRemainder(BigInteger.valueOf(BASE.toLong()))
      val index = dr[1].toInt()
      encoded.insert(0, ALPHABET[index])
      bi = dr[0]
    }

    // Add leading zeros for each leading zero byte in the input
    for (b in input) {
      if (b == 0.toByte()) {
        encoded.insert(0, ALPHABET[0])
      } else {
        break
      }
    }

    return encoded.toString()
  }
}
