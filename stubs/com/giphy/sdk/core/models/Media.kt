// Stand-in for the Giphy core SDK (not served): a GIF with its renditions.
package com.giphy.sdk.core.models

class Media(val id: String, val images: Images = Images())

class Images(
    val original: Image? = null,
    val fixedWidth: Image? = null,
    val fixedWidthStill: Image? = null,
    val downsizedMedium: Image? = null,
)

class Image(val gifUrl: String? = null)
