package image

import android.graphics.Bitmap
import com.bumptech.glide.request.FutureTarget

/** A bitmap load submitted to Glide; get() blocks until the bitmap is decoded. */
typealias BitmapFuture = FutureTarget<Bitmap>
