/*
 * Holds the emoji panel and the feature grid in one container below the message input, with its
 * own record of which one is active: none, emoji or features. changeType switches the active panel
 * and makes only that one clickable. setViewAlpha cross-fades the two panels, and getTargetHeight
 * and getCurrentAlpha report the active panel's size and visibility to outside layout or animation
 * code. attachInput must be called before the emoji panel or the keyboard show and hide calls have
 * an input field to work on.
 */
package com.sendbird.uikit.widgets.panel.input

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout

import androidx.core.view.WindowInsetsCompat

import com.sendbird.uikit.consts.ChannelPageType
import com.sendbird.uikit.consts.InputFeatureType
import com.sendbird.uikit.databinding.SbViewMessageInputPanelBinding

import kh.updateLayoutHeight
import app.util2.KeyboardUtils
import ui.helper.DensityUtils

class MessageInputPanelView : FrameLayout {

    companion object {
        const val TYPE_NONE: Int = 0
        const val TYPE_EMOJI: Int = 1
        const val TYPE_FEATURE: Int = 2
    }

    private var inputEt: EditText? = null
    private var type = TYPE_NONE
    var featureItemClickListener: (InputFeatureType) -> Unit = {}
    /**
     * Default emoji panel height. updateEmojiHeight can replace it, and getTargetHeight reports
     * it.
     */
    private var emojiHeight = DensityUtils.run { 300f.appDpToPx() }
    private val featureHeight = DensityUtils.run { 80f.appDpToPx() }

    private val binding: SbViewMessageInputPanelBinding

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, style: Int) : super(context, attrs, style)

    init {
        binding = SbViewMessageInputPanelBinding.inflate(LayoutInflater.from(context), this)
        // Passes feature taps through to this view's own listener, which is read at tap time.
        binding.viewFeatures.featureItemClickListener = { featureItemClickListener.invoke(it) }
        // Both panels start fully transparent and stay hidden until changeType moves away from
        // TYPE_NONE.
        hideAllView()
    }

    private fun hideAllView() {
        binding.viewEmoji.alpha = 0f
        binding.viewFeatures.alpha = 0f
    }

    fun attachInput(inputEt: EditText) {
        this.inputEt = inputEt
        binding.viewEmoji.setInputEditText(inputEt)
    }

    /**
     * Returns false and changes nothing when newType is already active. Moving to TYPE_NONE leaves
     * both alphas as they were.
     */
    fun changeType(newType: Int): Boolean {
        val oldType = type
        if (oldType == newType) {
            return false
        }
        this.type = newType
        binding.viewFeatures.isClickable = newType == TYPE_FEATURE
        binding.viewEmoji.isClickable = type == TYPE_EMOJI
        // Leaving TYPE_NONE shows the new panel at full opacity and hides the other one at once.
        if (oldType == TYPE_NONE) {
            setViewAlpha(1f)
        }
        return true
    }

    fun getCurrentAlpha(): Float {
        return if (isEmojiShown()) {
            binding.viewEmoji.alpha
        } else if (isFeatureShown()) {
            binding.viewFeatures.alpha
        } else {
            // Also covers TYPE_NONE, where nothing is treated as visible whatever the panel alphas
            // are.
            0f
        }
    }

    fun getTargetHeight(): Int {
        return if (isEmojiShown()) {
            emojiHeight
        } else if (isFeatureShown()) {
            featureHeight
        } else {
            0
        }
    }


    fun hidePanel() {
        changeType(TYPE_NONE)
    }

    fun hideSoftInput() {
        inputEt?.let {
            // On Android 11 and later with a controller available, the IME is hidden through
            // window insets. Otherwise it falls back to KeyboardUtils.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && it.windowInsetsController != null) {
                it.windowInsetsController?.hide(WindowInsetsCompat.Type.ime())
                return
            } else {
                KeyboardUtils.hideKeyboard(context, inputEt)
            }
        }
    }

    fun isEmojiShown(): Boolean {
        return type == TYPE_EMOJI
    }

    fun isFeatureShown(): Boolean {
        return type == TYPE_FEATURE
    }

    fun isNoneShown(): Boolean {
        return type == TYPE_NONE
    }

    fun isPanelShown(): Boolean {
        return isEmojiShown() || isFeatureShown()
    }

    override fun requestLayout() {
        super.requestLayout()
        // Pass the request up to the nearest view that has not requested a layout yet
        var view: View? = this
        // super.requestLayout has already flagged this view, so the loop climbs past every
        // ancestor already waiting for layout. It then calls requestLayout on the first one that
        // is not, so a request that would have stopped partway up still reaches an ancestor.
        while (view != null) {
            if (view.isLayoutRequested) {
                view = view.parent as? View
            } else {
                view.requestLayout()
                break
            }
        }
    }

    fun setPageType(pageType: ChannelPageType) {
        binding.viewFeatures.setPageType(pageType)
    }

    /**
     * Only ever raises the active panel's alpha and lowers the other's. For example, with emoji
     * active and alpha 0.3, the emoji panel goes up to 0.3 if it is lower, and the feature grid
     * comes down to 0.7 if it is higher. In TYPE_NONE nothing changes.
     */
    fun setViewAlpha(alpha: Float) {
        if (type == TYPE_EMOJI) {
            binding.viewEmoji.takeIf { it.alpha < alpha }?.alpha = alpha
            binding.viewFeatures.takeIf { it.alpha > 1 - alpha }?.alpha = 1 - alpha
        } else if (type == TYPE_FEATURE) {
            binding.viewFeatures.takeIf { it.alpha < alpha }?.alpha = alpha
            binding.viewEmoji.takeIf { it.alpha > 1 - alpha }?.alpha = 1 - alpha
        }
    }

    fun showSoftInput() {
        inputEt?.let {
            // Focus is taken first so the keyboard has a focused field to attach to.
            if (!it.hasFocus()) {
                it.requestFocus()
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && it.windowInsetsController != null) {
                it.windowInsetsController?.show(WindowInsetsCompat.Type.ime())
                return
            } else {
                KeyboardUtils.showKeyboard(context, it)
            }
        }
    }

    fun updateEmojiHeight(emojiHeight: Int) {
        this.emojiHeight = emojiHeight
        binding.viewEmoji.updateLayoutHeight(emojiHeight)
        // The feature grid height is set again on every call, though featureHeight itself never
        // changes.
        binding.viewFeatures.updateLayoutHeight(featureHeight)
    }
}
