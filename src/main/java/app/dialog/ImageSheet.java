/*
 * Shows a bottom sheet with a title, an optional message that can hold links, an icon, and a
 * positive and a negative button. These come from a Builder that bindViews reads once
 * BaseBottomSheet.onCreate has inflated the layout. The icon is taken from a Drawable first, then
 * from a resource id that on Android 9 and later may be decoded and started as an animation; with
 * neither, the icon view is hidden. Both buttons dismiss the sheet before calling their
 * DialogInterface listener with the sheet and which set to 0.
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

public class ImageSheet extends BaseBottomSheet {
  public final Builder config;

  public ImageSheet(Builder config) {
    super(config.context);
    this.config = config;
  }

  @Override public int getLayoutId() {
    return LayoutIds.imageSheet;
  }

  public final void onPositiveClick(View view) {
    NBSActionInstrumentation.onClickEventEnter(view);
    // Dismissal comes before the listener check, so the sheet closes even when no listener is set.
    dismiss();
    if (null != config.positiveListener) {
      config.positiveListener.onClick(this, 0);
    }
    NBSActionInstrumentation.onClickEventExit();
  }

  public final void onNegativeClick(View view) {
    NBSActionInstrumentation.onClickEventEnter(view);
    dismiss();
    if (null != config.negativeListener) {
      config.negativeListener.onClick(this, 0);
    }
    NBSActionInstrumentation.onClickEventExit();
  }

  @Override public void bindViews(View view) {
    TextView title = view.findViewById(ViewIds.title);
    TextView message = view.findViewById(ViewIds.message);
    ImageView icon = view.findViewById(ViewIds.imageIcon);
    TextView negative = view.findViewById(ViewIds.imageNegative);
    TextView positive = view.findViewById(ViewIds.imagePositive);

    title.setText(config.title);

    if (TextUtils.isEmpty(config.message)) {
      message.setVisibility(View.GONE);
    } else {
      message.setText(config.message);
      // Lets clickable spans in the message react to taps, with the tap highlight made invisible.
      message.setMovementMethod(LinkMovementMethod.getInstance());
      message.setHighlightColor(Color.TRANSPARENT);
      // Defaults to CENTER_HORIZONTAL; a value of 0 leaves the layout's gravity.
      if (config.messageGravity != 0) {
        message.setGravity(config.messageGravity);
      }
    }
    // Only values above zero are used. They go through ContextCompat.getColor with the context rather than being
    // applied as a color directly.
    if (config.messageColor > 0) {
      message.setTextColor(androidx.core.content.ContextCompat.getColor(context, config.messageColor));
    }

    // Only the positive TextView is hidden here, found again by the same id that was used for
    // positive.
    if (!config.showPositive) {
      view.findViewById(ViewIds.imagePositive).setVisibility(View.GONE);
    }

    if (!TextUtils.isEmpty(config.positiveText)) {
      positive.setText(config.positiveText);
    }
    if (!TextUtils.isEmpty(config.negativeText)) {
      negative.setText(config.negativeText);
    }

    positive.setOnClickListener(this::onPositiveClick);
    negative.setOnClickListener(this::onNegativeClick);

    if (config.icon != null) {
      icon.setImageDrawable(config.icon);
    } else if (config.iconRes != 0) {
      // The animated path needs Android 9 APIs; otherwise, or when animation is off, the static
      // resource is used.
      if (config.animated && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        try {
          AnimatedImageDrawable drawable =
              (AnimatedImageDrawable) ImageDecoder.decodeDrawable(ImageDecoder.createSource(
                  context.getResources(), config.iconRes));
          icon.setImageDrawable(drawable);
          drawable.start();
        } catch (Exception e) {
          icon.setImageResource(config.iconRes);
        }
      } else {
        icon.setImageResource(config.iconRes);
      }
    } else {
      icon.setVisibility(View.GONE);
    }
  }

  /**
   * positiveText, showPositive, animated and messageGravity have no setters and are set as public
   * fields.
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
    public boolean hasDivider = false;
    public boolean showPositive = true;
    public boolean animated = false;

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

    public Builder setNegativeText(String text) {
      this.negativeText = text;
      return this;
    }

    public Builder setNegativeListener(DialogInterface.OnClickListener listener) {
      this.negativeListener = listener;
      return this;
    }

    public Builder setPositiveListener(DialogInterface.OnClickListener listener) {
      this.positiveListener = listener;
      return this;
    }

    public ImageSheet build() {
      return new ImageSheet(this);
    }
  }
}
