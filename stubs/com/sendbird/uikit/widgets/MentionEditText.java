// Stand-in for the chat UIKit's message input field (not served): reports selection changes and pasted
// text to the app's helpers.
package com.sendbird.uikit.widgets;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.sendbird.uikit.interfaces.SelectionWatcher;

public class MentionEditText extends AppCompatEditText {
    @Nullable private SelectionWatcher selectionWatcher;
    @Nullable private IPasteHelper pasteHelper;

    public MentionEditText(Context context) {
        super(context);
    }

    public MentionEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MentionEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSelectionWatcher(@Nullable SelectionWatcher watcher) {
        selectionWatcher = watcher;
    }

    public void setPasteHelper(@Nullable IPasteHelper helper) {
        pasteHelper = helper;
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        if (selectionWatcher != null) selectionWatcher.onSelectionChanged(selStart, selEnd);
    }

    /** The pasted text and the cursor position it goes to are reported before the field takes it. */
    @Override
    public boolean onTextContextMenuItem(int id) {
        if ((id == android.R.id.paste || id == android.R.id.pasteAsPlainText) && pasteHelper != null) {
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = clipboard == null ? null : clipboard.getPrimaryClip();
            if (clip != null && clip.getItemCount() > 0) {
                CharSequence text = clip.getItemAt(0).coerceToText(getContext());
                pasteHelper.onPasteText(text == null ? null : text.toString(), getSelectionStart());
            }
        }
        return super.onTextContextMenuItem(id);
    }
}
