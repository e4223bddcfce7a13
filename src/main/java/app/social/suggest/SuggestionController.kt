/*
 * Connects a chat message input to hashtag, coin, NFT, mention and bot-command features.
 * Construction attaches a CysaTixHelper to the edit text, adds a text watcher and installs a send
 * filter. On each edit, the watcher runs the suggestion creators, updates the hint and recolours
 * slash commands. The helper's suggestion callbacks show or hide a RecommendContainerView, which
 * is created once inside the body input and found again by a generated id. Before sending,
 * addSuggestionMetaData copies the helper's parsed hashtags and coins into the message params.
 */
package app.social.suggest

import android.content.Context
import android.text.Editable
import android.text.Spannable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import app.group.command.CommandSuggestionHandler
import app.group.command.getAllCommands
import app.group.command.isSlashCommand
import app.group.command.openReceive
import app.group.command.openTradeMain
import app.group.command.openWallet
import app.group.command.sendWithParams
import app.group.command.swapWithParams
import app.cysatix.CysaTixHelper
import app.social.mention.MentionInputHandler
import chain.GroupInfo2
import com.selnenor.pulse.R
import com.selnenor.pulse.ui.social.group.cast.bean.RecommendBean
import com.selnenor.pulse.ui.social.group.suggest.command.BotCommand
import com.selnenor.pulse.ui.social.group.suggest.command.CommandForegroundSpan
import com.selnenor.pulse.ui.social.group.suggest.nft.NftSuggestionCreator
import com.selnenor.pulse.ui.social.group.view.RecommendContainerView
import com.sendbird.android.message.MessageMetaArray
import com.sendbird.android.params.UserMessageCreateParams
import com.sendbird.uikit.interfaces.SelectionWatcher
import com.sendbird.uikit.modules.components.MessageInputComponent
import com.sendbird.uikit.widgets.MentionEditText
import creator.SuggestionCreator
import numeric.ViewClickBinder
import span.removeSpans

class SuggestionController(
    private val context: Context,
    private val rootView: View,
    private val inputComponent: MessageInputComponent,
    private val getGroupInfo: () -> GroupInfo2?
) {

    /**
     * Set only when the input component has an edit text; while null, addSuggestionMetaData
     * returns without touching the params.
     */
    private var suggestionPopup: CysaTixHelper? = null

    /**
     * Generated once per controller and given to the container when it is created, so later
     * lookups reuse that view instead of adding another; it must be declared before creators,
     * which passes it to MentionInputHandler.
     */
    private var containerId = View.generateViewId()

    /**
     * Order matters: handleSuggestions stops at the first creator whose handle returns true, so
     * command handling is tried before NFT and mention handling.
     */
    private val creators: List<SuggestionCreator> = listOf(
        CommandSuggestionHandler(),
        NftSuggestionCreator(),
        MentionInputHandler(containerId)
    )

    init {
        // With no edit text, neither the helper nor the watcher exists, but the send filter below
        // is still installed.
        inputComponent.getEditTextView()?.let { editText ->
            // 初始化 Hashtag 引用追踪器
            setupSuggestionPopup(editText)
            (editText as? MentionEditText)?.setPasteHelper(suggestionPopup)
            addTextWatcher(editText)
        }

        // 设置发送过滤器
        inputComponent.setSendFilter { view -> consumeBotCommand(view as EditText) }
    }

    /**
     * Runs the bot command in the text, if any, and clears the input on success; returns true only
     * when executeBotCommand handled a command.
     */
    private fun consumeBotCommand(editText: EditText): Boolean {
        val message = editText.text?.toString() ?: return false
        val isBot = executeBotCommand(message)
        if (isBot) {
            editText.setText("".format())
            return true
        }
        return false
    }

    /**
     * Case-insensitive prefix test for the NFT or TOKEN command; used as the helper's
     * suppressedChecker.
     */
    private fun isBotCommandText(editText: EditText): Boolean {
        return editText.text.startsWith(BotCommand.NFT.value, ignoreCase = true) ||
                editText.text.startsWith(BotCommand.TOKEN.value, ignoreCase = true)
    }

    private fun onSuggestionsChanged(
        helper: CysaTixHelper,
        type: Int,
        data: List<RecommendBean>
    ) {
        showRecommendationList(type = type, data = data) { index, item ->
            handleRecommendClick(helper, index, item)
        }
    }

    private fun handleRecommendClick(
        helper: CysaTixHelper,
        index: Int,
        item: RecommendBean
    ) {
        // Index 1 inserts only the tag name as a hashtag and 2 inserts the whole item as a tag;
        // any other index does nothing.
        when (index) {
            1 -> {
                helper.insertHashTag(item.tagName)
            }

            2 -> {
                helper.insertTag(item)
            }
        }
    }

    private fun dismissRecommendations(type: Int) {
        // Does nothing if the container has not been created yet.
        rootView.findViewById<RecommendContainerView>(containerId)?.hide()
    }

    private fun getSelectedRecommendation(): RecommendBean? {
        val container = rootView.findViewById<RecommendContainerView>(containerId)
        // A hidden container yields null, so the helper gets a first item only while the list is
        // on screen.
        return if (container != null && container.visibility == View.VISIBLE) {
            container.binding.remSymbol.getFirstItem()
        } else {
            null
        }
    }

    private fun hideRecommendations(container: RecommendContainerView, v: View) {
        container.hide()
    }

    // --- 辅助方法 ---

    // 初始化 Helper (包含 Hashtag 和 Coin 的所有监听)
    private fun setupSuggestionPopup(editText: EditText) {
        val helper = CysaTixHelper(
            context = context,
            editText = editText,
            showCoinTags = true
        )

        if (editText is MentionEditText) {
            // Cursor moves in the edit text are forwarded to the helper through
            // SelectionForwarder.
            editText.setSelectionWatcher(SelectionForwarder(helper))
        }

        helper.suppressedChecker = { isBotCommandText(editText) }
        helper.recommendCallback = { type, data ->
            onSuggestionsChanged(helper, type, data)
        }

        helper.loadingCallback = { type -> dismissRecommendations(type) }
        helper.selectedTagProvider = { getSelectedRecommendation() }

        this.suggestionPopup = helper
    }


    /**
     * The hint is set only when the text is exactly a command value plus one space, ignoring case;
     * typing anything further resets it.
     */
    private fun updateCustomHint(editText: EditText) {
        val text = editText.text.toString()
        when {
            text.equals(BotCommand.TOKEN.value + " ", ignoreCase = true) -> {
                inputComponent.setCustomHint(context.getString(R.string.pulse_group_symbol_or_contract))
            }

            text.equals(BotCommand.NFT.value + " ", ignoreCase = true) -> {
                inputComponent.setCustomHint(context.getString(R.string.pulse_group_name_or_contract))
            }

            else -> {
                inputComponent.setCustomHint("")
            }
        }
    }

    private fun handleSuggestions(editText: EditText): Boolean {
        // Without group info no creator runs and the method returns false.
        val groupInfo = getGroupInfo.invoke() ?: return false

        return creators.firstOrNull { creator ->
            creator.handle(context, groupInfo, editText, inputComponent)
        } != null
    }

    /**
     * Appends four meta arrays after any existing ones. Null names or ids are replaced rather than
     * dropped, so each name list stays the same length as its id list.
     */
    fun addSuggestionMetaData(params: UserMessageCreateParams) {
        val helper = suggestionPopup ?: return
        val currentMetaArrays = params.metaArrays?.toMutableList() ?: mutableListOf()

        currentMetaArrays.add(
            MessageMetaArray(
                key = "KEY_MESSAGE_HASHTAGS",
                value = helper.parseHashTags().map { it.tagName ?: "" }
            )
        )

        currentMetaArrays.add(
            MessageMetaArray(
                key = "KEY_MESSAGE_HASHTAGS_ID",
                value = helper.parseHashTags().map { it.tagId ?: "" }
            )
        )

        currentMetaArrays.add(
            MessageMetaArray(
                key = "KEY_MESSAGE_SYMBOLS",
                value = helper.buildCoinParams().map { it.coinName ?: "" }
            )
        )

        currentMetaArrays.add(
            MessageMetaArray(
                key = "KEY_MESSAGE_SYMBOLS_ID",
                value = helper.buildCoinParams().map { it.coinId ?: "" }
            )
        )


        params.metaArrays = currentMetaArrays
    }

    /**
     * A command matches when the message equals its value or starts with its value plus a space,
     * ignoring case. For example, SEND's value followed by "  5   abc" is trimmed and split on
     * whitespace runs into three tokens, the command first. Matched commands without a branch
     * return false, leaving the send filter unconsumed.
     */
    private fun executeBotCommand(message: String): Boolean {
        val groupInfo = getGroupInfo.invoke() ?: return false
        val command = getAllCommands().find {
            message.startsWith(it.value + " ", ignoreCase = true)
                    || message.equals(it.value, ignoreCase = true)
        } ?: return false
        when (command) {
            BotCommand.WALLET -> openWallet(context)
            BotCommand.BALANCE -> openTradeMain(context)
            BotCommand.RECEIVE -> openReceive(context, groupInfo)
            BotCommand.SEND -> sendWithParams(context,
                message.trim().split("\\s+".toRegex()).toList()
            )

            BotCommand.SWAP -> swapWithParams(context,
                groupInfo, message.trim().split("\\s+".toRegex()).toList()
            )

            else -> return false
        }
        return true
    }

    private class SelectionForwarder(private val helper: CysaTixHelper) : SelectionWatcher {

        /**
         * Only the selection start is passed on as the cursor position; end is not used.
         */
        override fun onSelectionChanged(start: Int, end: Int) {
            helper.onCursorMoved(start)
        }
    }

    private fun addTextWatcher(editText: EditText) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Order of work: suggestions, then hint, then colouring. Old CommandForegroundSpans
            // are removed before a new one covering the whole text is added, so spans never pile
            // up across edits.
            override fun afterTextChanged(s: Editable?) {
                // Null group info compares unequal to false, so suggestions run only when group
                // info exists and is not a DM.
                if (getGroupInfo()?.isDM() == false) {
                    handleSuggestions(editText)
                }
                updateCustomHint(editText)
                editText.text.run {
                    removeSpans(CommandForegroundSpan::class.java)
                    if (isSlashCommand(toString())) {
                        setSpan(
                            CommandForegroundSpan(context.getColor(R.color.pulse_green1)),
                            0,
                            length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                }
                inputComponent.showOgTag()
            }
        })
    }


    /**
     * An existing container is refilled and shown; its click listener stays the one set on
     * creation. Otherwise a new one is added filling the body input (-1 is MATCH_PARENT), and
     * nothing is shown if that body view is missing.
     */
    private fun showRecommendationList(
        type: Int,
        data: List<RecommendBean>,
        onClick: (Int, RecommendBean) -> Unit
    ) {
        val existingView = rootView.findViewById<RecommendContainerView>(containerId)
        if (existingView != null) {
            existingView.submitRecommendData(type, data)
            existingView.showRecommend(type)
            return
        }
        val bodyContainer = rootView.findViewById<ViewGroup>(R.id.id_body_input) ?: return
        val view = RecommendContainerView(context).apply {
            id = containerId

            // A click on the container itself hides it.
            ViewClickBinder.setOnClick(this) { hideRecommendations(this, it) }
            onItemClick = onClick
        }
        bodyContainer.addView(view, ViewGroup.LayoutParams(-1, -1))
        view.submitRecommendData(type, data)
        view.showRecommend(type)
    }
}
