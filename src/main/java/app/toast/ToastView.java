/*
 * Inflates a toast layout, styles its icon, rounded background and message by type, and drives its
 * own show and hide. The first onLayout slides and fades it in; when that ends, scheduleHide posts
 * a fade-out after duration milliseconds on a main-looper Handler, and the fade-out removes the
 * view from its parent. Detaching clears pending posts, and reattaching after the slide-in
 * reschedules the hide.
 */
package app.toast;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.core.ColorRes;
import app.core.LayoutIds;
import app.core.ResourceIds;
import app.core.ViewIds;

import app.util2.DrawableUtils2;

import insets.InsetsHelper;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public class ToastView extends FrameLayout {
  private static final long ANIM_MS = 240;
  public static final int TYPE_SUCCESS = 3;
  public static final int TYPE_WARNING = 2;
  public static final int TYPE_ERROR = 4;
  public static final int TYPE_BACK_WARNING = 5;

  @NonNull
  public final ViewGroup contentContainer, bodyContainer;

  public final ImageView iconView;
  public final TextView messageView;
  public ViewPropertyAnimator showAnimator, hideAnimator;
  public final Handler handler = new Handler(Looper.getMainLooper());
  /**
   * Auto-hide delay in milliseconds; zero or negative means scheduleHide posts nothing and the
   * toast stays until removed.
   */
  public long duration;
  /**
   * Set on the first layout and never cleared, so each instance animates in at most once.
   */
  private boolean animatedIn;

  public ToastView(@NonNull Context context) {
    super(context);
    LayoutInflater.from(context).inflate(LayoutIds.toast_layout, this);

    contentContainer = findViewById(ViewIds.contentContainer);
    bodyContainer = findViewById(ViewIds.bodyContainer);
    iconView = findViewById(ViewIds.iconView);
    messageView = findViewById(ViewIds.messageView);

    // Gives a new toast the error styling until setType is called with another type.
    setType(TYPE_ERROR);
  }

  // -- show/hide lifecycle --

  public final void animateIn() {
    // start shifted up and fully transparent, then slide down and fade in
    setTranslationY(-Math.max(0, getHeight() - InsetsHelper.getBottomInset()));
    // The offset set above is the height minus the bottom inset, floored at zero and negated: 120
    // px tall with a 40 px inset starts 80 px up, while a 150 px inset starts at 0.
    setAlpha(0f);
    showAnimator = animate()
        .translationY(0)
        .alpha(1f)
        .setInterpolator(new FastOutSlowInInterpolator())
        .setDuration(ANIM_MS)
        .setListener(new AnimatorListenerAdapter() {
          @Override public void onAnimationEnd(Animator animation) {
            showAnimator = null;
            // The auto-hide timer only starts once the slide-in has finished.
            scheduleHide();
          }
        });
    showAnimator.start();
  }

  public final void animateOut() {
    hideAnimator = animate()
        .alpha(0f)
        .setInterpolator(new FastOutSlowInInterpolator())
        .setDuration(ANIM_MS)
        .setListener(new AnimatorListenerAdapter() {
          @Override public void onAnimationEnd(Animator animation) {
            // Removing the view while attached triggers onDetachedFromWindow, which clears any
            // remaining handler posts.
            removeSelf();
            hideAnimator = null;
          }
        });
    hideAnimator.start();
  }

  public void setShown(boolean shown) {
    // cancel the hide that would happen after the duration
    handler.removeCallbacksAndMessages(null);

    if (shown) {
      if (hideAnimator == null) {
        animateOut();
      }
    } else {
      if (hideAnimator != null) {
        hideAnimator.cancel();
      }
      removeSelf();
    }
  }

  // -- utils --

  public final int getBackgroundColor(int type) {
    // TYPE_BACK_WARNING and any unlisted value fall through to the neutral color, as they do in
    // the two lookups below.
    switch (type) {
      case TYPE_ERROR:
        return getContext().getColor(ColorRes.colorError);
      case TYPE_SUCCESS:
        return getContext().getColor(ColorRes.colorSuccess);
      case TYPE_WARNING:
        return getContext().getColor(ColorRes.colorWarning);
      default:
        return getContext().getColor(ColorRes.colorNeutral);
    }
  }

  public final int getIconRes(int type) {
    switch (type) {
      case TYPE_ERROR:
        return ResourceIds.iconDrawableRes;
      case TYPE_SUCCESS:
        return ResourceIds.iconDrawableRes;
      case TYPE_WARNING:
        return ResourceIds.iconDrawableRes;
      default:
        return ResourceIds.iconDrawableNightRes;
    }
  }

  public final int getTintColorRes(int type) {
    switch (type) {
      case TYPE_ERROR:
        return ColorRes.colorOnType;
      case TYPE_SUCCESS:
        return ColorRes.colorOnType;
      case TYPE_WARNING:
        return ColorRes.colorOnType;
      default:
        return ColorRes.colorNeutralTint;
    }
  }

  public final void scheduleHide() {
    // The Handler is bound to the main looper, so animateOut runs on the UI thread.
    if (duration > 0) {
      handler.postDelayed(this::animateOut, duration);
    }
  }

  public final void removeSelf() {
    ViewParent parent = this.getParent();
    // Only a ViewGroup parent can remove a child; a null parent also fails the instanceof test.
    if (parent != null && parent instanceof ViewGroup) {
      ((ViewGroup) parent).removeView(this);
    }
  }

  // -- custom view host --

  public void setCustomView(View customView) {
    // A null view is ignored; otherwise the body is hidden and the view is added to
    // contentContainer, so repeated calls stack views.
    if (customView == null) {
      return;
    }

    bodyContainer.setVisibility(GONE);
    contentContainer.addView(customView);
  }

  // -- setters --

  public void setDuration2(long duration) {
    this.duration = duration;
  }

  public void setMessage(String message) {
    messageView.setText(message);
  }

  public void setType(int type) {
    // TYPE_BACK_WARNING leaves the current colors and icon untouched.
    if (type == TYPE_BACK_WARNING) {
      return;
    }

    int bgColor = getBackgroundColor(type);
    int tintColor = getContext().getColor(getTintColorRes(type));

    bodyContainer.setBackground(DrawableUtils2.createRoundedDrawable(getContext(), 12f, bgColor));
    iconView.setImageResource(getIconRes(type));
    iconView.setColorFilter(tintColor);
    messageView.setTextColor(tintColor);
  }

  // -- Android lifecycle overrides --

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Runs only when the view is reattached after its slide-in with no animation in flight,
    // restarting the full hide delay that onDetachedFromWindow cancelled.
    if (animatedIn && showAnimator == null && hideAnimator == null) {
      handler.removeCallbacksAndMessages(null);
      scheduleHide();
    }
  }

  @Override
  public void onDetachedFromWindow() {
    // Dropping posts here keeps a queued animateOut from running on a detached view.
    handler.removeCallbacksAndMessages(null);
    super.onDetachedFromWindow();
  }

  @Override
  public void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    // Starting from the first layout rather than attach time means getHeight in animateIn is
    // already measured.
    if (!animatedIn) {
      animatedIn = true;
      animateIn();
    }
  }
}
