/*
 * Records which of the eight surrounding positions are set, each false by default; DEFAULT is a
 * shared all-false instance.
 */
package qr

data class Neighbors(
    val topLeft: Boolean = false,
    val topRight: Boolean = false,
    val left: Boolean = false,
    val top: Boolean = false,
    val right: Boolean = false,
    val bottomLeft: Boolean = false,
    val bottom: Boolean = false,
    val bottomRight: Boolean = false,
) {

    companion object {

        val DEFAULT = Neighbors()
    }
}
