package adapter

import com.selnenor.pulse.ui.social.transaction.redpacket.model.SocialMediaBean

/**
 * One row of the follow-social-media list: the account [info] and whether its link is being edited.
 */
class SocialMediaItem(val info: SocialMediaBean, var isEdit: Boolean = false)
