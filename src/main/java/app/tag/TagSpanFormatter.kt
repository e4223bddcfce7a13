/*
 * Formats message text for Sendbird UIKit in two passes: hash tag and symbol spans first, then
 * slash-command coloring over that result. Until registerDisplayTextBuilder runs,
 * MessageHandlerExtension does not route through buildDisplayText. Sendbird then passes the host
 * view, the text, the color choice and the tag and symbol maps.
 */
package app.tag

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import spans.SpanUtils
import com.selnenor.pulse.R
import com.selnenor.pulse.ui.social.group.cast.CastTextPatterns
import com.selnenor.pulse.ui.social.group.suggest.command.CommandForegroundSpan
import com.selnenor.pulse.ui.social.tag.HashTagDetailActivity
import com.selnenor.pulse.ui.social.tag.SymbolDetailActivity
import com.sendbird.uikit.extension.MessageHandlerExtension
import app.group.command.isSlashCommand

/**
 * Builds the display text of Sendbird UIKit messages: clickable hash tag and
 * symbol spans, and coloring of slash commands.
 */
object TagSpanFormatter {

    fun registerDisplayTextBuilder() {
        MessageHandlerExtension.buildDisplayText = { context, host, text, usePurple, tags, symbols ->
            buildDisplayText(context, host, text, usePurple, tags, symbols)
        }
    }

    private fun buildDisplayText(
        context: Context, host: TextView, text: CharSequence,
        usePurple: Boolean, tags: Map<String, String>, symbols: Map<String, String>,
    ): CharSequence = applyCommandSpan(
        context,
        applyTagSpans(context, text, usePurple, host, tags, symbols),
        usePurple,
    )

    fun applyTagSpans(
        context: Context, text: CharSequence, usePurple: Boolean,
        host: TextView, tags: Map<String, String>, symbols: Map<String, String>,
    ): CharSequence {
        // With no tags or symbols there is nothing to highlight, so the text is returned as is and
        // the host's movement method is left unchanged.
        if (tags.isEmpty() && symbols.isEmpty()) return text
        // A Spannable is modified in place, which keeps its existing spans; other text is wrapped
        // in a new SpannableString.
        val spannable = if (text is Spannable) text else SpannableString(text)
        val colorRes = if (usePurple) R.color.pulse_purple1 else R.color.pulse_green1
        val color = context.getColor(colorRes)
        // Only hash tags and cash tags found as keys in the maps are highlighted, and URLs are not
        // styled. Clicks pass the type and entity id on to onTagClick.
        val out = CastTextPatterns.applyHighlights(
            span = spannable,
            color = color,
            skipHashTags = false,
            restrictHashTags = true,
            allowedHashTags = tags.keys,
            restrictCashTags = true,
            allowedCashTags = symbols.keys,
            styleUrls = false,
            onClick = { type, entity -> onTagClick(context, tags, symbols, type, entity) },
        )
        // LinkMovementMethod lets the TextView deliver taps to the clickable spans, and the
        // transparent highlight color hides the tint shown on tap.
        host.movementMethod = LinkMovementMethod.getInstance()
        host.highlightColor = android.graphics.Color.TRANSPARENT
        return out
    }

    /**
     * Colors the whole text when it is a slash command, replacing any
     * existing foreground and command spans.
     */
    fun applyCommandSpan(context: Context, text: CharSequence, usePurple: Boolean): CharSequence {
        // Text that is not a slash command keeps its tag spans untouched.
        if (!isSlashCommand(text.toString())) return text
        val spannable = if (text is Spannable) text else SpannableString(text)
        val colorRes = if (usePurple) R.color.pulse_purple1 else R.color.pulse_green1
        val color = context.getColor(colorRes)
        // Removing ForegroundColorSpan and CommandForegroundSpan first prevents earlier colors
        // from showing over the single command color.
        SpanUtils.removeSpans(spannable, ForegroundColorSpan::class.java)
        SpanUtils.removeSpans(spannable, CommandForegroundSpan::class.java)
        // A span from 0 to the text length covers the whole message, and with INCLUSIVE_EXCLUSIVE,
        // text inserted at the start also takes the color.
        spannable.setSpan(
            CommandForegroundSpan(color),
            0, text.length,
            android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
        )
        return spannable
    }

    // type 1 is a hash tag, type 2 a symbol
    private fun onTagClick(
        context: Context, tags: Map<String, String>, symbols: Map<String, String>,
        type: Int, entityId: String,
    ) {
        when (type) {
            1 ->
                HashTagDetailActivity.start(context, entityId, tags[entityId])
            2 ->
                SymbolDetailActivity.start(context, entityId, symbols[entityId])
        }
    }
}
