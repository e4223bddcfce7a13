// Stand-in for custom-qr-generator (not served): how the service parts of a code are highlighted.
package com.github.bririria.customqrgenerator

sealed class HighlightingType {
    object None : HighlightingType()

    object Default : HighlightingType()
}
