/*
 * Shows a full-screen overlay layer inside an activity and removes it again, with subclasses
 * supplying the content view through createView. All layers share one RootContainerView, found by
 * id or added to the window's decor view the first time it is needed. show adds the view, makes
 * the container visible and fades in over 100 ms before the listener hears onShown. dismiss fades
 * out over 300 ms, and then onDismissed removes the view, hides the container once it is empty,
 * notifies the listener and clears the activity, bean and listener. The showing flag makes
 * repeated show or dismiss calls do nothing.
 */
package app.layer;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.selnenor.pulse.R;
import com.selnenor.pulse.manager.operation.layer.bean.LayerBean;
import com.selnenor.pulse.manager.operation.layer.ui.RootContainerView;

/**
 * 基础Layer实现; 继承自LayerController, 完成: layer的显示和隐藏
 */
public abstract class BaseLayer implements LayerController {
    /**
     * Read when the layer is shown and dismissed, and handed to the button container by subclasses
     * inside createView, so it has to be set before show.
     */
    public LayerListener listener;
    public Activity activity;
    public LayerBean layerBean;
    /**
     * True from the start of show until dismiss, and guards both of them against running twice.
     */
    public boolean showing;

    public BaseLayer(Activity activity, LayerBean bean) {
        this.activity = activity;
        this.layerBean = bean;
    }

    public abstract View createView();

    @Override
    public void show() {
        // The flag is set before any view work, so a second show call made while the first is
        // still running returns at once.
        if (showing) return;
        showing = true;

        RootContainerView rootContainerView = getRootContainer();
        // Returns without adding a view when no container exists and none could be created.
        if (rootContainerView == null) return;

        rootContainerView.addLayer(this, createView(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Needed because onDismissed sets the shared container to GONE when its last layer is
        // removed.
        rootContainerView.setVisibility(View.VISIBLE);

        fadeIn();
    }

    /**
     * Unlike getRootContainer, this only looks the container up and never creates it, so it
     * returns null if no layer has been shown in this activity.
     */
    public static RootContainerView findRootContainer(Activity activity) {
        View decorView = activity.findViewById(R.id.id_layer_container);
        return (RootContainerView) decorView;
    }

    @Override
    public void dismiss(boolean auto) {
        // The auto flag is not used here; it is passed through fadeOut to onDismissed and then to
        // the listener.
        if (!showing) return;
        showing = false;
        fadeOut(auto);
    }

    @Override
    public void setListener(LayerListener listener) {
        this.listener = listener;
    }

    /**
     * Runs when the fade-out animation ends. After it, activity and layerBean are null, so nothing
     * that uses them may be called on this instance again.
     */
    public void onDismissed(boolean auto) {
        RootContainerView rootContainerView = getRootContainer();
        if (rootContainerView != null) {
            rootContainerView.removeLayer(this);

            // 移除之后视图为空时把层盖在底上的View都还原给用户
            if (rootContainerView.getChildCount() == 0) {
                // The container stops taking clicks as well as being hidden.
                rootContainerView.setClickable(false);
                rootContainerView.setVisibility(View.GONE);
            }
        }
        // The listener is told after the view has been removed, and before it is cleared below.
        if (listener != null) {
            listener.onDismissed(auto);
        }

        // 释放资源
        listener = null;
        activity = null;
        layerBean = null;
    }

    public RootContainerView getRootContainer() {
        // The id is checked first, so every layer in the activity reuses one container.
        RootContainerView rootContainerView = (RootContainerView) activity.findViewById(R.id.id_layer_container);
        if (rootContainerView == null) {
            // create new
            View decor = activity.getWindow().getDecorView();
            if (decor instanceof ViewGroup) {
                rootContainerView = new RootContainerView(activity);
                // Giving the new container the shared id lets the lookup above find it on every
                // later call.
                rootContainerView.setId(R.id.id_layer_container);
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                ((ViewGroup) decor).addView(rootContainerView, params);
            }
        }
        // Null when the decor view is not a ViewGroup.
        return rootContainerView;
    }

    public void notifyShown() {
        if (listener != null) {
            listener.onShown();
        }
    }



    /**
     * Fades from alpha 1 to 0.3 over 300 ms. onDismissed runs only when the animation ends, so the
     * view is removed while still partly visible. If no view is registered for this layer,
     * onDismissed never runs and the listener is not told.
     */
    public void fadeOut(final boolean auto) {
        final RootContainerView rootContainerView = getRootContainer();
        View view = rootContainerView.getLayerView(this);
        if(view == null) return;

        AlphaAnimation animation = new AlphaAnimation(1, 0.3f);
        animation.setDuration(300);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(final Animation animation) {

            }

            @Override
            public void onAnimationEnd(final Animation animation) {
                onDismissed(auto);
            }

            @Override
            public void onAnimationRepeat(final Animation animation) {

            }
        });
        view.startAnimation(animation);
    }

    /**
     * Fades from alpha 0.3 to 1 over 100 ms. onShown reaches the listener only when this animation
     * ends, not when show returns.
     */
    public void fadeIn() {
        final RootContainerView rootContainerView = getRootContainer();
        View view = rootContainerView.getLayerView(this);
        if(view == null) return;

        AlphaAnimation animation = new AlphaAnimation(0.3f, 1);
        animation.setDuration(100);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(final Animation animation) {

            }

            @Override
            public void onAnimationEnd(final Animation animation) {

                notifyShown();
            }

            @Override
            public void onAnimationRepeat(final Animation animation) {

            }
        });
        view.startAnimation(animation);
    }
}
