// Stand-in for the Giphy core SDK (not served): the renditions of a GIF.
package com.giphy.sdk.core.models.enums

enum class RenditionType { original, fixedWidth, fixedHeight, fixedWidthSmall, fixedWidthStill, downsizedMedium }
