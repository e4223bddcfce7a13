// Stand-in for custom-qr-generator (not served): the options of a vector QR code and the
// createQrVectorOptions { } builder the code uses.
package com.github.bririria.customqrgenerator.vector

import android.graphics.Color
import android.graphics.drawable.Drawable
import com.github.bririria.customqrgenerator.QrErrorCorrectionLevel
import com.github.bririria.customqrgenerator.vector.style.QrVectorBallShape
import com.github.bririria.customqrgenerator.vector.style.QrVectorColor
import com.github.bririria.customqrgenerator.vector.style.QrVectorFrameShape
import com.github.bririria.customqrgenerator.vector.style.QrVectorLogoPadding
import com.github.bririria.customqrgenerator.vector.style.QrVectorLogoShape
import com.github.bririria.customqrgenerator.vector.style.QrVectorPixelShape

class QrVectorColors {
    var dark: QrVectorColor = QrVectorColor.Solid(Color.BLACK)
    var light: QrVectorColor? = null
    var ball: QrVectorColor? = null
    var frame: QrVectorColor? = null
}

class QrVectorShapes {
    var darkPixel: QrVectorPixelShape = QrVectorPixelShape.Default
    var ball: QrVectorBallShape = QrVectorBallShape.Default
    var frame: QrVectorFrameShape = QrVectorFrameShape.Default
}

class QrVectorLogo {
    var drawable: Drawable? = null
    /** The logo's side as a fraction of the code's side. */
    var size: Float = 0.25f
    var padding: QrVectorLogoPadding = QrVectorLogoPadding.Empty
    var shape: QrVectorLogoShape = QrVectorLogoShape.Default
}

class QrVectorBackground {
    var drawable: Drawable? = null
    var color: QrVectorColor = QrVectorColor.Solid(Color.WHITE)
}

class QrVectorOptions {
    /** Space around the code, as a fraction of the drawable's side. */
    var padding: Float = 0.125f
    var errorCorrectionLevel: QrErrorCorrectionLevel = QrErrorCorrectionLevel.Auto
    val colors = QrVectorColors()
    val shapes = QrVectorShapes()
    val logo = QrVectorLogo()
    val background = QrVectorBackground()

    fun colors(block: QrVectorColors.() -> Unit) = colors.block()

    fun shapes(block: QrVectorShapes.() -> Unit) = shapes.block()

    fun logo(block: QrVectorLogo.() -> Unit) = logo.block()

    fun background(block: QrVectorBackground.() -> Unit) = background.block()
}

fun createQrVectorOptions(block: QrVectorOptions.() -> Unit): QrVectorOptions = QrVectorOptions().apply(block)
