// Stand-in for the chat UIKit's linking text view (not served): web links in the text become clickable,
// with the link colour, underline and pressed background the message views set.
package com.sendbird.uikit.internal.ui.widgets;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class AutoLinkTextView extends AppCompatTextView {
    private boolean showUnderLine = true;
    private int clickedLinkBackgroundColor;
    private boolean dm;

    public AutoLinkTextView(Context context) {
        this(context, null);
    }

    public AutoLinkTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AutoLinkTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (text == null) {
            super.setText(null, type);
            return;
        }
        SpannableString linked = new SpannableString(text);
        Linkify.addLinks(linked, Linkify.WEB_URLS);
        URLSpan[] spans = linked.getSpans(0, linked.length(), URLSpan.class);
        for (URLSpan span : spans) {
            int start = linked.getSpanStart(span);
            int end = linked.getSpanEnd(span);
            linked.removeSpan(span);
            linked.setSpan(new StyledUrlSpan(span.getURL()), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (spans.length > 0) {
            setMovementMethod(LinkMovementMethod.getInstance());
            setHighlightColor(clickedLinkBackgroundColor);
        }
        super.setText(linked, BufferType.SPANNABLE);
    }

    public void setShowUnderLine(boolean show) {
        showUnderLine = show;
        invalidate();
    }

    public int getClickedLinkBackgroundColor() {
        return clickedLinkBackgroundColor;
    }

    public void setClickedLinkBackgroundColor(int color) {
        clickedLinkBackgroundColor = color;
        setHighlightColor(color);
    }

    public boolean isDM() {
        return dm;
    }

    public void setDM(boolean dm) {
        this.dm = dm;
    }

    private class StyledUrlSpan extends URLSpan {
        StyledUrlSpan(String url) {
            super(url);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(showUnderLine);
        }
    }
}
