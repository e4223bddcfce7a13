/*
 * Owns a single ToastView and forwards message, type, custom view and duration settings to it. The
 * constructor starts the toast at the short display length, attachToContainer adds it to the
 * container, and the toast animates itself in on its first layout.
 */
package app.toast;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public class ToastManager {
  public final FrameLayout container;
  public ToastView toast;

  public ToastManager(@NonNull Context context, @NonNull FrameLayout container) {
    this.container = container;
    this.toast = new ToastView(context);
    setDisplayLength(0);
  }

  public void setShown(boolean shown) {
    ToastView toast = this.toast;
    // toast is public and non-final, so it may have been set to null after construction.
    if (toast != null) {
      toast.setShown(shown);
    }
  }

  public void setCustomView(View view) {
    this.toast.setCustomView(view);
  }

  public void setDisplayLength(int duration) {
    // Any nonzero value, negatives included, selects 3500 ms.
    if (duration == 0) {
      this.toast.setDuration2(2000L);
      return;
    }
    this.toast.setDuration2(3500L);
  }

  public void setMessage(String message) {
    this.toast.setMessage(message);
  }

  public void setType(int type) {
    this.toast.setType(type);
  }

  // -- lifecycle --

  public void attachToContainer() {
    // toast spans the container's width and sits at its top
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);
    params.gravity = Gravity.TOP;
    container.addView(toast, params);
  }
}
