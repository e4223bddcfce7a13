package emojistyle

import com.selnenor.pulse.R

/**
 * The Emojicon styleable and its attribute indexes, read by the emojicon text views.
 */
object StyleableAttrs {
    @JvmField val EMOJICON_STYLEABLE: IntArray = R.styleable.Emojicon
    @JvmField val EMOJICON_SIZE = R.styleable.Emojicon_emojiconSize
    @JvmField val EMOJICON_ALIGNMENT = R.styleable.Emojicon_emojiconAlignment
    @JvmField val EMOJICON_FLAGS = R.styleable.Emojicon_emojiconFlags
    @JvmField val EMOJICON_LIMIT = R.styleable.Emojicon_emojiconLimit
    @JvmField val USE_SYSTEM_DEFAULT = R.styleable.Emojicon_useSystemDefault
}
