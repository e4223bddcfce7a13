// Stand-in for TUIKit's TUIChat module (source-distributed, not served): written from the app's callers.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.input;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

/** The input bar: a text field, a "more" button and a send button. */
public class InputView extends LinearLayout {
    public interface Listener {
        void onSendText(String text);

        void onMoreClicked(InputView view);
    }

    private final EditText editText;
    private final ImageButton moreButton;
    private final ImageButton sendButton;
    private Listener listener;

    public InputView(Context context) {
        this(context, null);
    }

    public InputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Builds only a text field, a more button and a send button, unlike the kit's input bar, which
     * also has voice, emoji and other input panels.
     */
    public InputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        editText = new EditText(context);
        addView(editText, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        moreButton = new ImageButton(context);
        moreButton.setImageResource(android.R.drawable.ic_menu_add);
        addView(moreButton);
        sendButton = new ImageButton(context);
        sendButton.setImageResource(android.R.drawable.ic_menu_send);
        addView(sendButton);
        moreButton.setOnClickListener(v -> {
            if (listener != null) listener.onMoreClicked(this);
        });
        sendButton.setOnClickListener(v -> {
            String text = editText.getText().toString();
            if (text.trim().isEmpty() || listener == null) return;
            editText.setText("");
            listener.onSendText(text);
        });
    }

    public void setListener(Listener listener) { this.listener = listener; }

    public EditText getInputText() { return editText; }

    /** Off: nothing can be typed or sent, and the hint tells why. */
    public void setInputEnable(boolean enable, String hint) {
        editText.setEnabled(enable);
        moreButton.setEnabled(enable);
        sendButton.setEnabled(enable);
        editText.setHint(hint);
    }
}
