/*
 * Maps one QrCodeMatrix to another and reports a scale factor; Identity returns the matrix
 * unchanged with a scale of 1.
 */
package qr

import com.github.bririria.customqrgenerator.encoder.QrCodeMatrix

interface QrMatrixTransform {

    val scale: Float

    fun apply(matrix: QrCodeMatrix): QrCodeMatrix

    object Identity : QrMatrixTransform {
        override val scale = SCALE

        override fun apply(matrix: QrCodeMatrix): QrCodeMatrix = matrix

        private const val SCALE = 1f
    }
}
