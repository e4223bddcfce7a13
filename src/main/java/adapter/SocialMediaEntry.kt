package adapter

import com.selnenor.pulse.ui.social.transaction.redpacket.model.SocialMediaBean

/**
 * A social account to follow (view type 2); [info] holds its source and link.
 */
class SocialMediaEntry(val info: SocialMediaBean) : SelectableItem(sortOrder = 2)
