package imageload

import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions

object ImageOptions {
    /** The app's default Glide options: RGB_565 decoding, as the other image helpers use. */
    @JvmStatic
    fun defaultOptions(): RequestOptions = RequestOptions().format(DecodeFormat.PREFER_RGB_565)
}
