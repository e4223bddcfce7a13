/*
 * Loads remote images into ImageViews with Glide, using -1 as the sentinel for no placeholder or
 * error resource. load2 always crops the image to a circle and handles failure itself.
 * loadWithOptions can round the corners and leaves placeholder and error display to Glide.
 */
package com.selnenor.pulse.common.util

import android.content.Context
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.Target
import app.util2.dpToPx
import com.bumptech.glide.request.RequestListener

object GlideImageLoader {
  @JvmOverloads
  @JvmStatic
  fun load2(context: Context?, iv: ImageView, imageUrl: String?, @DrawableRes placeholderRes:
  Int =
    -1) {
    // A null or empty URL starts no request and only shows the placeholder, if one is given.
    if (TextUtils.isEmpty(imageUrl)) {
      if (placeholderRes != -1) {
        iv.setImageResource(placeholderRes)
      }
      return
    }
    // A null context falls back to the view's own context.
    var requestBuilder = Glide.with(context ?: iv.context)
      .load(imageUrl)
    if (placeholderRes != -1) {
      requestBuilder = requestBuilder.placeholder(placeholderRes)
    }
    requestBuilder.dontAnimate()
      .listener(object : RequestListener<Drawable> {
        override fun onLoadFailed(
          e: GlideException?, model: Any?, target: Target<Drawable>,
          isFirstResource: Boolean
        ): Boolean {
          // Returning true tells Glide the failure is handled, so the placeholder set here is what
          // stays on screen.
          if (placeholderRes != -1) {
            iv.setImageResource(placeholderRes)
          }
          return true
        }

        override fun onResourceReady(
          resource: Drawable,
          model: Any,
          target: Target<Drawable>,
          dataSource: DataSource,
          isFirstResource: Boolean
        ): Boolean {
          // Returning false lets Glide deliver the drawable to the view as usual.
          return false
        }

      })
      .transform(CircleCrop())
      .into(iv)
  }

  @JvmOverloads
  @JvmStatic
  fun loadWithOptions(
    iv: ImageView,
    imageUrl: String?,
    radiusDp: Int = 0,
    @DrawableRes placeholderRes: Int = -1,
    @DrawableRes errorResId: Int = -1
  ) {
    var requestBuilder = Glide.with(iv)
      .load(imageUrl)
    if (placeholderRes != -1) {
      requestBuilder = requestBuilder.placeholder(placeholderRes)
    }
    if (errorResId != -1) {
      requestBuilder = requestBuilder.error(errorResId)
    }
    requestBuilder
      .dontAnimate()
      .let {
        // dpToPx converts the radius to pixels. A radius of zero or less skips the transform.
        if (radiusDp > 0) {
          it.transform(RoundedCorners(radiusDp.dpToPx))
        } else it
      }
      .into(iv)
  }
}
