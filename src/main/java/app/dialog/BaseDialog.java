/*
 * Base for dialogs placed by a position code. The code given at construction picks the theme
 * through themeFor and, in onCreate, the window size and gravity. onCreate inflates the subclass
 * layout, binds its views, sets them as content and then lays out the window, so a subclass adding
 * window flags does so after calling super.onCreate. applyFullscreenWindow is a separate helper
 * that lets content draw under a transparent status bar.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;


import app.util2.DeviceCapabilities;

import app.core.StyleIds;

// position: 2 = bottom, 3 = full screen, 4 = top
public abstract class BaseDialog extends Dialog {
  public final Context context;
  public final int position;
  /**
   * Pixel height for every position except 3; a value of 0 or less means WRAP_CONTENT. It is read
   * in onCreate, so it has to be set before the dialog is created.
   */
  public int height;
  public View contentView;

  public BaseDialog(Context context) {
    // Position 1 matches no case in themeFor or onCreate, so it gets the default style, full width
    // and no gravity change.
    this(context, 1);
  }

  public BaseDialog(Context context, int position) {
    this(context, position, themeFor(position));
  }

  public BaseDialog(Context context, int position, int theme) {
    super(context, theme);
    this.context = context;
    this.position = position;
  }

  /**
   * Only 2 and 3 have their own themes; 4 and any other value fall back to the default style.
   */
  public static int themeFor(int position) {
    switch (position) {
      case 2:
        return StyleIds.bottomStyle;
      case 3:
        return StyleIds.centerStyle;
    }
    return StyleIds.defaultStyle;
  }

  public abstract int getLayoutId();

  public abstract void bindViews(View view);

  public View createContentView() {
    return LayoutInflater.from(getContext()).inflate(getLayoutId(), null);
  }

  public final void applyFullscreenWindow() {
    Window window = getWindow();
    View decorView = getWindow().getDecorView();
    int visibility = decorView.getSystemUiVisibility();
    // Lets the layout extend under the status bar while keeping the bar shown, and switches its
    // icons away from the light-status-bar variant.
    visibility |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
    visibility &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR & ~View.SYSTEM_UI_FLAG_FULLSCREEN;
    decorView.setSystemUiVisibility(visibility);
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    window.setStatusBarColor(Color.TRANSPARENT);
    // The display cutout mode exists from Android 9 on; short-edges lets content fill the cutout
    // area.
    if (DeviceCapabilities.isPieOrLater) {
      WindowManager.LayoutParams lp = getWindow().getAttributes();
      lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
      window.setAttributes(lp);
    }
  }

  /**
   * Searches only contentView, which is null until onCreate assigns it, so earlier calls throw.
   */
  @Override public <T extends View> T findViewById(int id) {
    return contentView.findViewById(id);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    contentView = createContentView();
    bindViews(contentView);
    setContentView(contentView);
    if (position == 3) {
      getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    } else {
      // Example: a height of 600 gives a full-width window 600 px tall, while the default 0 wraps
      // the content.
      getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
          height > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    if (position == 2) {
      getWindow().setGravity(Gravity.BOTTOM);
    } else if (position == 4) {
      Window window = getWindow();
      if (DeviceCapabilities.isJellyBeanOrLater) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
      }
      getWindow().setGravity(Gravity.TOP);
    }
  }
}
