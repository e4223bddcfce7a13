// Stand-in for the Giphy UI SDK (not served): picker settings.
package com.giphy.sdk.ui

import com.giphy.sdk.ui.drawables.ImageFormat
import com.giphy.sdk.ui.themes.GPHTheme

class GPHSettings {
    var selectedContentType: GPHContentType = GPHContentType.gif
    var theme: GPHTheme = GPHTheme.Automatic
    var imageFormat: ImageFormat = ImageFormat.WEBP
    var mediaTypeConfig: Array<GPHContentType> = arrayOf(GPHContentType.gif, GPHContentType.sticker, GPHContentType.text, GPHContentType.emoji)
}
