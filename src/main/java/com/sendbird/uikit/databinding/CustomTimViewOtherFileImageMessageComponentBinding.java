/*
 * Gives typed access to the custom_tim_view_other_file_image_message_component layout, a
 * ConstraintLayout root with sixteen named children. These cover an image inside a
 * RoundFrameLayout, a file area with download icon, ring progress bar and progress text, a profile
 * image, name, role and time labels, a quote panel, a reaction list and thread info. The inflate
 * overloads inflate the layout and pass it to bind. bind resolves every child by id in a fixed
 * order and throws a NullPointerException naming the first absent id, so a returned binding never
 * holds a null view.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sendbird.uikit.R;
import com.sendbird.uikit.internal.ui.messages.CustomMyQuotedMessageView;
import com.sendbird.uikit.internal.ui.messages.ThreadInfoView;
import com.sendbird.uikit.internal.ui.reactions.EmojiReactionListView;
import com.tencent.qcloud.tuikit.timcommon.component.RoundFrameLayout;
import com.tencent.qcloud.tuikit.tuichat.component.progress.ChatRingProgressBar;

import androidx.viewbinding.ViewBindings;

public final class CustomTimViewOtherFileImageMessageComponentBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot and also stored in root, since bind passes the
   * same object to both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView contentImageIv;

  @NonNull
  public final LinearLayout fileContent;

  @NonNull
  public final ImageView fileDownloadIcon;

  /**
   * Typed as the library's ChatRingProgressBar, so the view under file_progress_bar must be that
   * class or a subclass, or bind's cast throws ClassCastException.
   */
  @NonNull
  public final ChatRingProgressBar fileProgressBar;

  @NonNull
  public final TextView fileProgressText;

  /**
   * Same constraint as the progress bar: the view under image_round_container must be a
   * RoundFrameLayout for bind's cast to succeed.
   */
  @NonNull
  public final RoundFrameLayout imageRoundContainer;

  @NonNull
  public final ImageView ivOfficialTag;

  @NonNull
  public final AppCompatImageView ivProfileView;

  @NonNull
  public final TableLayout layoutItemName;

  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final CustomMyQuotedMessageView quoteReplyPanel;

  /**
   * Filled by casting the root view rather than by a lookup, so it always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final EmojiReactionListView rvEmojiReactionList;

  @NonNull
  public final ThreadInfoView threadInfo;

  @NonNull
  public final AppCompatTextView tvNickname;

  @NonNull
  public final AppCompatTextView tvRole;

  @NonNull
  public final AppCompatTextView tvSentAt;

  /**
   * Private, so instances come only from bind, after every one of the sixteen lookups has returned
   * a view.
   */
  private CustomTimViewOtherFileImageMessageComponentBinding(
      @NonNull ConstraintLayout rootView, @NonNull ImageView contentImageIv,
      @NonNull LinearLayout fileContent, @NonNull ImageView fileDownloadIcon,
      @NonNull ChatRingProgressBar fileProgressBar, @NonNull TextView fileProgressText,
      @NonNull RoundFrameLayout imageRoundContainer, @NonNull ImageView ivOfficialTag,
      @NonNull AppCompatImageView ivProfileView, @NonNull TableLayout layoutItemName,
      @NonNull FrameLayout progressContainer, @NonNull CustomMyQuotedMessageView quoteReplyPanel,
      @NonNull ConstraintLayout root, @NonNull EmojiReactionListView rvEmojiReactionList,
      @NonNull ThreadInfoView threadInfo, @NonNull AppCompatTextView tvNickname,
      @NonNull AppCompatTextView tvRole, @NonNull AppCompatTextView tvSentAt) {
    this.rootView = rootView;
    this.contentImageIv = contentImageIv;
    this.fileContent = fileContent;
    this.fileDownloadIcon = fileDownloadIcon;
    this.fileProgressBar = fileProgressBar;
    this.fileProgressText = fileProgressText;
    this.imageRoundContainer = imageRoundContainer;
    this.ivOfficialTag = ivOfficialTag;
    this.ivProfileView = ivProfileView;
    this.layoutItemName = layoutItemName;
    this.progressContainer = progressContainer;
    this.quoteReplyPanel = quoteReplyPanel;
    this.root = root;
    this.rvEmojiReactionList = rvEmojiReactionList;
    this.threadInfo = threadInfo;
    this.tvNickname = tvNickname;
    this.tvRole = tvRole;
    this.tvSentAt = tvSentAt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against any
   * container and the result is left detached for the caller to add.
   */
  @NonNull
  public static CustomTimViewOtherFileImageMessageComponentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is never delegated to the inflater. The parent still supplies layout parameters,
   * while addView here keeps the inflated root, not the parent, as the value handed to bind.
   */
  @NonNull
  public static CustomTimViewOtherFileImageMessageComponentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_tim_view_other_file_image_message_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose top is a ConstraintLayout holding these ids. A root of another type
   * throws ClassCastException, and a child with the right id but the wrong class fails its own
   * cast the same way.
   */
  @NonNull
  public static CustomTimViewOtherFileImageMessageComponentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Every failed lookup breaks out of this labeled block, while success returns from inside it.
    // Reaching the code after the block therefore always means a view was missing, and id names
    // it.
    missingId: {
      id = R.id.content_image_iv;
      ImageView contentImageIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (contentImageIv == null) {
        break missingId;
      }

      id = R.id.fileContent;
      LinearLayout fileContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fileContent == null) {
        break missingId;
      }

      id = R.id.file_download_icon;
      ImageView fileDownloadIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fileDownloadIcon == null) {
        break missingId;
      }

      id = R.id.file_progress_bar;
      // findChildViewById returns null when nothing under rootView carries this id, which triggers
      // the break.
      ChatRingProgressBar fileProgressBar = (ChatRingProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (fileProgressBar == null) {
        break missingId;
      }

      id = R.id.file_progress_text;
      TextView fileProgressText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fileProgressText == null) {
        break missingId;
      }

      id = R.id.image_round_container;
      RoundFrameLayout imageRoundContainer = (RoundFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (imageRoundContainer == null) {
        break missingId;
      }

      id = R.id.ivOfficialTag;
      ImageView ivOfficialTag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivOfficialTag == null) {
        break missingId;
      }

      id = R.id.ivProfileView;
      AppCompatImageView ivProfileView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProfileView == null) {
        break missingId;
      }

      id = R.id.layout_item_name;
      TableLayout layoutItemName = (TableLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutItemName == null) {
        break missingId;
      }

      id = R.id.progress_container;
      FrameLayout progressContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.quoteReplyPanel;
      CustomMyQuotedMessageView quoteReplyPanel = (CustomMyQuotedMessageView) ViewBindings.findChildViewById(rootView, id);
      if (quoteReplyPanel == null) {
        break missingId;
      }

      // No id is assigned for this cast, so id keeps the quoteReplyPanel value until the next
      // lookup overwrites it.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.rvEmojiReactionList;
      EmojiReactionListView rvEmojiReactionList = (EmojiReactionListView) ViewBindings.findChildViewById(rootView, id);
      if (rvEmojiReactionList == null) {
        break missingId;
      }

      id = R.id.threadInfo;
      ThreadInfoView threadInfo = (ThreadInfoView) ViewBindings.findChildViewById(rootView, id);
      if (threadInfo == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      AppCompatTextView tvNickname = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvRole;
      AppCompatTextView tvRole = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.tvSentAt;
      AppCompatTextView tvSentAt = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSentAt == null) {
        break missingId;
      }

      // rootView appears twice among the arguments, once as the getRoot() view and once as root.
      return new CustomTimViewOtherFileImageMessageComponentBinding((ConstraintLayout) rootView,
          contentImageIv, fileContent, fileDownloadIcon, fileProgressBar, fileProgressText,
          imageRoundContainer, ivOfficialTag, ivProfileView, layoutItemName, progressContainer,
          quoteReplyPanel, root, rvEmojiReactionList, threadInfo, tvNickname, tvRole, tvSentAt);
    }
    // Example: if the first five views resolve but image_round_container does not, id holds that
    // id when the block is left. The thrown message then ends with a name of the form
    // package:id/image_round_container, and ivOfficialTag and the later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
