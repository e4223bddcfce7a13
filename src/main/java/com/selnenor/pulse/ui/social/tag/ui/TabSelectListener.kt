package com.selnenor.pulse.ui.social.tag.ui

/**
 * Both callbacks are empty, so tab events cause no action here.
 */
class TabSelectListener() : qh.a_2 {
    override fun a(position: Int) {
    }

    override fun b(position: Int) {
    }
}
