/*
 * Binds the custom_tim_view_my_file_image_message_component layout: a ConstraintLayout holding
 * fifteen required child views, including image and file content views, a ring progress bar with
 * its text and container, a quoted-message panel, an emoji reaction list, a thread info view and
 * three text views. inflate only creates the view tree and passes it to bind. bind resolves every
 * child by id and builds the binding through the private constructor. A binding exists only when
 * all fifteen lookups succeed, so callers can read every public field without null checks.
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

public final class CustomTimViewMyFileImageMessageComponentBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object is also published as the public root field.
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
   * Typed as ChatRingProgressBar, so the view at file_progress_bar must be of that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final ChatRingProgressBar fileProgressBar;

  @NonNull
  public final TextView fileProgressText;

  @NonNull
  public final RoundFrameLayout imageRoundContainer;

  @NonNull
  public final ImageView ivOfficialTag;

  /**
   * The view at layout_item_name must be a TableLayout for the cast in bind to succeed.
   */
  @NonNull
  public final TableLayout layoutItemName;

  @NonNull
  public final FrameLayout progressContainer;

  /**
   * The view at quoteReplyPanel must be a CustomMyQuotedMessageView, or the cast in bind throws.
   */
  @NonNull
  public final CustomMyQuotedMessageView quoteReplyPanel;

  /**
   * Alias of rootView, not a child looked up by id.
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
   * Private, so instances come only from bind, which passes the same root view for both rootView
   * and root.
   */
  private CustomTimViewMyFileImageMessageComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView contentImageIv, @NonNull LinearLayout fileContent,
      @NonNull ImageView fileDownloadIcon, @NonNull ChatRingProgressBar fileProgressBar,
      @NonNull TextView fileProgressText, @NonNull RoundFrameLayout imageRoundContainer,
      @NonNull ImageView ivOfficialTag, @NonNull TableLayout layoutItemName,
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

  @NonNull
  public static CustomTimViewMyFileImageMessageComponentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes null and false, so the root gets no layout params from a container; use the
    // three-argument form when the eventual parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTimViewMyFileImageMessageComponentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps bind working on the layout's own root; when attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.custom_tim_view_my_file_image_message_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTimViewMyFileImageMessageComponentBinding bind(@NonNull View rootView) {
    // Each step overwrites id before searching, and the nested ifs continue only on success. When
    // a lookup returns null, control falls to the end of the method with id still naming that
    // view; findChildViewById searches below rootView and returns null when no match exists.
    int id = R.id.content_image_iv;
    ImageView contentImageIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (contentImageIv != null) {
      id = R.id.fileContent;
      LinearLayout fileContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fileContent != null) {
        id = R.id.file_download_icon;
        ImageView fileDownloadIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (fileDownloadIcon != null) {
          id = R.id.file_progress_bar;
          // A view found under this id but of another type throws ClassCastException here, not the
          // missing-view exception.
          ChatRingProgressBar fileProgressBar = (ChatRingProgressBar) ViewBindings.findChildViewById(rootView, id);
          if (fileProgressBar != null) {
            id = R.id.file_progress_text;
            TextView fileProgressText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (fileProgressText != null) {
              id = R.id.image_round_container;
              RoundFrameLayout imageRoundContainer = (RoundFrameLayout) ViewBindings.findChildViewById(rootView, id);
              if (imageRoundContainer != null) {
                id = R.id.ivOfficialTag;
                ImageView ivOfficialTag = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivOfficialTag != null) {
                  id = R.id.layout_item_name;
                  TableLayout layoutItemName = (TableLayout) ViewBindings.findChildViewById(rootView, id);
                  if (layoutItemName != null) {
                    id = R.id.progress_container;
                    FrameLayout progressContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                    if (progressContainer != null) {
                      id = R.id.quoteReplyPanel;
                      CustomMyQuotedMessageView quoteReplyPanel =
                          (CustomMyQuotedMessageView) ViewBindings.findChildViewById(rootView, id);
                      if (quoteReplyPanel != null) {
                        // The root cast sits between the quoteReplyPanel and rvEmojiReactionList
                        // lookups, so a root that is not a ConstraintLayout passes the first ten
                        // checks and then throws ClassCastException.
                        ConstraintLayout root = (ConstraintLayout) rootView;

                        id = R.id.rvEmojiReactionList;
                        EmojiReactionListView rvEmojiReactionList =
                            (EmojiReactionListView) ViewBindings.findChildViewById(rootView, id);
                        if (rvEmojiReactionList != null) {
                          id = R.id.threadInfo;
                          ThreadInfoView threadInfo = (ThreadInfoView) ViewBindings.findChildViewById(rootView, id);
                          if (threadInfo != null) {
                            id = R.id.tvNickname;
                            AppCompatTextView tvNickname =
                                (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvNickname != null) {
                              id = R.id.tvRole;
                              AppCompatTextView tvRole =
                                  (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                              if (tvRole != null) {
                                id = R.id.tvSentAt;
                                AppCompatTextView tvSentAt =
                                    (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                if (tvSentAt != null) {
                                  // Reached only when all fifteen lookups returned non-null views;
                                  // rootView is cast again, giving the same object for rootView
                                  // and root.
                                  return new CustomTimViewMyFileImageMessageComponentBinding((ConstraintLayout) rootView,
                                      contentImageIv, fileContent, fileDownloadIcon, fileProgressBar,
                                      fileProgressText, imageRoundContainer, ivOfficialTag, layoutItemName,
                                      progressContainer, quoteReplyPanel, root, rvEmojiReactionList, threadInfo,
                                      tvNickname, tvRole, tvSentAt);
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // For example, if the layout has every child but tvRole, the thirteen lookups before it
    // succeed and id equals R.id.tvRole. getResourceName then returns its full name in
    // package:type/entry form, and the message starts with "Missing required view with ID: ".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
