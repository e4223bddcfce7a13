/*
 * Slides each newly bound row up into place by animating translationY from the view's measured
 * height down to zero; the base adapter picks which rows animate.
 */
package animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class TranslationAnimationAdapter extends BaseAnimationAdapter {

    public TranslationAnimationAdapter(RecyclerView.Adapter adapter) {
        super(adapter);
    }

    @Override
    public Animator[] createAnimators(View view) {
        return new Animator[]{ObjectAnimator.ofFloat(view, "translationY", view.getMeasuredHeight(), 0.0F)};
    }

}
