package si

import com.selnenor.pulse.R

/**
 * Resource ids that the im views read by name, grouped by resource type.
 */
object RKeep {
    object str {
        val invite_owner = R.string.invite_owner
        val comment_message_single_count = R.string.comment_message_single_count
        val comment_message_count = R.string.comment_message_count
        val rank_item_reply_100_plus = R.string.rank_item_reply_100_plus
    }
}
