/*
 * Shows a bottom sheet with an optional title and message and two text buttons, all filled from a
 * Builder that the sheet keeps and reads during creation. The caller fills the Builder, calls
 * build and shows the sheet. BaseBottomSheet.onCreate then inflates the layout and calls
 * bindViews, and after that onCreate here applies the cancelable flag. Each button dismisses the
 * sheet first and then passes the sheet to its ActionListener, if one was set.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import app.core.LayoutIds;
import app.core.ViewIds;

import app.listener.OnViewClickListener;

public class ActionSheet extends BaseBottomSheet {
  /**
   * The same Builder object the caller filled; it is read in bindViews and onCreate, so edits made
   * to it before the sheet is shown still take effect.
   */
  public final Builder config;

  public ActionSheet(Builder config) {
    super(config.context);
    this.config = config;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate has built and bound the views. cancelable defaults to true, so the
    // sheet stays cancelable unless the Builder field was set to false.
    setCancelable(config.cancelable);
  }

  @Override public int getLayoutId() {
    return LayoutIds.actionSheet;
  }

  @Override public void bindViews(View view) {
    TextView title = view.findViewById(ViewIds.title);
    TextView message = view.findViewById(ViewIds.message);
    TextView first = view.findViewById(ViewIds.firstButton);
    TextView second = view.findViewById(ViewIds.secondButton);

    // TextUtils.isEmpty is true for both null and "", so an unset title removes the view with GONE
    // and frees its space.
    if (!TextUtils.isEmpty(config.title)) {
      title.setText(config.title);
    } else {
      title.setVisibility(View.GONE);
    }
    if (!TextUtils.isEmpty(config.message)) {
      message.setText(config.message);
      // messageColor defaults to 0, which equals Color.TRANSPARENT, so an unset color keeps the
      // layout's text color, and passing Color.TRANSPARENT does the same.
      if (config.messageColor != Color.TRANSPARENT) {
        message.setTextColor(config.messageColor);
      }
    } else {
      message.setVisibility(View.GONE);
    }
    // An empty button text keeps whatever text the layout gives that button, and the button stays
    // visible either way.
    if (!TextUtils.isEmpty(config.firstButtonText)) {
      first.setText(config.firstButtonText);
    }
    if (!TextUtils.isEmpty(config.secondButtonText)) {
      second.setText(config.secondButtonText);
    }

    // listeners
    first.setOnClickListener(new OnViewClickListener() {
      @Override public void onViewClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        // Dismissal comes before the callback, so the sheet closes even when no listener was set.
        dismiss();
        if (null != config.firstListener) {
          config.firstListener.onAction(ActionSheet.this);
        }
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    second.setOnClickListener(new OnViewClickListener() {
      @Override public void onViewClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        dismiss();
        if (null != config.secondListener) {
          config.secondListener.onAction(ActionSheet.this);
        }
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  public interface ActionListener {
    void onAction(ActionSheet sheet);
  }

  /**
   * Fields without a setter, such as the button texts, firstListener, cancelable and messageColor,
   * are set by assigning the public field directly.
   */
  public static class Builder {
    public Context context;
    public String title, message;
    public String firstButtonText, secondButtonText;
    public ActionListener firstListener;
    public ActionListener secondListener;
    public boolean cancelable = true;
    public int messageColor;

    public Builder(Context context) {
      this.context = context;
    }

    public Builder setTitle(String title) {
      this.title = title;
      return this;
    }

    public Builder setMessage(String message) {
      this.message = message;
      return this;
    }

    public Builder setSecondListener(ActionListener listener) {
      this.secondListener = listener;
      return this;
    }

    public ActionSheet build() {
      return new ActionSheet(this);
    }
  }
}
