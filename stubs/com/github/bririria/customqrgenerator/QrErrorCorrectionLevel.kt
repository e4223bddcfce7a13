// Stand-in for custom-qr-generator (not served): error correction levels, over zxing's.
package com.github.bririria.customqrgenerator

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

enum class QrErrorCorrectionLevel(val lvl: ErrorCorrectionLevel) {
    /** Chosen from the options: Low without a logo, higher the more a logo covers. */
    Auto(ErrorCorrectionLevel.L),
    Low(ErrorCorrectionLevel.L),
    Medium(ErrorCorrectionLevel.M),
    MediumHigh(ErrorCorrectionLevel.Q),
    High(ErrorCorrectionLevel.H),
}
