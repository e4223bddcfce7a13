/*
 * Turns a post's text into a SpannableString in which URLs, known hashtags and known cash tags are
 * colored and clickable, then shows it with read-more collapsing and a translate toggle.
 * renderContent is the single render path: it picks translated or original text from the
 * PostCastInfo, builds spans through buildSpannableContent, and re-arms collapsing and link
 * handling. The translate button goes through toggleTranslation, which flips data.showTranslation.
 * It then re-renders from a cached TranslateBean, or asks SocialRepository and re-renders in the
 * success callback. Callers set showTranslate and needShowReadMore before bindTranslateView,
 * because the flags are only read during binding and rendering.
 */
package com.selnenor.pulse.ui.social.group.cast.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ReplacementSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import collapsible.Collapsible
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.databinding.ViewCastItemContentTextBinding
import com.selnenor.pulse.ui.social.bean.TranslateBean
import com.selnenor.pulse.ui.social.group.bean.PostCastInfo
import com.selnenor.pulse.ui.social.group.cast.CastTextPatterns
import com.selnenor.pulse.ui.social.manager.SocialLinkHandler
import com.selnenor.pulse.ui.social.manager.SocialRepository
import com.selnenor.pulse.ui.social.tag.HashTagDetailActivity
import com.selnenor.pulse.ui.social.tag.SymbolDetailActivity
import com.selnenor.pulse.ui.social.tag.bean.HashCoinBean
import com.selnenor.pulse.ui.social.tag.bean.HashTagBean
import app.dialog2.LeaveDialog
import app.ext.ActivityUtils
import app.ext.ViewUtils2
import app.util4.LocaleUtil
import app.cysatix.LinkClickMovement
import hashtag.HashTagToken
import app.ui.SnackbarHelper

// 帖子文本渲染视图：负责话题、币种、URL 的高亮与点击，以及翻译状态的展示。
@NBSInstrumented
class CastItemTextContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    /**
     * Inflated with this view as parent, so the layout's children are attached here; public so the
     * click spans and callers can reach contentTv.
     */
    val binding = ViewCastItemContentTextBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Read only in bindTranslateView to show or hide the translate button, so changing it later
     * needs a rebind.
     */
    var showTranslate = false
    /**
     * Copied into contentTv on each renderContent; setting it after rendering has no effect until
     * the next render.
     */
    var needShowReadMore = false
    /**
     * Shared by the ForegroundColorSpan and EllipsisSpan, so shortened URLs are drawn in the same
     * color as other links.
     */
    private var highlightColor = context.getColor(R.color.main)

    init {
        orientation = VERTICAL
        // Links the read-more label so ExpandableTextView can show or hide it after measuring the
        // line count.
        binding.contentTv.readMoreView = binding.readMoreTv
    }

    /**
     * Puts a click span and a color span over the same [start, end) range. The type values are 1
     * for hashtag, 2 for cash tag and 3 for URL. For tags, text is the name without its first
     * character; for URLs, it is the full match. The exclusive-exclusive flags keep characters
     * inserted at either edge outside the link.
     */
    fun addLinkSpan(
        spannableString: SpannableString,
        start: Int,
        end: Int,
        text: String,
        id: String?,
        type: Int
    ) {
        spannableString.setSpan(
            HashtagClickSpan(type, this, text, id),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannableString.setSpan(
            ForegroundColorSpan(highlightColor),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * Holds the view to reach its context and contentTv when clicked.
     */
    private class HashtagClickSpan(
        private val type: Int, private val view: CastItemTextContentView,
        private val text: String, private val id: String?
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            NBSActionInstrumentation.onClickEventEnter(widget)
            // Type values other than 1, 2 and 3 do nothing on click.
            when (type) {
                1 -> { // Hashtag
                    // The content view is disabled before the start call and re-enabled in the
                    // same onClick, so it is off only while that call runs.
                    view.binding.contentTv.isEnabled = false
                    HashTagDetailActivity.start(view.context, text, id)
                    view.binding.contentTv.isEnabled = true
                }
                2 -> { // Cash tag
                    view.binding.contentTv.isEnabled = false
                    SymbolDetailActivity.start(view.context, text, id)
                    view.binding.contentTv.isEnabled = true
                }
                3 -> { // Url
                    view.binding.contentTv.isEnabled = false
                    // When handleDeepLink returns false, the URL is shown in a LeaveDialog
                    // instead.
                    if (!SocialLinkHandler.handleDeepLink(view.context, text, "cast")) {
                        LeaveDialog(view.context, text).show()
                    }
                    view.binding.contentTv.isEnabled = true
                }
            }
            NBSActionInstrumentation.onClickEventExit()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // Drops the underline that ClickableSpan's default drawing adds, so links differ from
            // plain text only by color.
            ds.isUnderlineText = false
        }
    }

    /**
     * Walks up from contentTv and collapses only the nearest Collapsible ancestor; if there is
     * none, nothing happens.
     */
    private fun collapseParentContainer() {
        var parent = binding.contentTv.parent
        while (parent != null) {
            if (parent is Collapsible) {
                parent.collapse()
                break
            }
            parent = parent.parent
        }
    }

    // SpannableString组装（话题/币种/URL 点击行为 + 自定义省略号）
    private fun buildSpannableContent(content: String, hashTags: List<HashTagBean>?, coins: List<HashCoinBean>?): SpannableString {
        val spannableContent = SpannableString(content)
        // Any exception while matching is swallowed: spans added before it stay, and the partly
        // spanned content is still returned.
        try {
            val existingSpans = mutableListOf<HashTagToken>()
            var matcher = CastTextPatterns.urlPattern.matcher(content)
            while (matcher.find()) {
                val start = matcher.start()
                val end = matcher.end()
                val group = matcher.group()
                existingSpans.add(HashTagToken(3, start, end))
                addLinkSpan(spannableContent, start, end, group, null, 3)
                // A URL longer than 35 characters is drawn as its first 35 characters plus "...".
                // For example, a 50-character URL draws as 38 characters, but the click span still
                // covers all 50 and opens the full URL.
                if (group.length > 35) {
                    val ellipsis = group.substring(0, 35) + "..."
                    spannableContent.setSpan(
                        EllipsisSpan(ellipsis, this),
                        start,
                        end,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            }
            // Hashtags are only linked when the post carries a non-empty hashTags list, and only
            // for names in it.
            matcher = CastTextPatterns.hashTagPattern.matcher(content)
            if (hashTags != null && hashTags.isNotEmpty()) {
                // Maps tag name to id; if names repeat, the last bean wins.
                val tagMap = HashMap<String, String>()
                for (tagBean in hashTags) {
                    tagMap[tagBean.tagName] = tagBean.tagId
                }
                while (matcher.find()) {
                    var skip = false
                    for (span in existingSpans) {
                        // Only full containment counts; a match that partly overlaps a URL is
                        // still linked.
                        if (matcher.start() >= span.start && matcher.end() <= span.end) {
                            skip = true
                            break
                        }
                    }
                    if (skip) continue
                    // Drops the first matched character. The rest must equal a tagName exactly,
                    // since HashMap lookup is case-sensitive.
                    val tagName = matcher.group()!!.substring(1)
                    if (tagMap.containsKey(tagName)) {
                        addLinkSpan(spannableContent, matcher.start(), matcher.end(), tagName, tagMap[tagName], 1)
                    }
                }
            }

            // Same lookup as for hashtags, keyed by coinName and producing type 2 spans.
            matcher = CastTextPatterns.cashTagPattern.matcher(content)
            if (coins != null && coins.isNotEmpty()) {
                val coinMap = HashMap<String, String>()
                for (coinBean in coins) {
                    coinMap[coinBean.coinName] = coinBean.coinId
                }
                while (matcher.find()) {
                    val coinName = matcher.group()!!.substring(1)
                    if (coinMap.containsKey(coinName)) {
                        addLinkSpan(spannableContent, matcher.start(), matcher.end(), coinName, coinMap[coinName], 2)
                    }
                }
            }
        } catch (e: Exception) {
        }
        return spannableContent
    }

    fun renderContent(data: PostCastInfo) {
        // Set before the text so the pre-draw listener registered below reads the current value.
        binding.contentTv.needShowReadMore = needShowReadMore

        // Only a translation for the system language is considered.
        val preferredTranslation = data.getTranslateBean(LocaleUtil.getSystemLanguage())
        val translatedText = preferredTranslation?.translatedText

        // The translation is shown only when the flag is set and its text is non-empty. Otherwise
        // the flag is reset to false, so it always matches what is displayed.
        if (data.showTranslation && !TextUtils.isEmpty(translatedText)) {
            binding.contentTv.text = buildSpannableContent(translatedText!!, data.hashTags, data.coins)
            // The button then offers a return to the original text.
            binding.translateTv.text = context.getString(R.string.custom_sb_view_original)
        } else {
            data.showTranslation = false
            binding.contentTv.text = buildSpannableContent(data.content, data.hashTags, data.coins)
            binding.translateTv.text = context.getString(R.string.pulse_view_translate)
        }

        // Each call registers a one-shot pre-draw listener that decides the collapsed line count
        // once the new text is laid out.
        binding.contentTv.collapseWhenDrawn()
        // A new movement method is set on each render, with collapseParentContainer passed as its
        // callback.
        binding.contentTv.setMovementMethod(LinkClickMovement { collapseParentContainer() })
    }

    /**
     * Three paths: turn translation off, show a cached translation, or fetch one from the network.
     */
    private fun toggleTranslation(data: PostCastInfo) {
        // Switching back to the original needs no request.
        if (data.showTranslation) {
            data.showTranslation = false
            renderContent(data)
            return
        }

        val spokenLanguage = LocaleUtil.getSystemLanguage()
        val cachedTranslation = data.getTranslateBean(spokenLanguage)
        // A cached non-empty translation for the current language is reused without a request.
        if (cachedTranslation != null && !TextUtils.isEmpty(cachedTranslation.translatedText)) {
            data.showTranslation = true
            renderContent(data)
            return
        }

        ActivityUtils.closeActivity(context)
        // The result arrives later in applyTranslation or showTranslateError.
        SocialRepository.translatePost(data.id, { bean ->
            applyTranslation(data, bean)
        }, { error ->
            showTranslateError(error)
        })
    }

    /**
     * Entry point for binding a post. The click listener captures this data object, so a rebind
     * replaces it with the new post.
     */
    fun bindTranslateView(data: PostCastInfo) {
        // The button is visible only when showTranslate is true.
        ViewUtils2.setVisibleIf(binding.translateTv) { showTranslate }
        binding.translateTv.setOnClickListener { v -> onTranslateClicked(data, v!!) }
        renderContent(data)
    }

    /**
     * The bean is stored before rendering. Otherwise renderContent would find no translation and
     * reset showTranslation to false.
     */
    private fun applyTranslation(data: PostCastInfo, bean: TranslateBean) {
        ActivityUtils.hideKeyboard(context)
        data.showTranslation = true
        data.putTranslateBean(bean)
        renderContent(data)
    }

    private fun showTranslateError(error: SelnenorException) {
        ActivityUtils.hideKeyboard(context)
        // The server's error message is shown as a warning snackbar, and the displayed text is
        // left unchanged.
        SnackbarHelper.showWarning(error.errorMsg)
    }

    private fun onTranslateClicked(data: PostCastInfo, v: View?) {
        NBSActionInstrumentation.onClickEventEnter(v)
        toggleTranslation(data)

        NBSActionInstrumentation.onClickEventExit()
    }

    /**
     * Replaces the drawing of a long URL with shorter text, while the underlying characters and
     * click span stay intact.
     */
    private class EllipsisSpan(private val text: String, private val view: CastItemTextContentView) : ReplacementSpan() {
        override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
            // Reports the shortened text's width, so layout reserves space only for the shortened
            // text and not the full URL.
            return Math.round(paint.measureText(this.text))
        }

        override fun draw(
            canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int,
            y: Int, bottom: Int, paint: Paint
        ) {
            // Ignores the original characters and draws the stored text at the baseline y in the
            // highlight color.
            paint.color = view.highlightColor
            canvas.drawText(this.text, x, y.toFloat(), paint)
        }
    }
}
