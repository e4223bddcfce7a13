package com.selnenor.pulse.ui.social.group.cast.dialog.view

import com.selnenor.pulse.ui.social.group.cast.bean.PostChooseSortMode

/**
 * Told which sort mode the user tapped in CastPostChooseSortModeView.
 */
interface PostChooseSortModePickListener {
    fun onPicked(mode: PostChooseSortMode)
}
