/*
 * Drives the slash-command suggestion list under the message input. handle runs with the current
 * text and returns true when it has matches to show. Text starting with "/" is matched against
 * getAllCommands, or against a fixed set for a bare "/". Matches go into a CommandSuggestView
 * found by id in the root view, or created and added to the input body the first time. Picking an
 * item runs handleBotCommand on it and then hides the list, and hiding also resets the item
 * handler.
 */
package app.group.command

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.view.isVisible
import chain.GroupInfo2
import com.selnenor.pulse.R
import com.selnenor.pulse.ui.social.group.suggest.command.BotCommand
import com.selnenor.pulse.ui.social.group.suggest.command.CommandSuggestView
import com.sendbird.uikit.modules.components.MessageInputComponent
import numeric.setDebouncedClickListener
import creator.SuggestionCreator

class CommandSuggestionHandler : SuggestionCreator {


    override fun handle(
        context: Context,
        groupInfo: GroupInfo2,
        etText: EditText,
        inputComponent: MessageInputComponent
    ): Boolean {
        val text = etText.text.toString()

        // Any text without a leading "/" hides the list, so deleting the slash closes it.
        if (!text.startsWith("/")) {
            hideCommandSuggest(etText)
            return false
        }

        // A bare "/" shows only MENU, TOKEN and NFT instead of every command.
        val filteredList = if (text == "/") {
            defaultCommands(groupInfo)
        } else {
            filterCommands(groupInfo, text)
        }
        if (filteredList.isNotEmpty()) {
            showCommandSuggest(filteredList, etText) { item ->
                dispatchCommand(context, inputComponent, item)
            }
            return true
        }
        hideCommandSuggest(etText)
        return false

    }

    fun filterCommands(
        groupInfo: GroupInfo2,
        text: String
    ): List<CommandSuggestionItem> {
        // A command whose value equals the text exactly is left out, so once a full command is
        // typed it drops from the list. The list then hides if nothing else starts with the text.
        // The prefix match ignores case.
        val filteredList = getAllCommands().filter { command ->
            command.value != text && command.value.startsWith(text, ignoreCase = true)
        }

        return filteredList.map { command ->
            CommandSuggestionItem(command)
        }
    }

    fun defaultCommands(
        groupInfo: GroupInfo2
    ): List<CommandSuggestionItem> {

        val defaultCommands = mutableListOf<CommandSuggestionItem>()

        defaultCommands.add(CommandSuggestionItem(BotCommand.MENU))
        defaultCommands.add(CommandSuggestionItem(BotCommand.TOKEN))
        defaultCommands.add(CommandSuggestionItem(BotCommand.NFT))
        return defaultCommands
    }

    fun hideCommandSuggest(text: EditText) {
        //隐藏
        val rootView = text.rootView
        val suggestView = rootView
            ?.findViewById<CommandSuggestView>(R.id.id_suggest_command)
        suggestView?.let {
            it.isVisible = false
            // Resetting onItemClick keeps the hidden view from running the last shown handler.
            it.onItemClick = {}
        }
    }

    fun showCommandSuggest(
        filteredList: List<CommandSuggestionItem>,
        text: EditText,
        l: (item: BotCommand) -> Unit
    ) {
        val context = text.context
        val rootView = text.rootView
        val suggestView = rootView
            ?.findViewById<CommandSuggestView>(R.id.id_suggest_command)
        // An existing view is reused. Otherwise a new one is added to id_body_input to fill it,
        // and a tap on its background hides it.
        if (suggestView != null) {
            suggestView.isVisible = true
            suggestView.setSuggestions(filteredList)
            suggestView.onItemClick = { item -> onItemSelected(l, text, item) }
        } else {
            val body = text.rootView?.findViewById<ViewGroup>(R.id.id_body_input)
            if (body != null) {
                val commandView =
                    CommandSuggestView(context).apply { id = R.id.id_suggest_command }
                commandView.setDebouncedClickListener {
                    hideSuggestionsOnClick(
                        text,
                        it
                    )
                }
                commandView.onItemClick = { onItemSelectedHide(l, text, it) }
                body.addView(
                    commandView,
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                )
                commandView.setSuggestions(filteredList)
            }

        }
    }

    private fun hideSuggestionsOnClick(
        text: EditText,
        it: View
    ) {
        hideCommandSuggest(text)
    }

    private fun onItemSelected(
        l: (item: BotCommand) -> Unit,
        text: EditText,
        item: CommandSuggestionItem
    ) {
        l(item.command)
        hideCommandSuggest(text)
    }

    private fun onItemSelectedHide(
        l: (item: BotCommand) -> Unit,
        text: EditText,
        item: CommandSuggestionItem
    ) {
        l(item.command)
        hideCommandSuggest(text)
    }

    private fun dispatchCommand(
        context: Context,
        inputComponent: MessageInputComponent,
        item: BotCommand
    ) {
        item.handleBotCommand(context, inputComponent)
    }

}
