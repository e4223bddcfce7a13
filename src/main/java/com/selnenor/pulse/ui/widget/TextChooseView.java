/*
 * Row view that shows one entry of the items list in valueView, chosen by position. updateText
 * keeps position in range: a null or empty list clears the text and sets position to -1, and
 * otherwise position is clamped to 0..size-1. For example, 5 with 3 items becomes 2.
 */
package com.selnenor.pulse.ui.widget;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

@NBSInstrumented
public class TextChooseView extends LinearLayout {
    public TextView valueView;
    public List items;
    public int position;

    protected TextChooseView() {
        super(null);
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        // An unchanged position returns without refreshing the text, even if items has changed
        // since the last update.
        if (this.position == position) {
            return;
        }

        this.position = position;

        updateText();
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
    }

    public final void updateText() {
        if (items == null || items.isEmpty()) {
            position = -1;
            valueView.setText("");
            return;
        } else {
            if (position <= -1) {
                position = 0;
            }
            if (position >= items.size()) {
                position = items.size() - 1;
            }
        }

        // Each entry is cast to CharSequence, so items must hold Strings or other CharSequences,
        // or this throws ClassCastException.
        valueView.setText((CharSequence) items.get(position));
    }

    public interface OnViewClickListener {
    }
}
