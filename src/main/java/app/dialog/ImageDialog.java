/*
 * Shows a dialog with a title, an optional message that can hold links, an icon, and a positive
 * and a negative button, all configured by a Builder that is read in bindViews. The icon comes
 * from a Drawable first, then from a resource id, which on Android 9 and later may be decoded and
 * started as an animation. cancelOnTouchOutside makes the dialog blocking: it hides the positive
 * area, stops back presses and outside taps from cancelling, and makes the negative button leave
 * the dialog open. Button taps reach DialogInterface listeners with which set to 0.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import app.core.LayoutIds;
import app.core.ViewIds;

public class ImageDialog extends BaseDialog {
  public final Builder config;

  public ImageDialog(Builder config) {
    super(config.context, 3);
    this.config = config;
  }

  @Override public int getLayoutId() {
    return LayoutIds.imageDialog;
  }

  @Override public void bindViews(View view) {
    TextView title = view.findViewById(ViewIds.title);
    TextView message = view.findViewById(ViewIds.message);
    ImageView icon = view.findViewById(ViewIds.imageIcon);
    TextView negative = view.findViewById(ViewIds.imageNegative);
    TextView positive = view.findViewById(ViewIds.imagePositive);

    // The title is set without an empty check, unlike the message below.
    title.setText(config.title);
    if (TextUtils.isEmpty(config.message)) {
      message.setVisibility(View.GONE);
    } else {
      message.setText(config.message);
      // LinkMovementMethod makes clickable spans in a CharSequence message respond to taps, and
      // the transparent highlight avoids a colored block over a tapped link.
      message.setMovementMethod(LinkMovementMethod.getInstance());
      message.setHighlightColor(Color.TRANSPARENT);
      // messageGravity defaults to CENTER_HORIZONTAL; a value of 0 keeps the layout's gravity.
      if (config.messageGravity != 0) {
        message.setGravity(config.messageGravity);
      }
    }
    // messageColor is treated as a color resource id and resolved through ContextCompat.getColor,
    // and the default 0 keeps the layout color. This runs even when the message view is hidden.
    if (config.messageColor > 0) {
      message.setTextColor(androidx.core.content.ContextCompat.getColor(context, config.messageColor));
    }

    // The whole positive area is removed in blocking mode, so the negative button is the only way
    // out.
    if (!config.showPositive || config.cancelOnTouchOutside) {
      view.findViewById(ViewIds.imagePositiveArea).setVisibility(View.GONE);
    }

    if (!TextUtils.isEmpty(config.positiveText)) {
      positive.setText(config.positiveText);
    }
    if (!TextUtils.isEmpty(config.negativeText)) {
      negative.setText(config.negativeText);
    }

    positive.setOnClickListener(this::onPositiveClick);
    negative.setOnClickListener(this::onNegativeClick);

    if (null != config.icon) {
      icon.setImageDrawable(config.icon);
    } else if (0 != config.iconRes) {
      // ImageDecoder and AnimatedImageDrawable exist only from Android 9 on; older versions and
      // non-animated requests show the static resource.
      if (config.animated && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        try {
          AnimatedImageDrawable drawable =
              (AnimatedImageDrawable) ImageDecoder.decodeDrawable(ImageDecoder.createSource(
                  context.getResources(), config.iconRes));
          icon.setImageDrawable(drawable);
          drawable.start();
        } catch (Exception e) {
          // A decode failure, or the ClassCastException raised when the resource decodes to a
          // non-animated drawable, falls back to the static image.
          icon.setImageResource(config.iconRes);
        }
      } else {
        icon.setImageResource(config.iconRes);
      }
    } else {
      icon.setVisibility(View.GONE);
    }

    if (config.cancelOnTouchOutside) {
      // In blocking mode, neither a back press nor an outside tap closes the dialog.
      setCanceledOnTouchOutside(false);
      setCancelable(false);
    }
  }

  public final void onPositiveClick(View view) {
    NBSActionInstrumentation.onClickEventEnter(view);
    dismiss();
    if (null != config.positiveListener) {
      config.positiveListener.onClick(this, 0);
    }
    NBSActionInstrumentation.onClickEventExit();
  }

  public final void onNegativeClick(View view) {
    NBSActionInstrumentation.onClickEventEnter(view);
    // In blocking mode the dialog stays open, so the negative listener decides whether to dismiss
    // it.
    if (!config.cancelOnTouchOutside) {
      dismiss();
    }
    if (null != config.negativeListener) {
      config.negativeListener.onClick(this, 0);
    }
    NBSActionInstrumentation.onClickEventExit();
  }

  /**
   * positiveListener has no setter and is assigned as a public field, while setCancelable3 sets
   * the blocking flag.
   */
  public static class Builder {
    public Context context;
    public int iconRes;
    public Drawable icon;
    public String title;
    public CharSequence message;
    public String positiveText, negativeText;
    public int messageGravity = Gravity.CENTER_HORIZONTAL;
    public int messageColor;
    public DialogInterface.OnClickListener positiveListener;
    public DialogInterface.OnClickListener negativeListener;
    public boolean hasIconFlag = false;
    public boolean showPositive = true;
    public boolean animated = false;
    public boolean cancelOnTouchOutside = false;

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

    public Builder setPositiveText(String positiveText) {
      this.positiveText = positiveText;
      return this;
    }

    public Builder setNegativeText(String text) {
      this.negativeText = text;
      return this;
    }

    public Builder setNegativeListener(DialogInterface.OnClickListener listener) {
      this.negativeListener = listener;
      return this;
    }

    public Builder setCancelable3(boolean cancelOnTouchOutside) {
      this.cancelOnTouchOutside = cancelOnTouchOutside;
      return this;
    }

    public Builder setShowPositive(boolean showPositive) {
      this.showPositive = showPositive;
      return this;
    }

    public Builder setIcon(Drawable icon) {
      this.icon = icon;
      return this;
    }

    public Builder setAnimatedIcon(int res, boolean animated) {
      this.iconRes = res;
      this.animated = animated;
      return this;
    }

    public ImageDialog build() {
      return new ImageDialog(this);
    }
  }
}
