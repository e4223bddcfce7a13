/*
 * Models the two group-search kinds as singletons, each holding a title from a string resource and
 * a fixed type string, and maps a type string back to its kind.
 */
package app.social.search2

import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.StringUtil

sealed class SearchGroupType(private val titleValue: String, private val typeValue: String) {

    companion object {
        /**
         * Only an exact match on "CHATS" gives ChatGroupType; every other string, including an
         * empty or unknown one, falls back to KolGroupType.
         */
        fun fromType(type: String): SearchGroupType {
            return when (type) {
                ChatGroupType.type -> {
                    ChatGroupType
                }
                else -> {
                    KolGroupType
                }
            }
        }
    }

    /**
     * Each title is read once, when its object is first initialized, and that value is kept
     * afterwards.
     */
    object ChatGroupType : SearchGroupType(StringUtil.getFormattedString(R.string.pulse_group_tab_chat), "CHATS")
    object KolGroupType : SearchGroupType(StringUtil.getFormattedString(R.string.pulse_group_kols), "KOL")

    val title: String
        get() {
            return this.titleValue
        }
    val type: String
        get() {
            return this.typeValue
        }

}
