// Stand-in for the Giphy UI SDK (not served): what a rendition-loading step does once its image has loaded.
package com.giphy.sdk.ui.drawables

enum class GifStepAction { NEXT, TERMINATE }
