package vote

import com.selnenor.pulse.ui.social.square.bean.CastContentBlockBean

/** A tap on one content block of the recently-featured list. */
interface OnVoteClickListener {
    fun onVote(position: Int, item: CastContentBlockBean)
}
