/*
 * Text view that copies every non-empty text given to setText into a SpannableStringBuilder with
 * emoji spans before showing it. Attributes read in the constructor set size, alignment, flags,
 * limit and the system-default choice. Only setEmojiconSize renders again at once.
 */
package selnenor.kol.emoji.helper;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import emojistyle.StyleableAttrs;

import emojicon.EmojiconRenderer;

/**
 * Drop-In replacement of TextView that supports Emojicons.
 *
 */
public class EmojiconTextView extends AppCompatTextView {

    public int emojiconSize;
    public int emojiconAlignment;
    public int textSizePx;
    public int emojiconFlags = 0x0000;
    /**
     * Stays -1 unless XML sets a limit, and is passed straight to EmojiconRenderer.
     */
    public int emojiconLimit = -1;
    public boolean useSystemDefault = false;

    public EmojiconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(attrs);
    }

    private void loadAttributes(AttributeSet attrs) {
        textSizePx = (int) getTextSize();
        // Without attributes only the size is set; alignment keeps 0, while XML-built views
        // default to ALIGN_BOTTOM.
        if (attrs == null) {
            emojiconSize = (int) getTextSize();
        } else {
            TypedArray a = getContext().obtainStyledAttributes(attrs, StyleableAttrs.EMOJICON_STYLEABLE);
            emojiconSize = (int) a.getDimension(StyleableAttrs.EMOJICON_SIZE, getTextSize());
            emojiconAlignment = a.getInt(StyleableAttrs.EMOJICON_ALIGNMENT, DynamicDrawableSpan.ALIGN_BOTTOM);
            emojiconFlags = a.getInteger(StyleableAttrs.EMOJICON_FLAGS, 0);
            emojiconLimit = a.getInteger(StyleableAttrs.EMOJICON_LIMIT, -1);
            useSystemDefault = a.getBoolean(StyleableAttrs.USE_SYSTEM_DEFAULT, useSystemDefault);
            a.recycle();
        }
        // Sends the current text back through setText so it is rendered with the values just read.
        setText(getText());
    }

    public void setEmojiconSize(int pixels) {
        this.emojiconSize = pixels;
        // The one-argument super call still ends in the overridden two-argument setText, so the
        // text is rendered with the new size.
        super.setText(getText());
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // Null or empty text passes through untouched.
        if (!TextUtils.isEmpty(text)) {
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            EmojiconRenderer.applyEmojicons(getContext(), builder, emojiconSize, emojiconAlignment, textSizePx, emojiconFlags, emojiconLimit, useSystemDefault);
            text = builder;
        }
        super.setText(text, type);
    }

    public void setUseSystemDefault(boolean flag) {
        // Does not re-render; takes effect on the next setText.
        this.useSystemDefault = flag;
    }
}
