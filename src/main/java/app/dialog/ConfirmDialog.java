/*
 * Shows a confirm dialog with a title, a message, and a positive and a negative button, configured
 * by a Builder that the dialog keeps and reads in bindViews and onCreate. The base onCreate
 * inflates and binds the layout, and this onCreate then adds window layout flags and applies
 * cancelable. The positive action is wired to the whole first button area and the negative action
 * to the second text. Both dismiss the dialog before calling their ConfirmListener with it.
 * singleButton hides the positive side, leaving only the negative button.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import app.core.LayoutIds;
import app.core.ViewIds;

import app.listener.OnViewClickListener;

public class ConfirmDialog extends BaseDialog {
  public final Builder config;

  public ConfirmDialog(Builder config) {
    // Position 3 selects the center style theme and a MATCH_PARENT window in both directions.
    super(config.context, 3);
    this.config = config;
  }

  @Override public int getLayoutId() {
    return LayoutIds.confirmDialog;
  }

  @Override public void bindViews(View view) {
    TextView title = (TextView) view.findViewById(ViewIds.title);
    TextView message = (TextView) view.findViewById(ViewIds.message);
    TextView first = (TextView) view.findViewById(ViewIds.firstButton);
    TextView second = (TextView) view.findViewById(ViewIds.secondButton);
    // Positive clicks are taken by this area rather than by the first TextView, so a tap anywhere
    // in it counts; hiding the area in single-button mode also removes those clicks.
    View firstButtonArea = view.findViewById(ViewIds.firstButtonArea);
    View divider = view.findViewById(ViewIds.divider);

    if (!TextUtils.isEmpty(config.title)) {
      title.setText(config.title);
    } else {
      title.setVisibility(View.GONE);
    }
    // Unlike the title, an empty message is not hidden; the view keeps its layout text.
    if (!TextUtils.isEmpty(config.message)) {
      message.setText(config.message);
      // Color 0 equals Color.TRANSPARENT, so an unset color leaves the layout's color; the same
      // test guards accentColor below.
      if (config.messageColor != Color.TRANSPARENT) {
        message.setTextColor(config.messageColor);
      }
    }
    if (!TextUtils.isEmpty(config.positiveText)) {
      first.setText(config.positiveText);
    }
    // The accent color tints both the positive text and the divider, so the two stay matched.
    if (config.accentColor != Color.TRANSPARENT) {
      first.setTextColor(config.accentColor);
      divider.setBackgroundColor(config.accentColor);
    }
    if (!TextUtils.isEmpty(config.negativeText)) {
      second.setText(config.negativeText);
    }

    // setup listeners
    firstButtonArea.setOnClickListener(new OnViewClickListener() {
      @Override public void onViewClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        dismiss();
        if (null != config.positiveListener) {
          config.positiveListener.onConfirm(ConfirmDialog.this);
        }
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    second.setOnClickListener(new OnViewClickListener() {
      @Override public void onViewClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        dismiss();
        if (null != config.negativeListener) {
          config.negativeListener.onConfirm(ConfirmDialog.this);
        }
        NBSActionInstrumentation.onClickEventExit();
      }
    });

    // single button
    if (config.singleButton) {
      // Both the text and its area are hidden, so the negative button is the only one left.
      first.setVisibility(View.GONE);
      firstButtonArea.setVisibility(View.GONE);
    }
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Added after super.onCreate has set the window layout; these flags let the window extend past
    // the screen insets.
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    setCancelable(config.cancelable);
  }

  public interface ConfirmListener {
    void onConfirm(ConfirmDialog dialog);
  }

  /**
   * positiveListener and accentColor have no setters and are assigned as public fields.
   */
  public static class Builder {
    public Context context;
    public String title, message;
    public String positiveText, negativeText;
    public ConfirmListener positiveListener;
    public ConfirmListener negativeListener;
    public boolean singleButton;
    public boolean cancelable = true;
    public int accentColor, messageColor;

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

    public Builder setPositiveText(String text) {
      this.positiveText = text;
      return this;
    }

    public Builder setNegativeText(String text) {
      this.negativeText = text;
      return this;
    }

    public Builder setNegativeListener(ConfirmListener listener) {
      this.negativeListener = listener;
      return this;
    }

    public Builder setSingleButton() {
      this.singleButton = true;
      return this;
    }

    public Builder setCancelable2(boolean cancelable) {
      this.cancelable = cancelable;
      return this;
    }

    public Builder setMessageColor(int color) {
      this.messageColor = color;
      return this;
    }

    public ConfirmDialog build() {
      return new ConfirmDialog(this);
    }
  }
}
