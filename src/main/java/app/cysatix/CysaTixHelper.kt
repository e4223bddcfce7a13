/*
 * Keeps an EditText's hashtags and ticker cashtags in step while the user types, pastes and picks
 * suggestions. A TextWatcher shifts or drops the stored ticker positions on each edit.
 * consumeNewInput then turns pasted, preloaded or just-completed tickers into recorded tags, and
 * the text is re-highlighted. Cursor moves go through onCursorMoved to findTokenAt, which extracts
 * the '#' or '$' word under the cursor, and handleToken requests suggestions, passed to
 * recommendCallback only if the cursor still sits on the same token text. The maps tagIdsByName
 * and tagNamesById, filled from results and addTagMappings, feed parseHashTags and
 * buildCoinParams.
 */
package app.cysatix

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.text.style.CharacterStyle
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.widget.EditText
import com.selnenor.android.runtime.log.log
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.core.config.CoinInfoConfigManager
import com.selnenor.pulse.ui.social.group.cast.CastPostViewModel
import com.selnenor.pulse.ui.social.group.cast.CastTextPatterns
import com.selnenor.pulse.ui.social.group.cast.bean.CoinParams
import com.selnenor.pulse.ui.social.group.cast.bean.HashTagParams
import com.selnenor.pulse.ui.social.group.cast.bean.RecommendBean
import com.sendbird.uikit.widgets.IPasteHelper
import hashtag.HashTagToken
import span.StringSpan
import kotlin.math.min

/**
 * Registers its TextWatcher on editText in init; handlePastedText only acts if onPasteText was
 * called before the text change that carries the paste.
 */
class CysaTixHelper(
    val context: Context,
    private val editText: EditText,
    val showCoinTags: Boolean = false

): IPasteHelper {

    companion object

    /**
     * When true, hashtag tokens get no search, parseHashTags returns nothing, and the flag is
     * passed on to the highlighter.
     */
    var tagsDisabled = false
    /**
     * Set by addTagMappings when preloaded ticker names arrive; the next consumeNewInput clears it
     * and scans the whole text once for those tickers instead of doing its normal handling.
     */
    private var hasInitialTags = false

    /**
     * Supplies the suggestion the user picked; consumeNewInput only converts a typed ticker when
     * this is set, and falls back to the coin config when it returns null.
     */
    var selectedTagProvider: (()-> RecommendBean?)? = null
    /**
     * Ranges already highlighted; a cursor inside one yields no token, and parseHashTags skips
     * hashtag matches inside one.
     */
    private val matchedRanges: ArrayList<HashTagToken> = arrayListOf()
    /**
     * Keys are always lowercased on insert, so parseHashTags lowercases names before lookup.
     */
    private val tagIdsByName: HashMap<String, String> = HashMap()
    /**
     * Ticker id to name without '$'; its values are the only cashtags the highlighter is allowed
     * to show, and the initial scan matches against them.
     */
    private val tagNamesById: HashMap<String, String> = HashMap()

    /**
     * True in normal operation; replaceToken and handlePastedText set it false around their own
     * setText and setSelection calls, and onCursorMoved does nothing while it is false.
     */
    private var ignoreTextChanges = false
    /**
     * Ticker tags inserted so far, with their current start and end in the text; beforeTextChanged
     * shifts them on every edit and drops any the edit touches.
     */
    private val insertedTags: MutableList<CurrentSymbol> = mutableListOf()
    /**
     * Set by onPasteText and consumed once by handlePastedText; pasteOffset is where the pasted
     * text begins.
     */
    private var pastedText: String? = null
    private var pasteOffset = 0
    /**
     * Text at the last handled change; afterTextChanged skips notifications whose text equals it.
     */
    private var lastText = ""


    init {
        CoinInfoConfigManager.getInstance().updateSymbolList()
        editText.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                logDebug("beforeTextChanged: [$start-$count] $after $s")
                // Nothing to adjust when no tags exist, or when a replacement at 0 keeps the same
                // length, which is what setText with an equal-length string reports.
                if (start == 0 && count == after || insertedTags.isEmpty()) {
                    // ignore initial text or no tags
                } else {
                    if (count > 0) {
                        // setText reports start 0 with the old and new lengths; when the text
                        // grows this returns before any shifting, so tags just recorded by
                        // insertTagToken keep the positions it gave them.
                        if (start == 0 && count < after && s?.contains(editText.text) == true) {
                            // paste text at beginning, keep tags unchanged
                            return
                        } else {
                            // The filter gets the replaced length, not an end index. Example: tag
                            // [5,9] and one char deleted at 6: 5 < 6 and 9 > 7, so the tag is
                            // removed.
                            val changeFilter: (CurrentSymbol) -> Boolean = RangeOverlapFilter(start, count)
                            insertedTags.removeIf(changeFilter)
                        }
                    }
                    // Tags starting at or after the edit move by the net change. Example: two
                    // chars inserted at 3 turn tag [5,9] into [7,11]; tags starting before 3 stay
                    // put.
                    val offset = after - count
                    val startBeforeFilter = StartsBeforeFilter(start)
                    insertedTags.filterNot(startBeforeFilter).forEach {
                        it.start += offset
                        it.end += offset
                    }
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (s != null && lastText != s.toString()) {
                    // While suppressed, lastText is not updated, so the next differing change is
                    // processed in full.
                    if (suppressedChecker()) {
                        // suppressed, ignore
                    } else {
                        // Order matters: tags are converted first, lastText is read after any
                        // rewrite consumeNewInput made, and only then are spans rebuilt and the
                        // listener given the final text.
                        consumeNewInput(selectionStart, s.toString())
                        lastText = editText.text.toString()
                        if (autoRecommend) {
                            applyHighlights(editText.text)
                            textChangeListener(editText.text.toString())
                        }
                    }
                }
            }
        })
        ignoreTextChanges = true
    }

    //==================================================================================
	// HashTag

    private fun isIncomplete(hashTagBean: RecommendBean): Boolean =
        hashTagBean.tagId == null || hashTagBean.tagName == null

    private fun searchHashTags(name: String, token: HashTagToken) {
        // loading state 2: hash tag search
        loadingCallback(2)
        // Results arrive later with the token captured here, so they can be checked against the
        // cursor's token when they arrive.
        CastPostViewModel.requestHashTagRecommend(name, {
            onRecommendTagsLoaded(token, it)
        }, { ignoreTagError(it) })
    }

    /**
     * Example: [Btc, an entry without id, btc] drops the incomplete one, groups Btc and btc under
     * 'btc' and keeps 'btc', the larger string since lowercase letters sort after uppercase,
     * placed by its index in the original list.
     */
    private fun onRecommendTagsLoaded(token: HashTagToken, tags: List<RecommendBean>) {
        // filter out incomplete items
        val list = tags.filterNot(::isIncomplete)
        // filter out duplicates based on lower cased tag name
        val uniqueSet = list.groupBy { it.tagName?.lowercase() ?: "" }.values.map { items ->
            // pick the one with max tag name
            items.maxBy { it.tagName ?: "" }
        }
        // keep the original order of tags
        val names = uniqueSet.sortedWith(compareBy{ tags.indexOf(it) })
        // save matched tags
        names.forEach { it ->
            tagIdsByName[it.tagName?.lowercase() ?: ""] = it.tagId ?: ""
        }
        // show recommended tags
        val isTokenChanged = isTokenChanged(token)
        // A stale response is dropped when the user has moved or typed on, but its name-to-id
        // pairs are still kept above.
        if (!isTokenChanged) {
            // type 1: hash tags
            recommendCallback.invoke(1, names)
        }
    }

    private fun ignoreTagError(it: SelnenorException) {
    }

    /**
     * Also true when the cursor is on no token at all; only the text is compared, not position or
     * type.
     */
    private fun isTokenChanged(token: HashTagToken) =
        findTokenAt(selectionStart)?.let { it.text != token.text } ?: true


    //==================================================================================
    // Cash Tags

    private fun onCoinsLoaded(token: HashTagToken, list: List<RecommendBean>) {
        // Entries without a name are skipped; a missing id is stored under the empty key.
        list.forEach{
            val name = it.tagName ?: return@forEach
            tagNamesById[it.tagId ?: ""] = name
        }
        val isTokenChanged = isTokenChanged(token)
        // Same staleness rule as for hashtags; names are recorded even when the list is dropped.
        if (!isTokenChanged) {
            // type 2: tickers
            recommendCallback.invoke(2, list)
        }
    }
    /**
     * Runs at most once per onPasteText call, since pastedText is cleared on entry, and acts only
     * if the pasted string really sits at pasteOffset and is longer than one char.
     */
    private fun handlePastedText(text: String) {
        if (pastedText == null) {
            // ignore
        } else {
            val textPasted = pastedText ?: return
            pastedText = null
            if (textPasted.length > 1 &&
                text.length >= pasteOffset + textPasted.length &&
                text.substring(pasteOffset, pasteOffset + textPasted.length) == textPasted) {
                val coinGroupList = CoinInfoConfigManager.getInstance().tagGroups
                if (!coinGroupList.isNullOrEmpty()) {
                    logDebug("doAfterTextChanged: New Paste from=${pasteOffset}")
                    // Chars after the pasted region plus one, measured before any rewrite, so the
                    // cursor can be placed from the text's end after replacements change its
                    // length. Example: 'hi ' plus '$btc x' pasted at 3 gives length 9 and
                    // offsetEnd 1.
                    val offsetEnd = text.length + 1 - textPasted.length - pasteOffset
                    val cashTagMatcher = CastTextPatterns.cashTagPattern.matcher(textPasted)
                    while (cashTagMatcher.find()) {
                        val match = cashTagMatcher.group()
                        val uppercaseMatch = match.uppercase()
                        val index = cashTagMatcher.start() + pasteOffset
                        logDebug("doAfterTextChanged: match: $uppercaseMatch $index")
                        // The key is the uppercased symbol without its marker; only the first coin
                        // of a group is used, and unknown symbols stay plain text.
                        val matchedCoins = coinGroupList[uppercaseMatch.substring(1)]
                        val coin = matchedCoins?.getOrNull(0) ?: continue
                        val token = HashTagToken(2, index, index + uppercaseMatch.length, uppercaseMatch)
                        insertTagToken(RecommendBean(
                            tagId = coin.tagId ?: continue,
                            tagName = uppercaseMatch.substring(1)
                        ), token)
                    }
                    // In the example, '$btc' at [3,7] becomes '$BTC' with no extra space because a
                    // space follows, so selectIndex = 9 - 1 + 1 = 9, the end of the pasted region.
                    val selectIndex = editText.text.length - offsetEnd + 1
                    if (selectIndex != selectionStart) {
                        ignoreTextChanges = false
                        editText.setSelection(selectIndex)
                        ignoreTextChanges = true
                    }
                }
            } // else text not match, ignore
        }
    }

    private fun consumeNewInput(index: Int, text: String) {
        logDebug("consumeNewInput current=$text len=${text.length}, last=$lastText len=${lastText.length} cursor=$index")

        // Initial scan: each cashtag whose uppercased symbol equals a known ticker name becomes a
        // recorded tag with that entry's id.
        if (hasInitialTags) {
            hasInitialTags = false

            if (tagNamesById.isNotEmpty()) {
                val cashTagMatcher = CastTextPatterns.cashTagPattern.matcher(text.toString())
                while (cashTagMatcher.find()) {
                    val match = cashTagMatcher.group()
                    val uppercaseMatch = match.uppercase()
                    val index = cashTagMatcher.start()
                    logDebug("hasInitialText: match: $uppercaseMatch $index")
                    val name = uppercaseMatch.substring(1)
                    // Matches by name only, taking the first entry if several ids share a name.
                    val matchedEntry = tagNamesById.entries.firstOrNull { it.value == name }
                    matchedEntry ?: continue
                    val token = HashTagToken(2, index, index + uppercaseMatch.length, uppercaseMatch)
                    insertTagToken(RecommendBean(tagId = matchedEntry.key, tagName = name), token)
                }
            }
        } else {
            // A cursor at 0 has no completed word before it; a selection range is skipped by the
            // next test.
            if (selectionStart == 0) {
                // ignore text update at beginning
            } else if (selectionStart == editText.selectionEnd) {
                if (pastedText != null) {
                    handlePastedText(text)
                    pasteOffset = 0
                } else if (selectedTagProvider != null) {
                    // A space just typed completes the word before it. findTokenAt(index - 1)
                    // looks back from the char before the space, so the token ends at the space.
                    // Example: 'hi $btc ' with cursor 8 gives token [3,7] with text 'btc'.
                    if (text[index - 1] == ' ') {
                        // convert token to ticker
                        val token = findTokenAt(index - 1)?.takeIf { it.type == 2 } ?: return
                        var tag = selectedTagProvider?.invoke()
                        if (tag == null) {
                            // Without a picked suggestion, the first coin whose group key matches
                            // the typed text ignoring case is used.
                            tag = CoinInfoConfigManager.getInstance().tagGroups.entries.firstOrNull {
                                StringUtil.isEqualIgnoreCase(it.key, token.text)
                            }?.value?.firstOrNull()
                        }
                        // The picked or looked-up tag is inserted only when its name matches the
                        // typed text ignoring case.
                        if (StringUtil.isEqualIgnoreCase(tag?.tagName, token.text)) {
                            // selected tag matched, convert
                            insertTagToken(tag, token)
                        }
                    }
                }
            }
        }
    }

    //==================================================================================
    // Token

    fun findTokenAt(cursor: Int): HashTagToken? {
        // make sure cursor is not inside existing highlighted tag
        val tokenInTag = matchedRanges.any { cursor > it.start && cursor <= it.end }
        // A cursor right before a highlighted range's first char is outside it; a cursor right
        // after its last char is inside.
        if (tokenInTag) return null

        val text = getText2()

        // backwards
        var start = cursor - 1
        // Walk left to the nearest '#' or '$'. Whitespace first, or passing index 0 without a
        // marker, means no token. Example: in 'hi #cat' with cursor 7 the walk stops at 3.
        while (start >= 0) {
            val c = text[start]
            if (c.isWhitespace()) {
                return null
            }
            if (c == '#' || c == '$') {
                break
            }
            start--
        }
        if (start < 0) return null

        // forwards
        var end = cursor
        // Walk right to whitespace or the text end; a second marker in the same word rejects it,
        // so '$b#c' with cursor 2 yields no token.
        while (end < text.length) {
            val c = text[end]
            if (c.isWhitespace()) {
                break
            } else if (c == '#' || c == '$') {
                return null
            }
            end++
        }

        // 1: hash tag, 2: ticker
        val type = if (text[start] == '#') {
            1
        } else {
            2
        }

        // The query excludes the marker and may be empty; for 'hi #cat' at 7 the token is [3,7]
        // with text 'cat'.
        val query = text.substring(start + 1, end)
        return HashTagToken(type, start, end, query)
    }

    /**
     * Only records the paste; the work happens in the following afterTextChanged, through
     * handlePastedText.
     */
    override fun onPasteText(text: String?, offset: Int) {
        logDebug("onTextContextMenuItem paste: $text $offset")
        this.pastedText = text
        this.pasteOffset = offset
    }

    private val selectionStart: Int
        get() = editText.selectionStart
    fun getText2(): String = editText.text?.toString() ?: ""
    fun getTagNamesById(): HashMap<String, String> = tagNamesById
    /**
     * Bare '#' and hashtags inside highlighted ranges are skipped; ids come from tagIdsByName by
     * lowercase name and stay null for unknown names, while tagName keeps the typed case.
     */
    fun parseHashTags(): List<HashTagParams> {
        val tags = mutableListOf<HashTagParams>()
        if (tagsDisabled) {
            return tags
        }
        val text = getText2()
        val matcher = CastTextPatterns.hashTagPattern.matcher(text)
        while (matcher.find()) {
            var matchedCashTag = false
            matchedRanges.forEach {
                // skip matches inside highlighted ranges
                if (matcher.start() >= it.start && matcher.end() <= it.end) {
                    matchedCashTag = true
                }
            }
            if (!matchedCashTag) {
                val match = matcher.group()
                if (match.isNullOrEmpty() || match == "#") {
                    continue
                }
                // remove `#`
                val rawName = if (match[0] == '#') {
                    match.substring(1)
                } else {
                    match
                }
                val name = rawName.lowercase()
                val tagId = tagIdsByName[name]
                val tag = HashTagParams(tagId = tagId, tagName = rawName)
                tags.add(tag)
            }
        }
        return tags
    }

    /**
     * Sorts insertedTags in place by start so the result follows text order; repeated tickers are
     * all kept.
     */
    fun buildCoinParams(): List<CoinParams> {
        if (insertedTags.size > 1) {
            insertedTags.sortWith { o1, o2 -> o1.start.compareTo(o2.start) }
        }
        return insertedTags.map {
            CoinParams(it.symbol.tagId, it.symbol.tagName)
        }
    }

    //==================================================================================
    // Misc Functions

    private fun <T : CharacterStyle> removeSpansOf(s: Editable, clazz: Class<T>) {
        s.getSpans(0, s.length, clazz).forEach {
            s.removeSpan(it)
        }
    }

    private fun ignoreResult(i: Int, list: List<RecommendBean>) { }
    private fun ignoreText(text: String) { }
    private fun alwaysFalse(): Boolean = false

    /**
     * Hashtag names are lowercased to match parseHashTags lookups; ticker entries are copied as
     * given and, when there are any, arm the one-time scan in consumeNewInput.
     */
    fun addTagMappings(
        tagIdsByName: Map<String, String>?,
        tagNamesById: Map<String, String>?
    ) {
        tagIdsByName?.forEach { (name, id) -> this.tagIdsByName[name.lowercase()] = id }
        if (tagNamesById?.isNotEmpty() == true) {
            this.hasInitialTags = true
            this.tagNamesById.putAll(tagNamesById)
        }
    }


    /**
     * Reports loading state 0 for no token, type 0, or hashtags while disabled; any exception from
     * starting a search is swallowed.
     */
    fun handleToken(token: HashTagToken?) {
        try {
            token ?: run {
                loadingCallback(0)
                return
            }
            if (token.type == 0 || (tagsDisabled && token.type == 1) ) {
                loadingCallback(0)
                return
            }
            val query = token.text ?: ""
            if (token.type == 1) {
                searchHashTags(query, token)
            } else if (token.type == 2) {
                searchCoins(query, token)
            }
        } catch (e: Exception) {
            // ignore
            return
        }
    }
    private fun searchCoins(query: String, token: HashTagToken) {
        // loading state 1: ticker search
        loadingCallback(1)
        CastPostViewModel.requestSymbolRecommend(query, {
            onCoinsLoaded(token, it)
        }, { ignoreCoinError(it) })
    }

    private fun ignoreCoinError(it: SelnenorException) {}

    fun handleRecommend(start: Int) {
        logDebug("handleRecommend: start=$start")
        val token = findTokenAt(start)
        handleToken(token)
    }

    private fun ignoreLoading(state: Int) { }

    /**
     * Only acts when the cursor is on a hashtag token; the name gets a '#' unless it has one, and
     * no id is recorded.
     */
    fun insertHashTag(name: String?) {
        logDebug("insertHashTag: $name")
        name ?: return
        val currentToken = findTokenAt(selectionStart) ?: return
        if (currentToken.type == 1) {
            val hashTagName = if (name.getOrNull(0) == '#') {
                name
            } else {
                "#$name"
            }
            replaceToken(currentToken, hashTagName)
        }
    }

    fun insertTag(tagBean: RecommendBean?) {
        insertTagToken(tagBean)
    }

    /**
     * Only ticker tokens are replaced. The recorded range covers '$' and the name but not the
     * space replaceToken may append. Example: token [3,6] and name 'BTC' record [3,7].
     */
    private fun insertTagToken(
        tagBean: RecommendBean?,
        currentToken: HashTagToken? = null
    ) {
        tagBean ?: return
        val tagName = tagBean.tagName ?: return
        val currentToken = currentToken ?: findTokenAt(selectionStart) ?: return
        if (currentToken.type == 2) {
            val tagWithCash = if(tagName.getOrNull(0) == '$') {
                tagName
            } else {
                "$$tagName"
            }
            replaceToken(currentToken, tagWithCash)
            insertedTags.add(CurrentSymbol(currentToken.start, currentToken.start + tagWithCash.length,
                tagBean
            ))
            tagNamesById[tagBean.tagId ?: ""] = tagName
        }
    }

    private fun logDebug(msg: String) {
        log("CysaTixHelper", msg)
    }

    /**
     * Skipped during this class's own setText and setSelection calls or while the owner suppresses
     * handling; lookup errors are swallowed.
     */
    fun onCursorMoved(start: Int) {
        if (!ignoreTextChanges || suppressedChecker()) {
            return
        }
        try {
            handleRecommend(start)
        } catch (e: Exception) {
            // ignore
        }
    }

    /**
     * Adds a separating space unless the field is empty or already ends with whitespace.
     */
    fun appendText(str: String) {
        val text = getText2()
        if (text == "" || text[text.length - 1].isWhitespace()) {
            editText.append(str)
            return
        }
        editText.append(" $str")
    }
    /**
     * Old color, clickable and StringSpan spans are removed first, and matchedRanges is cleared
     * and passed in as urlMatchResultList, the list findTokenAt and parseHashTags consult.
     */
    private fun applyHighlights(s: Editable) {
        matchedRanges.clear()
        removeSpansOf(s, ForegroundColorSpan::class.java)
        removeSpansOf(s, ClickableSpan::class.java)
        removeSpansOf(s, StringSpan::class.java)
        CastTextPatterns.applyHighlights(
            s,
            tagsDisabled,
            showCoinTags,
            context.getColor(R.color.pulse_green1),
            allowedCashTags = tagNamesById.values.toSet(),
            urlMatchResultList = matchedRanges
        )
    }

    /**
     * No-op defaults the owner replaces. recommendCallback gets type 1 for hashtags and 2 for
     * tickers; loadingCallback gets 1 for a ticker search, 2 for a hashtag search and 0 when
     * nothing is searched.
     */
    var textChangeListener: (text: String) -> Unit = ::ignoreText
    var recommendCallback: (type: Int, list: List<RecommendBean>) -> Unit = ::ignoreResult
    var loadingCallback: (type: Int) -> Unit = ::ignoreLoading
    var suppressedChecker: () -> Boolean = ::alwaysFalse
    private var autoRecommend = true

    /**
     * Adds a trailing space unless one already follows, rewrites the whole field, and puts the
     * cursor just past that space, clamped to the length. Example: 'hi $bt' with token [3,6] and
     * '$BTC' becomes 'hi $BTC ' with the cursor at 8.
     */
    private fun replaceToken(token: HashTagToken, tagName: String) {
        logDebug("doInsertContent: $tagName $token")
        val text = getText2()
        val value = if (token.end < text.length && text[token.end] == ' ') {
            // don't add extra space
            tagName
        } else {
            // add extra space
            "$tagName "
        }
        val newText = text.replaceRange(token.start, token.end, value).toString()
        ignoreTextChanges = false

        editText.setText(newText)
        try {
            editText.setSelection(min(token.start + tagName.length + 1, newText.length))
        } catch (e: Exception) {
            // ignore
        }
        ignoreTextChanges = true
    }

    /**
     * Matches a tag that spans past the changed region, starts inside it or ends inside it; the
     * second argument is the replaced length, so the region is [start, start + end).
     */
    class RangeOverlapFilter(private val start: Int, private val end: Int): (CurrentSymbol)-> Boolean {
        override operator fun invoke(it: CurrentSymbol): Boolean =
            (it.start < start && it.end > start + end)
                || (start <= it.start && it.start < start + end)
                || (start + 1 <= it.end && it.end <= start + end)

    }

    /**
     * Tags starting before the edit keep their positions.
     */
    class StartsBeforeFilter(private val start: Int): (CurrentSymbol)-> Boolean {
        override operator fun invoke(it: CurrentSymbol): Boolean =
            it.start < start
    }

}
