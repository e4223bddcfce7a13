/*
 * Base for bottom sheets: subclasses name a layout and fill its views. onCreate inflates the
 * layout, binds it, sets it as content and sizes the sheet from the screen height, all before the
 * dialog's own onCreate runs. heightRatio fixes the content height, and expandRatio sets the peek
 * height and opens the sheet expanded.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.util2.DisplayUtils;

import app.core.StyleIds;

public abstract class BaseBottomSheet extends BottomSheetDialog {
  public final Context context;
  public View contentView;
  public float expandRatio = 1;
  public float heightRatio = 0;

  public BaseBottomSheet(Context context) {
    super(context, StyleIds.sheetStyle);
    this.context = context;
  }

  public abstract int getLayoutId();

  public abstract void bindViews(View view);

  /**
   * Looks only inside contentView, which is null until onCreate runs, so calling this earlier
   * throws a NullPointerException.
   */
  @Override public View findViewById(int id) {
    return contentView.findViewById(id);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    contentView = createContentView();
    bindViews(contentView);
    setContentView(contentView);

    if (this.heightRatio > 0) {
      ViewGroup.LayoutParams params = contentView.getLayoutParams();
      // Example: a 2000 px screen with heightRatio 0.6 gives 1200 px. The -1 below is MATCH_PARENT
      // width, used when the inflated view has no params, as inflating with a null root leaves it.
      int height = (int) (DisplayUtils.getScreenHeight() * this.heightRatio);
      if (null != params) {
        params.height = height;
      } else {
        params = new ViewGroup.LayoutParams(-1, height);
        contentView.setLayoutParams(params);
      }
    }

    if (expandRatio > 0) {
      // With the default expandRatio of 1, the peek height is the full screen height; a ratio of 0
      // or less skips both the peek height and the expanded state.
      int height = (int) (DisplayUtils.getScreenHeight() * this.expandRatio);
      getBehavior().setPeekHeight(height);
      // 3: expanded state
      getBehavior().setState(3);
    }

    super.onCreate(savedInstanceState);
  }

  public View createContentView() {
    return LayoutInflater.from(getContext()).inflate(getLayoutId(), null);
  }

  public void setHeightRatio(float ratio) {
    this.heightRatio = ratio;
  }
}
