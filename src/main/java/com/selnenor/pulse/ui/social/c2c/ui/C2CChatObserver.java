/*
 * Forwards each change of the observed LiveData to C2CChatActivity.onPinChange for the held
 * activity, passing null instead of the changed value.
 */
package com.selnenor.pulse.ui.social.c2c.ui;

import androidx.lifecycle.Observer;

public final class C2CChatObserver implements Observer {
    public final C2CChatActivity activity;

    public C2CChatObserver(C2CChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        C2CChatActivity.onPinChange(this.activity, null);
    }
}
