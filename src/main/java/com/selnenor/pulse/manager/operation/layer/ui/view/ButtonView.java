/*
 * Rebuilds a horizontal strip of equal-width text buttons from a template each time bind is
 * called, and routes every tap to the listener. Taps read the listener field when they fire, so
 * setOnClickCallback works whether it is called before or after bind.
 */
package com.selnenor.pulse.manager.operation.layer.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnenor.pulse.manager.operation.layer.bean.TemplateConfigBean;

import java.util.List;

import app.layer.LayerController;

/** Row of a layer's buttons, one per template button; a tap reports its index and button to the listener. */
public class ButtonView extends LinearLayout {

    private LayerController.LayerListener callback;

    public ButtonView(Context context) {
        super(context);
    }

    public ButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnClickCallback(LayerController.LayerListener callback) {
        this.callback = callback;
    }

    public void bind(TemplateConfigBean template) {
        removeAllViews();
        // A null template and a null button list are both handled as an empty list.
        List<TemplateConfigBean.ButtonBean> buttons = template == null ? null : template.getButtons();
        if (buttons == null || buttons.isEmpty()) {
            // GONE rather than INVISIBLE, so an empty row takes up no space in the layout.
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // 10dp in pixels. For example, at density 3.0 each side gets 30 px.
        int pad = Math.round(10 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < buttons.size(); i++) {
            // Each lambda captures its own copy of the position, so a tap on the third view
            // reports index 2.
            final int index = i;
            final TemplateConfigBean.ButtonBean button = buttons.get(i);
            TextView view = new TextView(getContext());
            view.setText(button.getContent());
            view.setGravity(Gravity.CENTER);
            view.setPadding(pad, pad, pad, pad);
            view.setOnClickListener(v -> {
                if (callback != null) {
                    callback.onButtonClick(index, button);
                }
            });
            // Width 0 with weight 1 shares the row equally. Three buttons each take a third of the
            // width.
            addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }
}
