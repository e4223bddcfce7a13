/*
 * Wraps the quoted-reply layout in typed fields. inflate loads custom_sb_view_my_quoted_message
 * without attaching it, optionally adds it to a parent, and hands the root to bind. bind looks up
 * each required child by id and builds the holder. The root RelativeLayout doubles as
 * quoteReplyPanel, so only three children are searched, and the first one that is absent ends the
 * lookups with a NullPointerException naming its id.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sendbird.uikit.R;
import com.sendbird.uikit.internal.ui.widgets.CustomRoundCornerView;

public final class CustomSbViewMyQuotedMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomRoundCornerView ivQuoteReplyThumbnail;

  @NonNull
  public final RelativeLayout quoteReplyPanel;

  @NonNull
  public final AppCompatTextView tvQuoteReplyMsg;

  @NonNull
  public final AppCompatTextView tvQuoteSenderName;

  private CustomSbViewMyQuotedMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomRoundCornerView ivQuoteReplyThumbnail,
      @NonNull RelativeLayout quoteReplyPanel, @NonNull AppCompatTextView tvQuoteReplyMsg,
      @NonNull AppCompatTextView tvQuoteSenderName) {
    this.rootView = rootView;
    this.ivQuoteReplyThumbnail = ivQuoteReplyThumbnail;
    this.quoteReplyPanel = quoteReplyPanel;
    this.tvQuoteReplyMsg = tvQuoteReplyMsg;
    this.tvQuoteSenderName = tvQuoteSenderName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSbViewMyQuotedMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's own
    // layout attributes are not applied as LayoutParams until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSbViewMyQuotedMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and the view is added by hand, so passing attachToParent as true
    // needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.custom_sb_view_my_quoted_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSbViewMyQuotedMessageBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so the error names the missing one.
    int id;
    missingId: {
      id = R.id.ivQuoteReplyThumbnail;
      CustomRoundCornerView ivQuoteReplyThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivQuoteReplyThumbnail == null) {
        break missingId;
      }

      // The panel is the root itself, cast rather than looked up, so id is not updated here. A
      // root that is not a RelativeLayout throws ClassCastException.
      RelativeLayout quoteReplyPanel = (RelativeLayout) rootView;

      id = R.id.tvQuoteReplyMsg;
      AppCompatTextView tvQuoteReplyMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvQuoteReplyMsg == null) {
        break missingId;
      }

      id = R.id.tvQuoteSenderName;
      AppCompatTextView tvQuoteSenderName = ViewBindings.findChildViewById(rootView, id);
      if (tvQuoteSenderName == null) {
        break missingId;
      }

      return new CustomSbViewMyQuotedMessageBinding((RelativeLayout) rootView, ivQuoteReplyThumbnail,
          quoteReplyPanel, tvQuoteReplyMsg, tvQuoteSenderName);
    }
    // Only a break reaches this line. For example, if tvQuoteReplyMsg is absent, id still holds
    // R.id.tvQuoteReplyMsg, its resource name goes into the message, and tvQuoteSenderName is
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
