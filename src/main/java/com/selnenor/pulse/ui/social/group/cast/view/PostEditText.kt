/*
 * Extends an emoji-aware edit text so that a helper bound to this view learns of caret moves and
 * pastes. Both hooks run only while helperActive is set, and both leave the default behaviour in
 * place.
 */
package com.selnenor.pulse.ui.social.group.cast.view

import android.content.Context
import android.util.AttributeSet
import app.cysatix.CysaTixHelper
import com.selnenor.android.runtime.log.Logs
import com.selnenor.pulse.common.util.ClipboardUtils
import selnenor.kol.emoji.helper.EmojiconEditText

class PostEditText(context: Context, attrs: AttributeSet?) : EmojiconEditText(context, attrs){
    val helper: CysaTixHelper = CysaTixHelper(getContext(), this)
    private var helperActive: Boolean = true

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        // Only a collapsed selection, a bare caret such as 5..5, is forwarded; a range such as
        // 3..7 is not.
        if (helperActive && selEnd == selStart) {
            helper.onCursorMoved(selStart)
        }
    }

    override fun onTextContextMenuItem(id: Int): Boolean {
        if (helperActive && (id == android.R.id.paste || id == android.R.id.pasteAsPlainText)) {
            val text = ClipboardUtils.getText(context)
            Logs.getLogger("PostEditText").info("onTextContextMenuItem past: $text")
            // This runs before super pastes, so selectionStart still marks where the clipboard
            // text will land.
            helper.onPasteText(text, selectionStart)
        }

        return super.onTextContextMenuItem(id)
    }
}
