/*
 * Wraps the minimalist chat screen layout, resource tuichat_chat_minimalist_layout, and gives
 * typed access to twenty named descendant views plus the RelativeLayout root. Both inflate
 * overloads build the tree and pass it to bind, which is the only place instances are created.
 * bind resolves each id in a fixed order and throws a NullPointerException naming the first id it
 * cannot find. NoticeLayout, InputView and MessageRecyclerView here are the minimalistui classes,
 * so the layout must use those classes under ids that the classic layout also uses.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.component.pinned.GroupPinnedView;
import com.tencent.qcloud.tuikit.tuichat.minimalistui.component.noticelayout.NoticeLayout;
import com.tencent.qcloud.tuikit.tuichat.minimalistui.widget.input.InputView;
import com.tencent.qcloud.tuikit.tuichat.minimalistui.widget.message.MessageRecyclerView;

import androidx.viewbinding.ViewBindings;

public final class TuichatChatMinimalistLayoutBinding implements ViewBinding {
  /**
   * Root of the tree, typed as RelativeLayout because bind casts the passed view to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a plain ImageView, so any ImageView subclass under arrow_icon passes the cast in
   * bind.
   */
  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ImageView chatBackgroundView;

  @NonNull
  public final NoticeLayout chatGroupApplyLayout;

  @NonNull
  public final InputView chatInputLayout;

  @NonNull
  public final MessageRecyclerView chatMessageLayout;

  @NonNull
  public final NoticeLayout chatNoticeLayout;

  @NonNull
  public final FrameLayout chatTopExtensionLayout;

  @NonNull
  public final FrameLayout customLayout;

  @NonNull
  public final ImageView deleteImage;

  /**
   * CardView comes from androidx.cardview; the views under forward_area and jump_view_layout must
   * be that class or a subclass.
   */
  @NonNull
  public final CardView forwardArea;

  @NonNull
  public final TextView forwardCancelBtn;

  @NonNull
  public final ImageView forwardImage;

  @NonNull
  public final TextView forwardSelectText;

  @NonNull
  public final GroupPinnedView groupPinnedMessageView;

  @NonNull
  public final TextView jumpMessageContent;

  @NonNull
  public final LinearLayout jumpMessageLayout;

  @NonNull
  public final CardView jumpViewLayout;

  @NonNull
  public final TextView recordingTips;

  @NonNull
  public final View viewLine;

  /**
   * Declared as RelativeLayout, so the view under voice_recording_view must be a RelativeLayout,
   * otherwise the cast in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout voiceRecordingView;

  /**
   * Only bind calls this, after checking each argument for null. Several parameters share a type,
   * such as the ImageView and TextView arguments, so a reordering would still compile but attach
   * the wrong view to a field.
   */
  private TuichatChatMinimalistLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrowIcon, @NonNull ImageView chatBackgroundView,
      @NonNull NoticeLayout chatGroupApplyLayout, @NonNull InputView chatInputLayout,
      @NonNull MessageRecyclerView chatMessageLayout, @NonNull NoticeLayout chatNoticeLayout,
      @NonNull FrameLayout chatTopExtensionLayout, @NonNull FrameLayout customLayout,
      @NonNull ImageView deleteImage, @NonNull CardView forwardArea,
      @NonNull TextView forwardCancelBtn, @NonNull ImageView forwardImage,
      @NonNull TextView forwardSelectText, @NonNull GroupPinnedView groupPinnedMessageView,
      @NonNull TextView jumpMessageContent, @NonNull LinearLayout jumpMessageLayout,
      @NonNull CardView jumpViewLayout, @NonNull TextView recordingTips, @NonNull View viewLine,
      @NonNull RelativeLayout voiceRecordingView) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.chatBackgroundView = chatBackgroundView;
    this.chatGroupApplyLayout = chatGroupApplyLayout;
    this.chatInputLayout = chatInputLayout;
    this.chatMessageLayout = chatMessageLayout;
    this.chatNoticeLayout = chatNoticeLayout;
    this.chatTopExtensionLayout = chatTopExtensionLayout;
    this.customLayout = customLayout;
    this.deleteImage = deleteImage;
    this.forwardArea = forwardArea;
    this.forwardCancelBtn = forwardCancelBtn;
    this.forwardImage = forwardImage;
    this.forwardSelectText = forwardSelectText;
    this.groupPinnedMessageView = groupPinnedMessageView;
    this.jumpMessageContent = jumpMessageContent;
    this.jumpMessageLayout = jumpMessageLayout;
    this.jumpViewLayout = jumpViewLayout;
    this.recordingTips = recordingTips;
    this.viewLine = viewLine;
    this.voiceRecordingView = voiceRecordingView;
  }

  /**
   * Returns the RelativeLayout passed to bind, narrowing the ViewBinding return type so callers
   * need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the inflater builds no LayoutParams from the
   * root's layout attributes and the caller must supply them when it adds the root.
   */
  @NonNull
  public static TuichatChatMinimalistLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because parent.addView would otherwise throw
   * NullPointerException.
   */
  @NonNull
  public static TuichatChatMinimalistLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets it build LayoutParams for the root while
    // the inflater still returns the layout root itself; attaching happens by hand afterwards.
    View root = inflater.inflate(R.layout.tuichat_chat_minimalist_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, a root added just above stays attached to parent.
    return bind(root);
  }

  /**
   * Each lookup searches the descendants of rootView and is cast to the field's type. Example: if
   * everything up to custom_layout is present but delete_image is not, the first eight lookups
   * succeed, id holds R.id.delete_image when the block is left, and the message names that
   * resource. A view of the wrong class raises ClassCastException instead.
   */
  @NonNull
  public static TuichatChatMinimalistLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.arrow_icon;
      ImageView arrowIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.chat_background_view;
      ImageView chatBackgroundView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (chatBackgroundView == null) {
        break missingId;
      }

      id = R.id.chat_group_apply_layout;
      NoticeLayout chatGroupApplyLayout = (NoticeLayout) ViewBindings.findChildViewById(rootView, id);
      if (chatGroupApplyLayout == null) {
        break missingId;
      }

      id = R.id.chat_input_layout;
      InputView chatInputLayout = (InputView) ViewBindings.findChildViewById(rootView, id);
      if (chatInputLayout == null) {
        break missingId;
      }

      id = R.id.chat_message_layout;
      MessageRecyclerView chatMessageLayout = (MessageRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (chatMessageLayout == null) {
        break missingId;
      }

      id = R.id.chat_notice_layout;
      NoticeLayout chatNoticeLayout = (NoticeLayout) ViewBindings.findChildViewById(rootView, id);
      if (chatNoticeLayout == null) {
        break missingId;
      }

      id = R.id.chat_top_extension_layout;
      FrameLayout chatTopExtensionLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (chatTopExtensionLayout == null) {
        break missingId;
      }

      id = R.id.custom_layout;
      FrameLayout customLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (customLayout == null) {
        break missingId;
      }

      id = R.id.delete_image;
      ImageView deleteImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.forward_area;
      CardView forwardArea = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (forwardArea == null) {
        break missingId;
      }

      id = R.id.forward_cancel_btn;
      TextView forwardCancelBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (forwardCancelBtn == null) {
        break missingId;
      }

      id = R.id.forward_image;
      ImageView forwardImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (forwardImage == null) {
        break missingId;
      }

      id = R.id.forward_select_text;
      TextView forwardSelectText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (forwardSelectText == null) {
        break missingId;
      }

      id = R.id.group_pinned_message_view;
      GroupPinnedView groupPinnedMessageView = (GroupPinnedView) ViewBindings.findChildViewById(rootView, id);
      if (groupPinnedMessageView == null) {
        break missingId;
      }

      id = R.id.jump_message_content;
      TextView jumpMessageContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (jumpMessageContent == null) {
        break missingId;
      }

      id = R.id.jump_message_layout;
      LinearLayout jumpMessageLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (jumpMessageLayout == null) {
        break missingId;
      }

      id = R.id.jump_view_layout;
      CardView jumpViewLayout = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (jumpViewLayout == null) {
        break missingId;
      }

      id = R.id.recording_tips;
      TextView recordingTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (recordingTips == null) {
        break missingId;
      }

      id = R.id.view_line;
      // No cast is made here, since the field is a plain View.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.voice_recording_view;
      RelativeLayout voiceRecordingView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (voiceRecordingView == null) {
        break missingId;
      }

      // The root cast comes only after all twenty lookups succeed, so a root of another class
      // fails with ClassCastException, not the missing-view message.
      return new TuichatChatMinimalistLayoutBinding((RelativeLayout) rootView, arrowIcon,
          chatBackgroundView, chatGroupApplyLayout, chatInputLayout, chatMessageLayout,
          chatNoticeLayout, chatTopExtensionLayout, customLayout, deleteImage, forwardArea,
          forwardCancelBtn, forwardImage, forwardSelectText, groupPinnedMessageView,
          jumpMessageContent, jumpMessageLayout, jumpViewLayout, recordingTips, viewLine,
          voiceRecordingView);
    }
    // getResourceName turns the id into its package:type/entry name and throws
    // Resources.NotFoundException for an id absent from the resource table.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
