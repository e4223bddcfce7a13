package animation;

import android.view.View;

/**
 * Puts a recycled item view back to its resting state, so a row that is not animated again does
 * not keep the alpha, offset, scale or rotation a cancelled animation left on it.
 */
final class ServiceInstance {

    private ServiceInstance() {
    }

    static void clearAnimation(View view) {
        view.setAlpha(1f);
        view.setScaleX(1f);
        view.setScaleY(1f);
        view.setTranslationX(0f);
        view.setTranslationY(0f);
        view.setRotation(0f);
        view.setRotationX(0f);
        view.setRotationY(0f);
        view.setPivotX(view.getMeasuredWidth() / 2f);
        view.setPivotY(view.getMeasuredHeight() / 2f);
        view.animate().setInterpolator(null).setStartDelay(0);
    }
}
