/*
 * Drives symbol suggestions for a chat input that starts with the bot TOKEN and a space. handle
 * extracts a query and requests recommendations asynchronously; the callbacks show them in a
 * RecommendContainerView found by recommendViewId under the root view, or create one inside
 * id_body_input. Picking an item rewrites the input with the tag and hides the list. lastQuery
 * holds a query that returned no results, so longer queries starting with it are not requested
 * again.
 */
package app.social.mention

import android.content.Context
import android.view.ViewGroup
import android.widget.EditText
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.ui.social.group.cast.CastPostViewModel
import com.selnenor.pulse.ui.social.group.cast.bean.RecommendBean
import com.selnenor.pulse.ui.social.group.suggest.command.BotCommand.TOKEN
import com.selnenor.pulse.ui.social.group.view.RecommendContainerView
import com.sendbird.uikit.modules.components.MessageInputComponent
import chain.GroupInfo2
import creator.SuggestionCreator
import numeric.click

class MentionInputHandler(private val recommendViewId: Int) : SuggestionCreator {
    private var lastQuery: String = ""
    override fun handle(
        context: Context,
        groupInfo: GroupInfo2,
        etText: EditText,
        inputComponent: MessageInputComponent
    ): Boolean {
        val text = etText.text.toString()
        if (!text.startsWith(TOKEN.value + " ")) {
            clearRecommendList(etText)
            return false
        }
        val content = text.substring(TOKEN.value.length)
        val trimmedContent = content.trim()
        val dollarIndex = trimmedContent.indexOf('$')
        // The query is the text after the first '$' if there is one, else the trimmed text:
        // "<TOKEN> $ab" and "<TOKEN> ab" both give "ab".
        val query = when {
            trimmedContent.isEmpty() -> ""
            dollarIndex >= 0 -> trimmedContent.substring(dollarIndex + 1)
            else -> trimmedContent
        }
        // After "ab" returned nothing, "abc" is not requested; the list is hidden instead.
        if (lastQuery.isNotEmpty() && query.startsWith(lastQuery)) {
            clearRecommendList(etText)
            return false
        }
        CastPostViewModel.requestSymbolRecommend(query,
            onSuccess = { data ->
                onRecommendsLoaded(etText, text, context, query, data)
            },
            onError = {
                onRecommendFailed(text, etText, it)
            })
        return true
    }

    private fun onRecommendsLoaded(
        etText: EditText,
        text: String,
        context: Context,
        query: String,
        data: List<RecommendBean>
    ) {
        val currentQuery = etText.text.toString()
        if (data.isEmpty()) {
            lastQuery = query
        }
        // Results are dropped if the input changed while the request was in flight, compared
        // case-insensitively; the empty-result query is still recorded.
        if (!text.equals(currentQuery, ignoreCase = true)) return

        showRecommends(context, etText, data) { item ->
            applyRecommendTag(currentQuery, etText, item)
        }
    }

    private fun applyRecommendTag(
        currentQuery: String,
        etText: EditText,
        item: RecommendBean
    ) {
        // Without '$' the input becomes TOKEN, space, '$', tag, space; with one, everything up to
        // the first '$' is kept and the tag appended, e.g. "<TOKEN> $ab" with tag "abc" becomes
        // "<TOKEN> $abc ".
        val dollarIndex = currentQuery.indexOf('$')
        if (dollarIndex < 0) {
            etText.setText(String.format("%s $%s ", TOKEN.value, item.tagName.orEmpty()))
        } else {
            etText.setText(String.format("%s%s ", currentQuery.substring(0, dollarIndex + 1), item.tagName.orEmpty()))
        }
        // Any exception from moving the cursor to the end is swallowed.
        runCatching {
            etText.setSelection(etText.text.length)
        }
    }

    private fun onRecommendFailed(
        text: String,
        etText: EditText,
        it: SelnenorException,
    ) {
        val currentQuery = etText.text.toString()
        if (text.equals(currentQuery, ignoreCase = true)) {
            clearRecommendList(etText)
        }
    }

    fun showRecommends(
        context: Context, etText: EditText, recommends: List<RecommendBean>, function: (RecommendBean) -> Unit
    ) {
        val rootView = etText.rootView ?: return
        val oldView = rootView.findViewById<RecommendContainerView>(recommendViewId)
        if (oldView != null) {
            // An existing container is reused, and its item handler is replaced so the callback
            // refers to the current query and input.
            oldView.submitRecommendData(2, recommends)
            oldView.onItemClick = { index, bean ->
                function.invoke(bean)
                clearRecommendList(etText)
            }
            oldView.showRecommend(2)
        } else {
            val container: ViewGroup? = rootView.findViewById(R.id.id_body_input)
            container?.let {
                val recommendContainerView = RecommendContainerView(context)
                recommendContainerView.id = recommendViewId
                // Tapping the container itself hides it.
                recommendContainerView.click { it ->
                    recommendContainerView.hide()
                }
                recommendContainerView.onItemClick = { index, bean ->
                    function.invoke(bean)
                    clearRecommendList(etText)
                }
                it.addView(recommendContainerView, ViewGroup.LayoutParams(-1, -1))
                recommendContainerView.submitRecommendData(2, recommends)
                recommendContainerView.showRecommend(2)
            }
        }

    }

    private fun clearRecommendList(etText: EditText) {
        val rootView = etText.rootView ?: return
        val oldView = rootView.findViewById<RecommendContainerView>(recommendViewId)
        oldView?.let { old ->
            old.hide()
            // With a no-op handler, a click on the hidden list no longer applies a tag.
            old.onItemClick = { _, _ -> }
        }
    }
}
