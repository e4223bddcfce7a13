/*
 * A function object that always returns null; SocialDMFragment uses it as its default entry-source
 * supplier.
 */
package com.selnenor.pulse.ui.social.group.fragment

object NullEntryProvider : () -> Any? {
    override fun invoke(): Any? = null
}
