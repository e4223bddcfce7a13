/*
 * Text view that renders emoji spans again on each text change, using fields that start at zero
 * and false. Only setEmojiconSize changes a field and renders at once; setUseSystemDefault waits
 * for the next text change.
 */
package selnenor.kol.emoji.helper;

import android.content.Context;
import android.text.Spannable;

import androidx.appcompat.widget.AppCompatTextView;

import emojicon.EmojiconRenderer;

/**
 * Text view that supports Emojicons.
 *
 */
public class EmojiconMultiAutoCompleteTextView extends AppCompatTextView {

    /**
     * No XML attributes are read, so alignment and textSizePx stay 0 unless assigned directly.
     */
    public int emojiconSize;
    public int emojiconAlignment;
    public int textSizePx;
    public boolean useSystemDefault;

    private void updateEmojicons() {
        // Only a Spannable text can carry emojicon spans.
        CharSequence text = getText();
        if (!(text instanceof Spannable)) {
            return;
        }
        EmojiconRenderer.applyEmojiconsToText(getContext(), (Spannable) text, emojiconSize, emojiconAlignment, textSizePx, useSystemDefault);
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
        this.useSystemDefault = flag;
    }

    protected EmojiconMultiAutoCompleteTextView(Context context) {
        super(context);
    }
}
