/*
 * Shows a dialog with a title, an optional message that can hold links, an optional icon, one
 * action button and an optional close control, all taken from a Builder that is read in bindViews.
 * Both the action button and the close control dismiss the dialog and then call their own
 * DialogInterface listener with which set to 0. Unlike ImageDialog and ImageSheet, the icon here
 * is never animated.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import app.core.LayoutIds;
import app.core.ViewIds;

public class SimpleDialog extends BaseDialog {
  public final Builder config;

  public SimpleDialog(Builder config) {
    // Position 3 selects the center style theme and a window that fills the screen in both
    // directions.
    super(config.context, 3);
    this.config = config;
  }

  @Override public int getLayoutId() {
    return LayoutIds.simpleDialog;
  }

  @Override public void bindViews(View view) {
    TextView title = view.findViewById(ViewIds.title);
    TextView message = view.findViewById(ViewIds.simpleMessage);
    ImageView icon = view.findViewById(ViewIds.simpleIcon);
    TextView actionButton = view.findViewById(ViewIds.simpleAction);
    View close = view.findViewById(ViewIds.simpleClose);
    // showClose defaults to false, so the close control stays hidden unless the public field is
    // set.
    close.setVisibility(config.showClose ? View.VISIBLE : View.GONE);
    close.setOnClickListener(this::onCloseClick);

    // Set without an empty check; only the message and the icon are hidden when they are absent.
    title.setText(config.title);
    if (TextUtils.isEmpty(config.message)) {
      message.setVisibility(View.GONE);
    } else {
      message.setText(config.message);
      // Makes clickable spans in a CharSequence message tappable, with no highlight drawn on a
      // tap.
      message.setMovementMethod(LinkMovementMethod.getInstance());
      message.setHighlightColor(Color.TRANSPARENT);
      if (config.messageGravity != 0) {
        message.setGravity(config.messageGravity);
      }
    }
    // Only values above zero are used, passed through ContextCompat.getColor with the context.
    if (config.messageColor > 0) {
      message.setTextColor(androidx.core.content.ContextCompat.getColor(context, config.messageColor));
    }
    // An empty actionText keeps the button's layout text, and the click handler is attached either
    // way.
    if (!TextUtils.isEmpty(config.actionText)) {
      actionButton.setText(config.actionText);
    }
    actionButton.setOnClickListener(this::onActionClick);

    // A Drawable wins over a resource id; with neither, the icon view is removed.
    if (null != config.icon) {
      icon.setImageDrawable(config.icon);
    } else if (0 != config.iconRes) {
      icon.setImageResource(config.iconRes);
    } else {
      icon.setVisibility(View.GONE);
    }
  }

  private void onCloseClick(View view) {
    NBSActionInstrumentation.onClickEventEnter(view);
    // Dismissal happens whether or not a closeListener was set.
    dismiss();
    if (null != config.closeListener) {
      config.closeListener.onClick(this, 0);
    }
    NBSActionInstrumentation.onClickEventExit();
  }

  private void onActionClick(View view) {
    NBSActionInstrumentation.onClickEventEnter(view);
    dismiss();
    if (null != config.actionListener) {
      config.actionListener.onClick(this, 0);
    }
    NBSActionInstrumentation.onClickEventExit();
  }

  /**
   * actionText, both listeners, showClose, messageGravity and messageColor have no setters and are
   * set as public fields.
   */
  public static class Builder {
    public Context context;
    public int iconRes;
    public Drawable icon;
    public String title;
    public CharSequence message;
    public int messageGravity = Gravity.CENTER_HORIZONTAL;
    public int messageColor;
    public String actionText;
    public DialogInterface.OnClickListener actionListener;
    public DialogInterface.OnClickListener closeListener;
    public boolean showClose = false;

    public Builder(Context context) {
      this.context = context;
    }

    public Builder setTitle(String title) {
      this.title = title;
      return this;
    }

    public Builder setMessage(CharSequence message) {
      this.message = message;
      return this;
    }

    public Builder setIconRes(int res) {
      this.iconRes = res;
      return this;
    }

    public SimpleDialog build() {
      return new SimpleDialog(this);
    }
  }
}
