/*
 * Holds fixed, ordered lists of RenditionStep values, each ending in a step whose action is
 * TERMINATE. The two-step lists load fixedWidth with NEXT before the final rendition. The shared
 * lists are built once, when the object is first used, while stepsFor builds a new two-step list
 * on every call for any target.
 */
package app.gif

import com.giphy.sdk.core.models.enums.RenditionType
import com.giphy.sdk.ui.drawables.GifStepAction

object StepRules {
    val FIXED_WIDTH_STEPS: ArrayList<RenditionStep> = arrayListOf(
        RenditionStep(RenditionType.fixedWidth, false, GifStepAction.TERMINATE),
    )
    private val FIXED_HEIGHT_STEPS: ArrayList<RenditionStep> = arrayListOf(
        RenditionStep(RenditionType.fixedHeight, false, GifStepAction.TERMINATE),
    )
    /**
     * Same two steps that stepsFor(RenditionType.original) returns.
     */
    private val ORIGINAL_STEPS: ArrayList<RenditionStep> = arrayListOf(
        RenditionStep(RenditionType.fixedWidth, false, GifStepAction.NEXT),
        RenditionStep(RenditionType.original, false, GifStepAction.TERMINATE),
    )
    val FIXED_WIDTH_SMALL_STEPS: ArrayList<RenditionStep> = arrayListOf(
        RenditionStep(RenditionType.fixedWidthSmall, false, GifStepAction.TERMINATE),
    )

    /**
     * Build a step list that loads fixedWidth first and then
     * finishes on [targetRendition].
     */
    fun stepsFor(targetRendition: RenditionType): List<RenditionStep> = arrayListOf(
        RenditionStep(RenditionType.fixedWidth, false, GifStepAction.NEXT),
        RenditionStep(targetRendition, false, GifStepAction.TERMINATE),
    )
}
