// Stand-in for custom-qr-generator (not served): the module matrix of a QR code, made by zxing's encoder.
package com.github.bririria.customqrgenerator.encoder

import com.github.bririria.customqrgenerator.QrErrorCorrectionLevel
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.encoder.Encoder

class QrCodeMatrix(val size: Int) {
    enum class PixelType { DarkPixel, LightPixel, Logo }

    private val types = Array(size * size) { PixelType.LightPixel }

    operator fun get(i: Int, j: Int): PixelType = types[i + j * size]

    operator fun set(i: Int, j: Int, type: PixelType) {
        types[i + j * size] = type
    }

    companion object {
        fun encode(text: String, level: QrErrorCorrectionLevel): QrCodeMatrix {
            val code = Encoder.encode(text, level.lvl, mapOf(EncodeHintType.CHARACTER_SET to "UTF-8"))
            val m = code.matrix
            return QrCodeMatrix(m.width).apply {
                for (i in 0 until m.width) for (j in 0 until m.height) {
                    if (m.get(i, j).toInt() == 1) this[i, j] = PixelType.DarkPixel
                }
            }
        }
    }
}
