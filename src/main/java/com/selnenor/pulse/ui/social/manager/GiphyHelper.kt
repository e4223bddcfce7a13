/*
 * Opens the GIPHY picker dialog, turns the chosen media item into a GIF URL and a still-cover URL
 * for the caller, and tests whether a URL's host contains "giphy".
 */
package com.selnenor.pulse.ui.social.manager

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.ui.GPHContentType
import com.giphy.sdk.ui.GPHSettings
import com.giphy.sdk.ui.drawables.ImageFormat
import com.giphy.sdk.ui.themes.GPHTheme
import com.giphy.sdk.ui.views.GiphyDialogFragment

object GiphyHelper {

    class GifSelectListener(
        private val onGifSelect: (String, String) -> Unit
    ) : GiphyDialogFragment.GifSelectionListener {

        override fun onGifSelected(media: Media, text: String?, selectedContentType: GPHContentType) {
            // Prefers the fixed-width rendition, then downsized medium, then original; if none has
            // a URL the caller gets an empty string.
            val gifUrl = media.images.fixedWidth?.gifUrl
                ?: media.images.downsizedMedium?.gifUrl
                ?: media.images.original?.gifUrl ?: ""
            val coverUrl = media.images.fixedWidthStill?.gifUrl ?: ""
            onGifSelect(gifUrl, coverUrl)
        }

        /**
         * Dismissal is ignored, so the caller hears nothing when the dialog closes without a pick.
         */
        override fun onDismissed(selectedContentType: GPHContentType) {

        }
    }

    fun showGiphyPicker(activity: AppCompatActivity, tag: String, onGifSelect: ((String, String) -> Unit)) {
        val settings = GPHSettings().apply {
            selectedContentType = GPHContentType.gif
            theme = GPHTheme.Dark
            imageFormat = ImageFormat.GIF
            // These content types appear as the picker's tabs, with GIF selected first.
            mediaTypeConfig = arrayOf(
                GPHContentType.recents,
                GPHContentType.gif,
                GPHContentType.sticker,
                GPHContentType.text,
                GPHContentType.emoji
            )
        }

        GiphyDialogFragment.newInstance(settings, "YOUR_GIPHY_API_KEY").apply {
            gifSelectionListener = GifSelectListener(onGifSelect)
        }.show(activity.supportFragmentManager, tag)
    }

    fun isGiphyUrl(url: String): Boolean {
        val host = Uri.parse(url)?.host
        // A string that parses without a host, such as a bare path, gives a null host and returns
        // false.
        return host?.contains("giphy") == true
    }
}
