/*
 * Holds an x/y offset as floats, with ZERO as a shared no-shift value.
 */
package qr

data class QrOffset(val x: Float, val y: Float) {

    companion object {
        val ZERO = QrOffset(0f, 0f)
    }
}
