/*
 * Scans the text of a Spannable with regexes and adds colour and click spans to URLs, hashtags and
 * cashtags; it also formats a post's age as a short relative time string. applyHighlights matches
 * URLs first. It collects their ranges as HashTagToken entries in a shared list, and the hashtag
 * pass uses that list to skip tags that lie inside links. Each styled match gets a
 * ForegroundColorSpan. When a callback is given, it also gets a ClickableSpan that reports type 1
 * for hashtags, 2 for cashtags or 3 for URLs, plus the matched value. The spans are set on the
 * Spannable passed in, and that same object is returned.
 */
package com.selnenor.pulse.ui.social.group.cast

import android.text.Spannable
import android.text.TextPaint
import android.text.format.DateUtils
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import app.core.AppContext
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.StringUtil
import dates.DateFormatUtil
import span.StringSpan
import hashtag.HashTagToken
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

abstract class CastTextPatterns {
    companion object {
        /**
         * Resolved once from the app-wide context when the companion is first loaded.
         */
        @JvmField
        val mainColor = ContextCompat.getColor(AppContext.getAppContext(), R.color.main)

        /**
         * A hashtag is # plus 1 to 50 characters that are not whitespace, # or $, and whitespace
         * must follow it, so a tag at the very end of the text with nothing after it is not
         * matched.
         */
        val hashTagPattern: Pattern = Pattern.compile("#[^\\s#$]{1,50}(?=\\s)")
        /**
         * A cashtag is $ plus one or more characters that are not whitespace, # or $, and it must
         * end before whitespace or at the end of the text.
         */
        val cashTagPattern: Pattern = Pattern.compile("\\\$[^\\s#$]+((?=\\s)|$)")
        /**
         * Matches an optional scheme and www, a host of 1 to 256 allowed characters, a dot, a
         * lowercase suffix of two or more letters and an optional path. The lookbehind needs the
         * start of text, whitespace or punctuation before the match, and the lookahead needs
         * whitespace or the end of text after it.
         */
        val urlPattern: Pattern = Pattern.compile(String.format("(?<=^|[\\s\\p{Punct}])%s(?=\\s|$)", "(https?://)?(www\\.)?[-a-zA-Z0-9@:%._+~#=]{1,256}\\.[a-z]{2,}[-a-zA-Z0-9()@:%_+.~#?&/=]*"))
        private var httpsUrlPattern = Pattern.compile("https://(www\\.)?[-a-zA-Z0-9@:%._+~#=]{1,256}\\.[a-z]{2,}[-a-zA-Z0-9()@:%_+.~#?&/=]*")

        /**
         * restrictCashTags defaults to true, so cashtags are styled only if they are listed in
         * allowedCashTags. A null allowed set becomes empty, so restricting with no set styles
         * nothing. The default URL list is new on each call, but every entry in a list passed by
         * the caller, including earlier ones, also suppresses hashtags.
         */
        fun applyHighlights(
            span: Spannable,
            skipHashTags: Boolean = false,
            httpsOnly: Boolean = false,
            color: Int,
            restrictHashTags: Boolean = false,
            allowedHashTags: Set<String>? = null,
            restrictCashTags: Boolean = true,
            allowedCashTags: Set<String>? = null,
            styleUrls: Boolean = true,
            // 记录命中的url位置
            urlMatchResultList: ArrayList<HashTagToken> = arrayListOf<HashTagToken>(),
            onClick: ((type: Int, value: String) -> Unit)? = null
        ): Spannable {
            // Must run before the tag passes because it fills urlMatchResultList, even when
            // styleUrls is false.
            highlightUrls(span, color, styleUrls, httpsOnly, urlMatchResultList, onClick)
            if (!skipHashTags) {
                highlightHashTags(span, color, restrictHashTags, allowedHashTags.orEmpty(), urlMatchResultList, onClick)
            }
            // Cashtags are matched on the whole text without consulting the recorded URL ranges.
            highlightCashTags(span, color, restrictCashTags, allowedCashTags.orEmpty(), onClick)

            return span
        }

        private fun highlightHashTags(span: Spannable, color: Int, restrict: Boolean, allowedTags: Set<String>, matches: ArrayList<HashTagToken>, onClick: ((type: Int, value: String) -> Unit)?) {
            val s = span.toString()
            val matcher = hashTagPattern.matcher(s)
            while (matcher.find()) {
                // skip tags that lie inside a matched url
                var skip = false
                // The containment check is inclusive at both ends, so a tag that overlaps a range
                // only partly is still styled.
                matches.forEach { item ->
                    if (matcher.start() >= item.start && matcher.end() <= item.end) {
                        skip = true
                    }
                }
                if (skip) continue

                // The value drops the leading #, so a match on "#news" yields "news", since the
                // lookahead keeps the following space out of the match.
                val tag = if (matcher.start() < matcher.end()) s.substring(matcher.start() + 1, matcher.end()) else ""
                // The allowed-set lookup is exact and case-sensitive, and it compares the tag
                // without its #.
                if (restrict && !allowedTags.contains(tag)) continue

                // INCLUSIVE_EXCLUSIVE lets text inserted at the tag's start take on the colour,
                // while text inserted at its end does not.
                span.setSpan(
                    ForegroundColorSpan(color),
                    matcher.start(),
                    matcher.end(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )

                if (onClick != null) {
                    span.setSpan(
                        object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                // Type 1 tells the callback the value is a hashtag; each span
                                // captures the tag of its own match.
                                onClick.invoke(1, tag)
                            }

                            override fun updateDrawState(ds: TextPaint) {
                                // Not calling super keeps the colour set by the
                                // ForegroundColorSpan and turns off the default link underline.
                                ds.isUnderlineText = false
                            }
                        },
                        matcher.start(),
                        matcher.end(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }

        private fun highlightCashTags(span: Spannable, color: Int, restrict: Boolean, allowedTags: Set<String>, onClick: ((type: Int, value: String) -> Unit)?) {
            val s = span.toString()
            val matcher = cashTagPattern.matcher(s)
            while (matcher.find()) {
                // Drops the leading $, so a match on "$ETH" yields "ETH".
                val tag = if (matcher.start() < matcher.end()) s.substring(
                    matcher.start() + 1,
                    matcher.end()
                ) else ""
                if (restrict) {
                    if (allowedTags.contains(tag).not()) continue
                }

                span.setSpan(
                    ForegroundColorSpan(color),
                    matcher.start(),
                    matcher.end(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                if (onClick != null) {
                    span.setSpan(
                        object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                // Type 2 tells the callback the value is a cashtag.
                                onClick.invoke(2, tag)
                            }

                            override fun updateDrawState(ds: TextPaint) {
                                ds.isUnderlineText = false
                            }
                        },
                        matcher.start(),
                        matcher.end(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }

        private fun highlightUrls(span: Spannable, color: Int, style: Boolean, httpsOnly: Boolean, matches: ArrayList<HashTagToken>, onClick: ((type: Int, value: String) -> Unit)?) {
            val s = span.toString()
            val matcher = if (httpsOnly) {
                httpsUrlPattern.matcher(s)
            } else {
                urlPattern.matcher(s)
            }
            while (matcher.find()) {
                // Every match is recorded with type 3 before the style check, so hashtag exclusion
                // works even when URLs are not styled.
                matches.add(HashTagToken(3, matcher.start(), matcher.end()))
                if (!style) continue
                // Unlike the tag passes, the value keeps the whole match, including any scheme.
                val tag = if (matcher.start() < matcher.end()) s.substring(matcher.start(), matcher.end()) else ""
                // Attaches a StringSpan that holds the matched URL text over the same range.
                span.setSpan(
                    StringSpan(tag),
                    matcher.start(),
                    matcher.end(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                span.setSpan(
                    ForegroundColorSpan(color),
                    matcher.start(),
                    matcher.end(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                if (onClick != null) {
                    span.setSpan(
                        object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                // Type 3 tells the callback the value is a URL, passed in full.
                                onClick.invoke(3, tag)
                            }

                            override fun updateDrawState(ds: TextPaint) {
                                ds.isUnderlineText = false
                            }
                        },
                        matcher.start(),
                        matcher.end(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }

        /**
         * Uses the device clock. A creation time equal to or after now returns "1s" at once;
         * otherwise the elapsed milliseconds pick the largest unit they strictly exceed. For
         * example, 90 minutes is more than an hour, so 90/60 truncates to 1 and the hour string
         * gets "1".
         */
        fun formatRelativeTime(createTime: Long): String = with(System.currentTimeMillis()) {
            if (this <= createTime) {
                return "1s"
            }
            val time = this - createTime
            when {
                // The bounds are strict, so exactly seven days still takes the day branch and
                // gives 7.
                time > DateUtils.WEEK_IN_MILLIS -> DateFormatUtil.formatDate(createTime, DateFormatUtil.DATE_FORMAT)
                time > DateUtils.DAY_IN_MILLIS -> {
                    val day = time / DateUtils.DAY_IN_MILLIS
                    // Only a count of exactly one day uses the singular string; for example, 47
                    // hours divides to 1.
                    if (day == 1L) {
                        StringUtil.getFormattedString(R.string.pulse_time_day, "$day")
                    } else {
                        StringUtil.getFormattedString(R.string.pulse_days_ago, "$day")
                    }
                }
                time > DateUtils.HOUR_IN_MILLIS -> {
                    val hour = time / DateUtils.HOUR_IN_MILLIS
                    val arg = "$hour"
                    StringUtil.getFormattedString(R.string.pulse_time_hour, arg)
                }
                time > DateUtils.MINUTE_IN_MILLIS -> {
                    val min = time / DateUtils.MINUTE_IN_MILLIS
                    StringUtil.getFormattedString(R.string.pulse_time_minute, "$min")
                }
                else -> {
                    // Covers spans up to one minute. Seconds are truncated and raised to at least
                    // 1, so 400 ms shows 1 and exactly 60000 ms shows 60.
                    StringUtil.getFormattedString(
                        R.string.pulse_time_second,
                        TimeUnit.MILLISECONDS.toSeconds(time).coerceAtLeast(1L).toString()
                    )
                }
            }
        }
    }
}
