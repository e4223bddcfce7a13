package picker

import com.selnenor.pulse.ui.social.group.cast.bean.PostChooseSortMode

/** Told which sort mode the user picked in the post sort view. */
interface PostChooseSortModePickListener {
    fun onPicked(type: PostChooseSortMode)
}
