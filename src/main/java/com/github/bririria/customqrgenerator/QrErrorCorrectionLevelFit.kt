/*
 * Turns Auto into a concrete level: any other level passes through, non-obstruction mode gives
 * Low, a center weight above 0.3 gives High, and lighter weights give MediumHigh or Medium only
 * while lvl is below Q or M, otherwise Auto.
 */
package com.github.bririria.customqrgenerator

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

public fun QrErrorCorrectionLevel.fit(
    obstructionMode : Boolean, centerWeight : Float
) : QrErrorCorrectionLevel {

    if (this != QrErrorCorrectionLevel.Auto)
        return this

    if (!obstructionMode)
        return QrErrorCorrectionLevel.Low

    return when {

        centerWeight > 0.3 -> QrErrorCorrectionLevel.High

        centerWeight in 0.2 .. 0.3 && lvl < ErrorCorrectionLevel.Q ->
            QrErrorCorrectionLevel.MediumHigh

        centerWeight > 0.05f && lvl < ErrorCorrectionLevel.M ->
            QrErrorCorrectionLevel.Medium

        else -> this
    }
}
