package app.gif

import com.giphy.sdk.core.models.enums.RenditionType
import com.giphy.sdk.ui.drawables.GifStepAction

/** A rendition to load and the action to take once it is loaded. */
class RenditionStep(
    val type: RenditionType,
    private val skipLoad: Boolean,
    val actionIfLoaded: GifStepAction,
)
