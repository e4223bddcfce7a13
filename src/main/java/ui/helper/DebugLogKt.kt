/*
 * Logs any value as text through info with a trailing newline; branchOnBoolean on whether the tag
 * is non-empty decides if the message gets a "[tag]" prefix.
 */
package ui.helper

import com.calnotro.common.util.ktx.branchOnBoolean
import com.calnotro.core.utils.util.info

fun logAny(sth: Any, tag: String, level: Int) {
    val msg = when(sth) {
        is String -> sth
        else -> sth.toString()
    }

    tag.isNotEmpty().branchOnBoolean(
        { info("$msg\n") },
        { info("[$tag] $msg\n") })
}
