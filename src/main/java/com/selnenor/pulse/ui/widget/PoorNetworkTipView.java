/*
 * FrameLayout subclass whose only constructor is protected and passes a null Context to
 * FrameLayout.
 */
package com.selnenor.pulse.ui.widget;

import android.widget.FrameLayout;

public class PoorNetworkTipView extends FrameLayout {
    protected PoorNetworkTipView() {
        super(null);
    }
}
