/*
 * Binds one row of a group conversation list: a LinearLayout root holding fourteen required
 * children. These are a CircleImageView, three ImageViews, two LinearLayouts, a RelativeLayout,
 * two AppCompatImageViews and five TextViews. Callers either inflate the layout or pass an
 * existing root to bind. Both paths end in bind, which resolves every child by id in a fixed order
 * and builds the binding only when all fourteen are present. The binding holds nothing but these
 * final references, so one instance stays tied to one inflated row.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.pulse.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AdapterItemGroupConversationBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view object that bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The element with id ivAvatar must be a CircleImageView or a subclass. findChildViewById's
   * generic result is cast on assignment, so any other type fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivMendTips;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final ImageView ivOfficialTag;

  @NonNull
  public final LinearLayout layoutBottomBanned;

  @NonNull
  public final LinearLayout layoutMessage;

  @NonNull
  public final AppCompatImageView messageStatusFailed;

  @NonNull
  public final RelativeLayout messageStatusLayout;

  @NonNull
  public final AppCompatImageView messageStatusSending;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvMessage;

  /**
   * tvMessageCount and tvMessageCount2 are separate views resolved from separate ids; neither
   * field is derived from the other.
   */
  @NonNull
  public final TextView tvMessageCount;

  @NonNull
  public final TextView tvMessageCount2;

  @NonNull
  public final TextView tvTime;

  private AdapterItemGroupConversationBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivMendTips, @NonNull ImageView ivMute,
      @NonNull ImageView ivOfficialTag, @NonNull LinearLayout layoutBottomBanned,
      @NonNull LinearLayout layoutMessage, @NonNull AppCompatImageView messageStatusFailed,
      @NonNull RelativeLayout messageStatusLayout,
      @NonNull AppCompatImageView messageStatusSending, @NonNull TextView tvGroupName,
      @NonNull TextView tvMessage, @NonNull TextView tvMessageCount,
      @NonNull TextView tvMessageCount2, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivMendTips = ivMendTips;
    this.ivMute = ivMute;
    this.ivOfficialTag = ivOfficialTag;
    this.layoutBottomBanned = layoutBottomBanned;
    this.layoutMessage = layoutMessage;
    this.messageStatusFailed = messageStatusFailed;
    this.messageStatusLayout = messageStatusLayout;
    this.messageStatusSending = messageStatusSending;
    this.tvGroupName = tvGroupName;
    this.tvMessage = tvMessage;
    this.tvMessageCount = tvMessageCount;
    this.tvMessageCount2 = tvMessageCount2;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemGroupConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attach, so the new root gets no parent-derived layout params
    // until something adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemGroupConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent here only supplies layout params; attachment happens in the explicit
    // addView below, before the children are looked up.
    View root = inflater.inflate(R.layout.adapter_item_group_conversation, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; a null parent combined with attachToParent true fails on this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemGroupConversationBinding bind(@NonNull View rootView) {
    // Resolves each required child in order; the first one missing is reported by its id.
    int id;
    // id is assigned before each lookup, so after a break it holds exactly the id that failed.
    // Moving an assignment after its lookup would make the error name the previous child instead.
    missingId: {
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivMendTips;
      ImageView ivMendTips = ViewBindings.findChildViewById(rootView, id);
      if (ivMendTips == null) {
        break missingId;
      }

      id = R.id.ivMute;
      ImageView ivMute = ViewBindings.findChildViewById(rootView, id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.ivOfficialTag;
      ImageView ivOfficialTag = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficialTag == null) {
        break missingId;
      }

      // Some ids use underscores while the fields are camelCase, so renaming such an id in the
      // layout also changes the R.id name used here.
      id = R.id.layout_bottom_banned;
      LinearLayout layoutBottomBanned = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomBanned == null) {
        break missingId;
      }

      id = R.id.layoutMessage;
      LinearLayout layoutMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessage == null) {
        break missingId;
      }

      // The three message_status ids below map to camelCase fields in the same way as
      // layout_bottom_banned.
      id = R.id.message_status_failed;
      AppCompatImageView messageStatusFailed = ViewBindings.findChildViewById(rootView, id);
      if (messageStatusFailed == null) {
        break missingId;
      }

      id = R.id.message_status_layout;
      RelativeLayout messageStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageStatusLayout == null) {
        break missingId;
      }

      id = R.id.message_status_sending;
      AppCompatImageView messageStatusSending = ViewBindings.findChildViewById(rootView, id);
      if (messageStatusSending == null) {
        break missingId;
      }

      id = R.id.tvGroupName;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvMessageCount;
      TextView tvMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageCount == null) {
        break missingId;
      }

      id = R.id.tvMessageCount2;
      TextView tvMessageCount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageCount2 == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Arguments must follow the private constructor's parameter order. Several neighbours share
      // a type (ImageView, TextView), so swapping two would still compile but bind the wrong
      // views.
      return new AdapterItemGroupConversationBinding((LinearLayout) rootView, ivAvatar, ivMendTips,
          ivMute, ivOfficialTag, layoutBottomBanned, layoutMessage, messageStatusFailed,
          messageStatusLayout, messageStatusSending, tvGroupName, tvMessage, tvMessageCount,
          tvMessageCount2, tvTime);
    }
    // Reached only through a break from the labeled block, with id still set to the lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind never hands back a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
