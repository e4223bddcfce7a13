package app.scroll

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.social.feedplayer.FeedPlayerManager
import app.social.feedplayer.FeedScrollListener

/**
 * Pauses and resumes feed playback for a [RecyclerView] according to its visibility
 * and its attachment to a window.
 */
class ScrollVisibilityHelper(
    val recyclerView: RecyclerView,
) {

    /**
     * Each helper owns its own tracker, which is released when the list leaves the window.
     */
    private val tracker = FeedPlayerManager()

    private val scrollListener = FeedScrollListener(tracker) {
        it?.let { view -> viewMapper(view) }
    }
    var viewVisible: Boolean = true
    private var detached: Boolean = false


    init {
        recyclerView.addOnScrollListener(scrollListener)
        recyclerView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // The listener is added again only after a detach removed it, so it is never
                // registered twice.
                if (detached) {
                    detached = false
                    recyclerView.addOnScrollListener(scrollListener)
                }
            }

            override fun onViewDetachedFromWindow(v: View) {
                tracker.release()
                recyclerView.removeOnScrollListener(scrollListener)
                detached = true
            }
        })
    }

    /**
     * Whether the list is visible to the user.
     */
    var userVisible: Boolean = false
        set(userVisible) {
            // Playback resumes only when both userVisible and viewVisible are true; otherwise it
            // pauses.
            field = userVisible
            if (userVisible && viewVisible) {
                // A reset requested while hidden is carried out now, in place of a plain resume.
                if (pendingScroll) {
                    scheduleNotify()
                } else {
                    start()
                }
            } else {
                stop()
            }
        }

    private var pendingScroll = false

    fun scheduleNotify() {
        // While hidden, the reset is only flagged, and the next visible state carries it out.
        if (userVisible && viewVisible) {
            pendingScroll = false
            // After 500 ms the runnable runs without checking visibility again.
            recyclerView.postDelayed({
                scrollListener.resetPlayback(recyclerView)
            }, 500L)
        } else {
            pendingScroll = true
        }
    }

    fun stop() {
        tracker.pausePlayer()
    }

    fun start() {
        tracker.resumePlayer(false)
    }

    /**
     * Maps an item view before it is handed to the scroll listener.
     */
    var viewMapper: (View) -> View = { it }

    /**
     * Forwards the top offset to the scroll listener.
     */
    fun onScrollStateChanged(offset: Int) {
        scrollListener.setTopOffset(offset)
    }

    /**
     * Updates playback when the visibility of the container changes.
     */
    fun onVisibilityChanged(visibility: Int) {
        viewVisible = visibility == View.VISIBLE
        // INVISIBLE only clears viewVisible and does not pause. GONE pauses only if the list
        // itself is not already GONE.
        if (visibility == View.GONE && recyclerView.visibility != View.GONE) {
            stop()
        } else if (visibility == View.VISIBLE && userVisible) {
            if (pendingScroll) {
                scheduleNotify()
            } else {
                start()
            }
        }
    }
}
