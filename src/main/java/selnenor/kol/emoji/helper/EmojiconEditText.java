/*
 * Edit text that turns emoji codes into image spans inside its own editable text on each text
 * change. Size, alignment and the system-default choice are read from XML attributes when the view
 * is built. Those values are passed to EmojiconRenderer on every render.
 */
package selnenor.kol.emoji.helper;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.style.DynamicDrawableSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import emojistyle.StyleableAttrs;

import emojicon.EmojiconRenderer;

/**
 * Drop-In replacement of EditText that supports Emojicons.
 *
 */
public class EmojiconEditText extends AppCompatEditText {

    public int emojiconSize;
    public int emojiconAlignment;
    public int textSizePx;
    public boolean useSystemDefault = false;

    public EmojiconEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(attrs);
    }

    public final void loadAttributes(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, StyleableAttrs.EMOJICON_STYLEABLE);
        // Falls back to the current text size when the attribute is absent.
        emojiconSize = (int) a.getDimension(StyleableAttrs.EMOJICON_SIZE, getTextSize());
        emojiconAlignment = a.getInt(StyleableAttrs.EMOJICON_ALIGNMENT, DynamicDrawableSpan.ALIGN_BASELINE);
        useSystemDefault = a.getBoolean(StyleableAttrs.USE_SYSTEM_DEFAULT, false);
        a.recycle();
        textSizePx = (int) getTextSize();
        // Setting the current text again fires onTextChanged, so existing text is rendered with
        // the attributes just read.
        setText(getText());
    }

    public final void updateEmojicons() {
        EmojiconRenderer.applyEmojiconsToText(getContext(), getText(), emojiconSize, emojiconAlignment, textSizePx, useSystemDefault);
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        updateEmojicons();
    }

    public void setEmojiconSize(int pixels) {
        this.emojiconSize = pixels;
        updateEmojicons();
    }

    public void setUseSystemDefault(boolean flag) {
        // Does not re-render; the new choice applies on the next text change.
        this.useSystemDefault = flag;
    }

}
