package listener;

import android.view.View;
import android.widget.Checkable;

import ui.helper.ViewLongTagKtKt;

/**
 * A click listener that drops repeated taps: a click counts only when 500 ms have passed since
 * the last accepted one on the same view (kept in the view's long tag). Checkable views skip the
 * time check. Subclasses put their work in {@link #onViewClick(View)}.
 */
public abstract class OnViewClickListener implements View.OnClickListener {
    private static final long INTERVAL = 500L;

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - ViewLongTagKtKt.getViewLongTag(v) > INTERVAL || v instanceof Checkable) {
            ViewLongTagKtKt.setViewLongTag(v, now);
            onViewClick(v);
        }
    }

    public void onViewClick(View v) {
    }
}
