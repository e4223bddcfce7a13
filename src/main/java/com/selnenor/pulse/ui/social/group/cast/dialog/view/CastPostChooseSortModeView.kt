/*
 * Lets the user pick between two post sort modes by tapping one of two labels, marks the chosen
 * label with its arrow, and tells a registered listener. Each label's click listener throttles
 * taps, writes the new mode into the outer view, refreshes the arrows and then calls the listener.
 * setMode changes the mode and the arrows from code without calling the listener, so only user
 * taps are reported.
 */
package com.selnenor.pulse.ui.social.group.cast.dialog.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import android.widget.RelativeLayout
import android.widget.TextView
import extensions.getTagLong
import extensions.setTagLong
import com.selnenor.pulse.databinding.LayoutPostChoosSortModeDialogBinding
import com.selnenor.pulse.ui.social.group.cast.bean.PostChooseSortMode

class CastPostChooseSortModeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private var binding: LayoutPostChoosSortModeDialogBinding? = null
    private var pickListener: PostChooseSortModePickListener? = null
    /**
     * Read by updateArrows and passed to the listener; both nested click listeners write it
     * directly.
     */
    private var sortMode: PostChooseSortMode = PostChooseSortMode.MY_GROUP_TRENDING

    init {
        binding = LayoutPostChoosSortModeDialogBinding.inflate(LayoutInflater.from(context), this, true)

        binding?.tvTrending?.let {
            it.setOnClickListener(TrendingSortClickListener(it, 500L, this))
        }
        binding?.tvReleaseTimeDesc?.let {
            it.setOnClickListener(ReleaseTimeSortClickListener(it, 500L, this))
        }
    }

    /**
     * Keeps exactly one arrow visible: arrow1 for trending and arrow2 for release time, with the
     * other set to GONE.
     */
    private fun updateArrows() {
        when (this.sortMode) {
            PostChooseSortMode.MY_GROUP_TRENDING -> {
                binding?.arrow1?.visibility = View.VISIBLE
                binding?.arrow2?.visibility = View.GONE
            }
            PostChooseSortMode.RELEASE_TIME_DESC -> {
                binding?.arrow1?.visibility = View.GONE
                binding?.arrow2?.visibility = View.VISIBLE
            }
        }
    }

    fun setMode(mode: PostChooseSortMode) {
        this.sortMode = mode
        updateArrows()
    }

    fun setOnPostChooseSortModePickListener(listener: PostChooseSortModePickListener) {
        this.pickListener = listener
    }

    private class TrendingSortClickListener(
        private val target: View, private val intervalMillis: Long, private val sortModeView: CastPostChooseSortModeView
    ) : OnClickListener {
        override fun onClick(v: View) {
            // The last handled tap time lives in the label's view tag. With 500ms, if a tap at
            // 1000 is stored, a tap at 1300 is dropped because 300 is not above 500, and one at
            // 1600 goes through.
            val currentTimeMillis = System.currentTimeMillis()
            // Repeated clicks within intervalMillis are ignored unless the view is checkable.
            if (currentTimeMillis - target.getTagLong() > intervalMillis
                || target is Checkable
            ) {
                target.setTagLong(currentTimeMillis)
                val textView = target as TextView
                sortModeView.sortMode = PostChooseSortMode.MY_GROUP_TRENDING
                sortModeView.updateArrows()
                // Fires even if this mode was already selected; nothing is sent when no listener
                // is registered.
                sortModeView.pickListener?.onPicked(sortModeView.sortMode)
            }
        }
    }

    private class ReleaseTimeSortClickListener(
        private val target: View, private val intervalMillis: Long, private val sortModeView: CastPostChooseSortModeView
    ) : OnClickListener {
        override fun onClick(v: View) {
            val currentTimeMillis = System.currentTimeMillis()
            // Repeated clicks within intervalMillis are ignored unless the view is checkable.
            if (currentTimeMillis - target.getTagLong() > intervalMillis
                || target is Checkable
            ) {
                // Same steps as the trending listener but for release time; the timestamp is
                // stored before the mode changes.
                target.setTagLong(currentTimeMillis)
                val textView = target as TextView
                sortModeView.sortMode = PostChooseSortMode.RELEASE_TIME_DESC
                sortModeView.updateArrows()
                sortModeView.pickListener?.onPicked(sortModeView.sortMode)
            }
        }
    }
}
