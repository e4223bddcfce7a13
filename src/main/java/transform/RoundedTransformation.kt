/*
 * Glide bitmap transformation that rounds corners by a fixed radius. Its disk cache key, equality
 * and hash are all built from the class id and the radius, so Glide reuses cached results only for
 * the same radius.
 */
package transform

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.nio.ByteBuffer
import java.security.MessageDigest

/** Glide transformation: rounds the bitmap's corners by [radius] px. */
class RoundedTransformation(private val radius: Int) : BitmapTransformation() {
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        TransformationUtils.roundedCorners(pool, toTransform, radius)

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID.toByteArray(CHARSET))
        // The radius is added as 4 big-endian bytes, so radius 8 adds 00 00 00 08, and different
        // radii give different disk cache keys.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array())
    }

    /**
     * Equality agrees with the cache key: any two instances with the same radius are
     * interchangeable for Glide.
     */
    override fun equals(other: Any?): Boolean = other is RoundedTransformation && other.radius == radius
    override fun hashCode(): Int = ID.hashCode() * 31 + radius

    private companion object {
        const val ID = "transform.RoundedTransformation"
    }
}
