// Stand-in for custom-qr-generator (renamed com.github.bririria.customqrgenerator, not served): what a QR
// code encodes.
package com.github.bririria.customqrgenerator

sealed interface QrData {
    fun encode(): String

    data class Text(val value: String) : QrData {
        override fun encode(): String = value
    }

    data class Url(val url: String) : QrData {
        override fun encode(): String = url
    }
}
