package imageloader

import android.widget.ImageView
import androidx.annotation.DrawableRes
import image.loadSized

/** The card image at [width]×[height] px, centre-cropped, with [placeholderRes] until it loads. */
fun ImageView.loadCard(url: String?, width: Int, height: Int, @DrawableRes placeholderRes: Int) =
    loadSized(url, width, height, placeholderRes, centerCrop = true)
