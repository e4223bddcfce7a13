// Stand-in for the Giphy UI SDK (not served): the format the picker loads images in.
package com.giphy.sdk.ui.drawables

enum class ImageFormat { WEBP, GIF }
