/*
 * Wraps the classic chat screen layout, resource tuichat_chat_layout, and gives callers typed
 * references to its twenty-four named descendant views plus the RelativeLayout root. The
 * constructor is private, so callers get an instance only through inflate or bind. Both inflate
 * overloads build the view tree and then hand it to bind. bind resolves every id in a fixed order
 * and either returns a binding whose fields are all non-null or throws a NullPointerException that
 * names the first id it could not find. All fields are final, so a binding stays tied to the one
 * view tree it was built from.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.classicui.component.noticelayout.NoticeLayout;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.InputView;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageRecyclerView;
import com.tencent.qcloud.tuikit.tuichat.component.pinned.GroupPinnedView;

import androidx.viewbinding.ViewBindings;

public final class TuichatChatLayoutBinding implements ViewBinding {
  /**
   * Root of the tree, typed as RelativeLayout because bind casts the passed view to that class;
   * getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as AppCompatImageView, so the view under arrow_icon must be that class or a subclass,
   * otherwise the cast in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final ImageView chatBackgroundView;

  /**
   * Shares the NoticeLayout type with chatNoticeLayout but is read from its own id,
   * chat_group_apply_layout, so the two fields are separate views.
   */
  @NonNull
  public final NoticeLayout chatGroupApplyLayout;

  /**
   * InputView and MessageRecyclerView here are the classicui widgets; a layout using other classes
   * under these ids fails the casts in bind.
   */
  @NonNull
  public final InputView chatInputLayout;

  @NonNull
  public final MessageRecyclerView chatMessageLayout;

  @NonNull
  public final NoticeLayout chatNoticeLayout;

  @NonNull
  public final TitleBarLayout chatTitleBar;

  @NonNull
  public final FrameLayout chatTopExtensionLayout;

  @NonNull
  public final FrameLayout customLayout;

  @NonNull
  public final LinearLayout deleteButton;

  @NonNull
  public final FrameLayout flInputFloat;

  @NonNull
  public final LinearLayout forwardLayout;

  @NonNull
  public final LinearLayout forwardMergeButton;

  @NonNull
  public final LinearLayout forwardOneByOneButton;

  @NonNull
  public final GroupPinnedView groupPinnedMessageView;

  @NonNull
  public final TextView jumpMessageContent;

  @NonNull
  public final LinearLayout jumpMessageLayout;

  @NonNull
  public final FrameLayout layoutBottom;

  @NonNull
  public final ImageView recordingIcon;

  @NonNull
  public final TextView recordingTips;

  @NonNull
  public final FrameLayout shortcutContainer;

  /**
   * Kept as a plain View, so bind does no cast for view_line and accepts any view class under that
   * id.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final TextView voiceCountDownTv;

  @NonNull
  public final LinearLayout voiceRecordingView;

  /**
   * Only bind calls this, after checking each argument for null. Many neighbouring parameters
   * share a type, such as the several LinearLayout and FrameLayout arguments, so a reordering
   * would still compile but wire the wrong view to a field; the order must match the call in bind.
   */
  private TuichatChatLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView arrowIcon, @NonNull ImageView chatBackgroundView,
      @NonNull NoticeLayout chatGroupApplyLayout, @NonNull InputView chatInputLayout,
      @NonNull MessageRecyclerView chatMessageLayout, @NonNull NoticeLayout chatNoticeLayout,
      @NonNull TitleBarLayout chatTitleBar, @NonNull FrameLayout chatTopExtensionLayout,
      @NonNull FrameLayout customLayout, @NonNull LinearLayout deleteButton,
      @NonNull FrameLayout flInputFloat, @NonNull LinearLayout forwardLayout,
      @NonNull LinearLayout forwardMergeButton, @NonNull LinearLayout forwardOneByOneButton,
      @NonNull GroupPinnedView groupPinnedMessageView, @NonNull TextView jumpMessageContent,
      @NonNull LinearLayout jumpMessageLayout, @NonNull FrameLayout layoutBottom,
      @NonNull ImageView recordingIcon, @NonNull TextView recordingTips,
      @NonNull FrameLayout shortcutContainer, @NonNull View viewLine,
      @NonNull TextView voiceCountDownTv, @NonNull LinearLayout voiceRecordingView) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.chatBackgroundView = chatBackgroundView;
    this.chatGroupApplyLayout = chatGroupApplyLayout;
    this.chatInputLayout = chatInputLayout;
    this.chatMessageLayout = chatMessageLayout;
    this.chatNoticeLayout = chatNoticeLayout;
    this.chatTitleBar = chatTitleBar;
    this.chatTopExtensionLayout = chatTopExtensionLayout;
    this.customLayout = customLayout;
    this.deleteButton = deleteButton;
    this.flInputFloat = flInputFloat;
    this.forwardLayout = forwardLayout;
    this.forwardMergeButton = forwardMergeButton;
    this.forwardOneByOneButton = forwardOneByOneButton;
    this.groupPinnedMessageView = groupPinnedMessageView;
    this.jumpMessageContent = jumpMessageContent;
    this.jumpMessageLayout = jumpMessageLayout;
    this.layoutBottom = layoutBottom;
    this.recordingIcon = recordingIcon;
    this.recordingTips = recordingTips;
    this.shortcutContainer = shortcutContainer;
    this.viewLine = viewLine;
    this.voiceCountDownTv = voiceCountDownTv;
    this.voiceRecordingView = voiceRecordingView;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout so callers need no cast, and always
   * hands back the view that was passed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. Without a parent the inflater builds no LayoutParams
   * from the root's layout attributes, so whoever adds the root later has to supply them.
   */
  @NonNull
  public static TuichatChatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: attachToParent true requires a non-null parent, because parent.addView would
   * otherwise throw NullPointerException.
   */
  @NonNull
  public static TuichatChatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the parent build LayoutParams from
    // the root's layout attributes, while the inflater still returns the layout root rather than
    // the parent; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.tuichat_chat_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a required id is absent, the root is already a child of
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Looks up each id among the descendants of rootView with ViewBindings.findChildViewById and
   * casts the result to the field's type. Example: if the layout has every view up to
   * chat_notice_layout but lacks chat_title_bar, the first six lookups succeed, id holds
   * R.id.chat_title_bar when the block is left, and the exception names that resource. A view of
   * the wrong class under an id raises ClassCastException instead.
   */
  @NonNull
  public static TuichatChatLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.arrow_icon;
      AppCompatImageView arrowIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.chat_title_bar;
      TitleBarLayout chatTitleBar = (TitleBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (chatTitleBar == null) {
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

      id = R.id.delete_button;
      LinearLayout deleteButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.fl_input_float;
      FrameLayout flInputFloat = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flInputFloat == null) {
        break missingId;
      }

      id = R.id.forward_layout;
      LinearLayout forwardLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (forwardLayout == null) {
        break missingId;
      }

      id = R.id.forward_merge_button;
      LinearLayout forwardMergeButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (forwardMergeButton == null) {
        break missingId;
      }

      id = R.id.forward_one_by_one_button;
      LinearLayout forwardOneByOneButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (forwardOneByOneButton == null) {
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

      id = R.id.layoutBottom;
      FrameLayout layoutBottom = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.recording_icon;
      ImageView recordingIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (recordingIcon == null) {
        break missingId;
      }

      id = R.id.recording_tips;
      TextView recordingTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (recordingTips == null) {
        break missingId;
      }

      id = R.id.shortcut_container;
      FrameLayout shortcutContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shortcutContainer == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.voice_count_down_tv;
      TextView voiceCountDownTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (voiceCountDownTv == null) {
        break missingId;
      }

      id = R.id.voice_recording_view;
      LinearLayout voiceRecordingView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (voiceRecordingView == null) {
        break missingId;
      }

      // The root is cast only after all twenty-four lookups succeed, so a root that is not a
      // RelativeLayout fails with ClassCastException rather than with the missing-view message.
      return new TuichatChatLayoutBinding((RelativeLayout) rootView, arrowIcon, chatBackgroundView,
          chatGroupApplyLayout, chatInputLayout, chatMessageLayout, chatNoticeLayout, chatTitleBar,
          chatTopExtensionLayout, customLayout, deleteButton, flInputFloat, forwardLayout,
          forwardMergeButton, forwardOneByOneButton, groupPinnedMessageView, jumpMessageContent,
          jumpMessageLayout, layoutBottom, recordingIcon, recordingTips, shortcutContainer, viewLine,
          voiceCountDownTv, voiceRecordingView);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; it
    // throws Resources.NotFoundException if the id is not in the resource table.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced, so callers that want
    // to catch binding failures must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
