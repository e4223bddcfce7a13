package app.listener;

import android.view.View;

/**
 * Click listener whose subclasses implement onViewClick instead of onClick.
 */
public abstract class OnViewClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        onViewClick(view);
    }

    public abstract void onViewClick(View view);
}
