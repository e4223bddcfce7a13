package com.github.bririria.customqrgenerator

/**
 * All three parts share the same default, HighlightingType.Default; alpha defaults to 0.75.
 */
public data class QrHighlighting(
    val cornerEyes : HighlightingType = HighlightingType.Default,
    val versionEyes: HighlightingType = HighlightingType.Default,
    val timingLines: HighlightingType = HighlightingType.Default,
    val alpha : Float = 0.75f
)
