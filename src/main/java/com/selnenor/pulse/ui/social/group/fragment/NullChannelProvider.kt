/*
 * A function object that always returns null; SocialDMFragment uses it as its default channel-info
 * supplier.
 */
package com.selnenor.pulse.ui.social.group.fragment

object NullChannelProvider : () -> Any? {
    override fun invoke(): Any? = null
}
