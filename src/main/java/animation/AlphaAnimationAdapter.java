/*
 * Fades each newly bound row in by animating its alpha property from startAlpha up to fully
 * opaque; the base adapter decides which rows animate and sets their duration.
 */
package animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class AlphaAnimationAdapter extends BaseAnimationAdapter {
    public final float startAlpha;

    public AlphaAnimationAdapter(RecyclerView.Adapter adapter) {
        // Defaults startAlpha to 0, so rows fade in from fully transparent.
        this(adapter, 0.0F);
    }

    public AlphaAnimationAdapter(RecyclerView.Adapter adapter, float startAlpha) {
        super(adapter);
        this.startAlpha = startAlpha;
    }

    @Override
    public Animator[] createAnimators(View view) {
        return new Animator[]{ObjectAnimator.ofFloat(view, "alpha", this.startAlpha, 1.0F)};
    }

}
