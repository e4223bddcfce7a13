/*
 * Holds a mutable list of tag strings, empty unless one is passed in.
 */
package com.selnenor.pulse.ui.social.setting.event

import androidx.annotation.Keep

@Keep
data class TagChangeEvent(val tags: ArrayList<String> = arrayListOf())
