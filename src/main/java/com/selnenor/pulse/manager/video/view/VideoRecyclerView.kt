/*
 * A RecyclerView that passes its own visibility changes, a caller-set visibility flag, a mask
 * height and release calls to a ScrollVisibilityHelper, which maps item views through
 * findVideoView.
 */
package com.selnenor.pulse.manager.video.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.scroll.ScrollVisibilityHelper

class VideoRecyclerView(
    context: Context,
    attrs: AttributeSet?
) : RecyclerView(context, attrs) {

    // Maps an item view to the view that actually holds the video; identity by default.
    var findVideoView: (View) -> View = { it }
    /**
     * The mapper reads findVideoView on every call, so assigning a new lambda later still takes
     * effect.
     */
    private val videoHelper = ScrollVisibilityHelper(this).also {
        it.viewMapper = { findVideo(it) }
    }

    /**
     * Only the new visibility value reaches the helper; which view changed is not passed on.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        videoHelper.onVisibilityChanged(visibility)
    }

    fun setVideoVisible(visible: Boolean) {
        videoHelper.userVisible = visible
    }

    private fun findVideo(view: View) = findVideoView.invoke(view)

    fun setTopMaskHeight(height: Int) {
        videoHelper.onScrollStateChanged(height)
    }

    fun release() {
        videoHelper.scheduleNotify()
    }
}
