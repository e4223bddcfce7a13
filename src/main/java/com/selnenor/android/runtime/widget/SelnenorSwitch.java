/*
 * Acts as a SwitchCompat that turns off enforced switch width and keeps a reference to its change
 * listener. Keeping that reference lets setCheckedWithoutCallback change the state without firing
 * the listener.
 */
package com.selnenor.android.runtime.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

public class SelnenorSwitch extends SwitchCompat {

    public OnCheckedChangeListener checkedListener;

    public SelnenorSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSwitch(context, attrs);
    }

    public final void initSwitch(Context context, AttributeSet attrs) {
        setEnforceSwitchWidth(false);
    }

    public void setCheckedWithoutCallback(boolean boo) {
        // Removing the listener, setting the state and then restoring the stored listener keeps
        // the change silent. This only works because the overridden setOnCheckedChangeListener
        // stored the listener in checkedListener.
        super.setOnCheckedChangeListener(null);
        super.setChecked(boo);
        super.setOnCheckedChangeListener(checkedListener);
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        checkedListener = listener;
        super.setOnCheckedChangeListener(listener);
    }
}
