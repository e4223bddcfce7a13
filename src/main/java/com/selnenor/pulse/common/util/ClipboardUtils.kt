package com.selnenor.pulse.common.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/** The system clipboard, as plain text. */
object ClipboardUtils {

    @JvmStatic
    fun copy(context: Context, text: String?) {
        val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        cm.setPrimaryClip(ClipData.newPlainText("text", text.orEmpty()))
    }

    /** The clipboard's first item as text, or "" when it holds none. */
    @JvmStatic
    fun getText(context: Context): String {
        val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return ""
        val clip = cm.primaryClip ?: return ""
        if (clip.itemCount == 0) return ""
        return clip.getItemAt(0).coerceToText(context)?.toString().orEmpty()
    }
}
