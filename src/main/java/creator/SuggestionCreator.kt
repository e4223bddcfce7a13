package creator

import android.content.Context
import android.widget.EditText
import chain.GroupInfo2
import com.sendbird.uikit.modules.components.MessageInputComponent

/**
 * One kind of input suggestion in a group chat (bot commands, NFTs, token mentions). handle looks
 * at the text typed so far and returns true when it took the input over and shows its list.
 */
interface SuggestionCreator {
    fun handle(
        context: Context,
        groupInfo: GroupInfo2,
        editText: EditText,
        inputComponent: MessageInputComponent
    ): Boolean
}
