package com.github.bririria.customqrgenerator

/**
 * All three parts share the same default, a_2.b_2; alpha defaults to 0.75.
 */
public data class QrHighlighting(
    val cornerEyes : a_2 = a_2.b_2,
    val versionEyes: a_2 = a_2.b_2,
    val timingLines: a_2 = a_2.b_2,
    val alpha : Float = 0.75f
)
