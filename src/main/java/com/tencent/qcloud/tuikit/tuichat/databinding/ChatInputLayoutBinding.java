/*
 * Binds the chat_input_layout layout to typed fields for its twelve required children. inflate
 * builds the tree and passes the root to bind. bind resolves each child by id in a fixed order and
 * returns one instance holding them all with the LinearLayout root. If any child cannot be found,
 * bind throws a NullPointerException naming it, so callers can use every field without null
 * checks.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.ReplyPreviewBar;
import com.tencent.qcloud.tuikit.tuichat.component.inputedittext.TIMMentionEditText;

public final class ChatInputLayoutBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TIMMentionEditText chatMessageInput;

  @NonNull
  public final Button chatVoiceInput;

  @NonNull
  public final ImageView chatbotInterruptButton;

  @NonNull
  public final AppCompatImageView faceBtn;

  @NonNull
  public final FrameLayout inputContainer;

  @NonNull
  public final AppCompatImageView moreBtn;

  @NonNull
  public final RelativeLayout moreGroups;

  /**
   * It has the same type as replyPreviewBar but is bound from its own id, quote_preview_bar, so
   * the two fields are distinct views.
   */
  @NonNull
  public final ReplyPreviewBar quotePreviewBar;

  @NonNull
  public final ReplyPreviewBar replyPreviewBar;

  @NonNull
  public final AppCompatImageButton sendBtn;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final ImageView voiceInputSwitch;

  /**
   * The constructor is private, so instances come only from bind, which checks every argument for
   * null before calling it.
   */
  private ChatInputLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TIMMentionEditText chatMessageInput, @NonNull Button chatVoiceInput,
      @NonNull ImageView chatbotInterruptButton, @NonNull AppCompatImageView faceBtn,
      @NonNull FrameLayout inputContainer, @NonNull AppCompatImageView moreBtn,
      @NonNull RelativeLayout moreGroups, @NonNull ReplyPreviewBar quotePreviewBar,
      @NonNull ReplyPreviewBar replyPreviewBar, @NonNull AppCompatImageButton sendBtn,
      @NonNull TextView tvTips, @NonNull ImageView voiceInputSwitch) {
    this.rootView = rootView;
    this.chatMessageInput = chatMessageInput;
    this.chatVoiceInput = chatVoiceInput;
    this.chatbotInterruptButton = chatbotInterruptButton;
    this.faceBtn = faceBtn;
    this.inputContainer = inputContainer;
    this.moreBtn = moreBtn;
    this.moreGroups = moreGroups;
    this.quotePreviewBar = quotePreviewBar;
    this.replyPreviewBar = replyPreviewBar;
    this.sendBtn = sendBtn;
    this.tvTips = tvTips;
    this.voiceInputSwitch = voiceInputSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Twelve lookups run in field order, and the first null result ends the search. For example, if
   * the layout lacks both send_btn and tvTips, id is left at R.id.send_btn. The exception names
   * send_btn, and tvTips is never looked up.
   */
  @NonNull
  public static ChatInputLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.chat_message_input;
      TIMMentionEditText chatMessageInput = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageInput == null) {
        break missingId;
      }

      id = R.id.chat_voice_input;
      Button chatVoiceInput = ViewBindings.findChildViewById(rootView, id);
      if (chatVoiceInput == null) {
        break missingId;
      }

      id = R.id.chatbot_interrupt_button;
      ImageView chatbotInterruptButton = ViewBindings.findChildViewById(rootView, id);
      if (chatbotInterruptButton == null) {
        break missingId;
      }

      id = R.id.face_btn;
      AppCompatImageView faceBtn = ViewBindings.findChildViewById(rootView, id);
      if (faceBtn == null) {
        break missingId;
      }

      id = R.id.inputContainer;
      FrameLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.more_btn;
      AppCompatImageView moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.more_groups;
      RelativeLayout moreGroups = ViewBindings.findChildViewById(rootView, id);
      if (moreGroups == null) {
        break missingId;
      }

      id = R.id.quote_preview_bar;
      ReplyPreviewBar quotePreviewBar = ViewBindings.findChildViewById(rootView, id);
      if (quotePreviewBar == null) {
        break missingId;
      }

      id = R.id.reply_preview_bar;
      ReplyPreviewBar replyPreviewBar = ViewBindings.findChildViewById(rootView, id);
      if (replyPreviewBar == null) {
        break missingId;
      }

      id = R.id.send_btn;
      AppCompatImageButton sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.voice_input_switch;
      ImageView voiceInputSwitch = ViewBindings.findChildViewById(rootView, id);
      if (voiceInputSwitch == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The argument order must match the
      // constructor's parameters. Several pairs share a type (two ReplyPreviewBar, two
      // AppCompatImageView, two ImageView), so swapping a pair would still compile but bind the
      // wrong views.
      return new ChatInputLayoutBinding((LinearLayout) rootView, chatMessageInput, chatVoiceInput,
          chatbotInterruptButton, faceBtn, inputContainer, moreBtn, moreGroups, quotePreviewBar,
          replyPreviewBar, sendBtn, tvTips, voiceInputSwitch);
    }
    // id holds the last id assigned before the break, which is the first missing child.
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ChatInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater parent without attaching yields layout params for that parent. Adding
    // the view is left to the explicit step below.
    View root = inflater.inflate(R.layout.chat_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching. If a child is missing, the exception is thrown even though
    // root has already been added to parent.
    return bind(root);
  }
}
