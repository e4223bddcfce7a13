// Stand-in for custom-qr-generator (not served): a colour of the vector QR code.
package com.github.bririria.customqrgenerator.vector.style

import androidx.annotation.ColorInt

sealed interface QrVectorColor {
    data class Solid(@ColorInt val color: Int) : QrVectorColor
}
