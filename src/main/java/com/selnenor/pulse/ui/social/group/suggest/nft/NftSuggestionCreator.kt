/*
 * Watches the message input for the NFT bot command followed by a space, asks the server for
 * matching NFT tags and shows them in an NftSuggestView above the input. handle is the entry
 * point: it parses the search word, skips words that extend one that earlier returned nothing, and
 * starts fetchNftSuggest. The async result or error is dropped unless the input text is unchanged,
 * ignoring case. Otherwise the list is shown, either by reusing the view found by id or by adding
 * a new one to the input body. Picking an item rewrites the input to the command plus the tag
 * name, then hides the list, which also resets its click handler.
 */
package com.selnenor.pulse.ui.social.group.suggest.nft

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import chain.GroupInfo2
import com.google.gson.reflect.TypeToken
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.common.util.ApiRequest2
import com.selnenor.pulse.ui.social.group.suggest.command.BotCommand
import com.sendbird.uikit.modules.components.MessageInputComponent
import numeric.bindClick
import creator.SuggestionCreator

class NftSuggestionCreator : SuggestionCreator {

    // Search word that returned no suggestions; inputs starting with it are not looked up again
    private var previousQuery: String = ""


    /**
     * 处理输入，并使用NftSuggestView显示候选人列表
     */
    override fun handle(
        context: Context,
        groupInfo: GroupInfo2,
        etText: EditText,
        inputComponent: MessageInputComponent
    ): Boolean {
        // Returns true only when a lookup is started. It returns false when the text lacks the
        // command prefix or the word is skipped, and in both false cases the list is hidden.
        val text = etText.text.toString()
        if (!text.startsWith("${BotCommand.NFT.value} ")) {
            hideSuggestView(etText)
            return false
        } else {
            // Drops the command and trims the rest, so with command value C, the input "C  cat "
            // gives "cat".
            var searchWord = text.substring(BotCommand.NFT.value.length).trim()
            // Example: after "ca" returned nothing, "cat" and "cab" are not looked up. An empty
            // previousQuery skips nothing.
            if (previousQuery.isNotEmpty() && searchWord.startsWith(previousQuery)) {
                hideSuggestView(etText)
                return false
            }
            fetchNftSuggest(
                searchWord,
                { onSuggestResult(it, text, etText, searchWord) },
                { onSuggestError(text, etText, it) }
            )
        }
        return true
    }

    private fun hideSuggestView(etText: EditText) {
        val suggestView = etText.rootView?.findViewById<NftSuggestView>(R.id.id_suggest_nft)
        if (suggestView != null) {
            suggestView.visibility = View.GONE
            // Clearing the handler stops a hidden list from still running the selection of an
            // earlier lookup.
            suggestView.onItemClick = ::noOpSelection
        }
    }

    private fun showSuggestView(
        list: List<NftSuggestBean>,
        etText: EditText,
        onSelect: ((bean: NftSuggestBean) -> Unit)
    ) {
        val context = etText.context
        val suggestView = etText.rootView?.findViewById<NftSuggestView>(R.id.id_suggest_nft)
        if (suggestView != null) {
            suggestView.visibility = View.VISIBLE
            suggestView.setSuggestions(list)
            suggestView.onItemClick = {
                onSuggestionPicked(
                    onSelect,
                    etText,
                    it
                )
            }
        } else {
            val container =
                etText.rootView?.findViewById<ViewGroup>(R.id.id_body_input)
            // If neither the list nor the input body container is found, nothing is shown.
            if (container != null) {
                val suggestionView = NftSuggestView(context)
                suggestionView.id = R.id.id_suggest_nft
                suggestionView.bindClick { onSuggestViewTap(etText, it) }
                suggestionView.onItemClick = {
                    onSuggestionSelected(
                        onSelect,
                        etText,
                        it
                    )
                }
                val layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                container.addView(suggestionView, layoutParams)
                suggestionView.setSuggestions(list)
            }
        }
    }

    private fun onSuggestViewTap(etText: EditText, view: View) {
        hideSuggestView(etText)
    }

    private fun onSuggestError(
        originalText: String,
        etText: EditText,
        exc: SelnenorException
    ) {
        if (originalText.equals(etText.text.toString(), true)) {
            hideSuggestView(etText)
        }
    }

    private fun onSuggestResult(
        it: List<NftSuggestBean>,
        originalText: String,
        etText: EditText,
        searchWord: String
    ) {
        if (it.isEmpty()) {
            previousQuery = searchWord
        }
        // Only a lookup whose text still matches the input may change the list, so a slow reply
        // for older text is ignored; previousQuery is updated either way.
        if (originalText.equals(etText.text.toString(), true)) {
            if (it.isEmpty()) {
                hideSuggestView(etText)
            } else {
                showSuggestView(it, etText) {
                    fillTagName(etText, it)
                }
            }
        }
    }

    private fun fillTagName(etText: EditText, bean: NftSuggestBean) {
        val spannableString =
            String.format("%s %s ", BotCommand.NFT.value, bean.tagName)
        etText.setText(spannableString)
        try {
            // Moves the cursor after the inserted text; any failure here is swallowed and leaves
            // the text already set.
            etText.setSelection(etText.text.length)
        } catch (_: Throwable) {
        }
    }


    private fun noOpSelection(bean: NftSuggestBean) = Unit

    private fun onSuggestionPicked(
        onSelect: ((bean: NftSuggestBean) -> Unit),
        etText: EditText,
        bean: NftSuggestBean
    ) {
        onSelect(bean)
        hideSuggestView(etText)
    }

    private fun onSuggestionSelected(
        onSelect: ((bean: NftSuggestBean) -> Unit),
        etText: EditText,
        bean: NftSuggestBean
    ) {
        onSelect(bean)
        hideSuggestView(etText)
    }


    fun fetchNftSuggest(
        input: String,
        onSuccess: ((result: List<NftSuggestBean>) -> Unit),
        onError: ((e: SelnenorException) -> Unit)
    ) {
        // Posts the search word as "input" and has the response parsed into a list of
        // NftSuggestBean through the Gson type token.
        ApiRequest2.post("pulse-social/public/md/nft/recommend")
            .params(mapOf("input" to input))
            .onSuccess { onSuccess(it as List<NftSuggestBean>) }
            .onError { onError(it) }
            .responseType((object :
                TypeToken<List<NftSuggestBean>>() {}.type))
            .build().execute()
    }

}
