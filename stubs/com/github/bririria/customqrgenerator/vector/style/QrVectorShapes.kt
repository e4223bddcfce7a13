// Stand-in for custom-qr-generator (not served): the shapes of the vector QR code's modules and eyes. Each
// RoundCorners takes the corner radius as a fraction (0..0.5) of the shape's side.
package com.github.bririria.customqrgenerator.vector.style

sealed interface QrVectorPixelShape {
    val radius: Float

    object Default : QrVectorPixelShape {
        override val radius = 0f
    }

    data class RoundCorners(override val radius: Float) : QrVectorPixelShape
}

sealed interface QrVectorBallShape {
    val radius: Float

    object Default : QrVectorBallShape {
        override val radius = 0f
    }

    data class RoundCorners(override val radius: Float) : QrVectorBallShape
}

sealed interface QrVectorFrameShape {
    val radius: Float

    object Default : QrVectorFrameShape {
        override val radius = 0f
    }

    data class RoundCorners(override val radius: Float) : QrVectorFrameShape
}

sealed interface QrVectorLogoShape {
    object Default : QrVectorLogoShape

    object Circle : QrVectorLogoShape
}

sealed interface QrVectorLogoPadding {
    val value: Float

    /** Space around the logo, as a fraction of the logo's size, with the modules behind it cleared. */
    data class Natural(override val value: Float) : QrVectorLogoPadding

    object Empty : QrVectorLogoPadding {
        override val value = 0f
    }
}
