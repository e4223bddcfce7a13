/*
 * Wraps one BotCommand as an entry in the suggestion list.
 */
package app.group.command

import com.selnenor.pulse.ui.social.group.suggest.command.BotCommand

data class CommandSuggestionItem(
    val command: BotCommand
)
