/*
 * String helpers: fallbacks for null or empty input, number-to-string conversion with null as "",
 * truncation with an ellipsis, and keyword highlighting into a SpannableStringBuilder. The
 * highlighter can split the keyword into single characters, escapes regex metacharacters, then
 * colors every case-insensitive match.
 */
package com.calnotro.common.util.ktx

import android.annotation.SuppressLint
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import com.calnotro.core.utils.util.LogUtil
import java.util.regex.Pattern

/**
 * (null 或空字符串)
 */
fun String?.orDefault(empty: String): String {
    // Whitespace such as " " is returned unchanged; only null or "" yields the fallback.
    if(this != null && this.isNotEmpty()){
        return this
    }
    return empty
}

/**
 * (包括空字符换、空l格)
 */
fun String?.blankToEmpty(): String {
    // Unlike orDefault, whitespace-only input such as "  " also becomes "".
    if(this != null && this.isNotBlank() ){
        return this
    }
    return ""
}

/**
 * 高亮关键字
 */
@SuppressLint("SuspiciousIndentation")
fun String.highlightKeyword(
    keyWord: String,
    color: Int,
    isSplit: Boolean = false
): SpannableStringBuilder {
    val mutlipleContentStringTemp = this
    val ssb = SpannableStringBuilder(mutlipleContentStringTemp)
    try {
        // With isSplit, "ab" becomes ["a", "b"], so each character is highlighted wherever it
        // appears.
        var searchKeyWords = if (isSplit) {
            mutableListOf<String>().apply {
                keyWord.forEach { char ->
                    add(char.toString())
                }
            }
        } else {
            listOf(keyWord).toMutableList()
        }

        for (index in searchKeyWords.indices) {
            // Escaping these characters makes them match literally rather than as regex
            // syntax.
            val specialChars = "\\^\$.|?*+()[]{}"
            // Each metacharacter gets a backslash, so "a.b" becomes a\.b and matches only a
            // literal dot.
            if (searchKeyWords[index].any { it in specialChars }) {
                val builder = StringBuilder()
                searchKeyWords[index].forEach { char ->
                    if (char in specialChars) {
                        builder.append("\\").append(char)
                    } else {
                        builder.append(char)
                    }
                }
                searchKeyWords[index] = builder.toString()
            }
        }


        for (word in searchKeyWords) {
            val pattern = Pattern.compile("(?i)$word")
            val matcher = pattern.matcher(mutlipleContentStringTemp)
            while (matcher.find()) {
                val foregroundSpan = ForegroundColorSpan(color)
                // Offsets come from the unchanged source string, so they are valid in ssb. Each
                // match needs a new span object, because setting the same span again would move
                // it.
                ssb.setSpan(
                    foregroundSpan,
                    matcher.start(),
                    matcher.end(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }
    } catch (e: Exception) {
        // Any exception is logged and swallowed, and spans already set stay in the returned
        // builder.
        LogUtil.i("stringToHighLight-Error-------->" + e.toString())
    }
    return ssb
}

fun Int?.intToString(): String {
    return if (this != null) this.toString() else ""
}

fun Long?.longToString(): String {
    return if (this != null) this.toString() else ""
}

/**
 * null 转为空字符串
 */
fun String?.nullToEmpty(): String = this ?: ""

/**
 * 截断字符串（如果超过指定长度）
 */
fun String?.truncate(maxLength: Int): String? {
    // With maxLength 3, "hello" gives "hel...", so the result can run three characters past
    // maxLength; strings at or under the limit come back unchanged.
    return if ((this?.length ?: 0) > maxLength) {
        this?.substring(0, maxLength) + "..."
    } else this
}
