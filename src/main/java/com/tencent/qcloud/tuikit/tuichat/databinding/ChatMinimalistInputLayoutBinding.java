/*
 * Binds the chat input bar layout, a LinearLayout root holding a TIMMentionEditText, a
 * VoiceWaveView, a Button, several ImageViews and TextViews, one plain View and several container
 * layouts. inflate delegates to bind, which looks up twenty children by id one after another and
 * stores each, with the root, in final fields. The lookups stop at the first absent view, whose id
 * is then reported through a NullPointerException. A binding therefore exists only when every
 * child was found.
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
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.component.inputedittext.TIMMentionEditText;
import com.tencent.qcloud.tuikit.tuichat.minimalistui.widget.input.waveview.VoiceWaveView;

import androidx.viewbinding.ViewBindings;

public final class ChatMinimalistInputLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button chatVoiceInput;

  @NonNull
  public final FrameLayout chatVoiceInputLayout;

  @NonNull
  public final ImageView chatbotInterruptButton;

  /**
   * The field is typed as TIMMentionEditText, so the view with id input_edit_text must be that
   * class or a subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final TIMMentionEditText inputEditText;

  @NonNull
  public final ImageView inputFaceBtn;

  @NonNull
  public final ImageView inputImageBtn;

  @NonNull
  public final ImageView inputMoreBtn;

  @NonNull
  public final ImageView inputVoiceBtn;

  @NonNull
  public final FrameLayout moreGroups;

  @NonNull
  public final ImageView quoteCloseBtn;

  @NonNull
  public final LinearLayout quotePreviewBar;

  @NonNull
  public final TextView quoteText;

  @NonNull
  public final RelativeLayout replyPreviewBar;

  @NonNull
  public final ImageView replyPreviewBarCloseBtn;

  /**
   * Typed as a plain View, so a widget of any class with this id is accepted, and bind applies no
   * cast for it.
   */
  @NonNull
  public final View replyPreviewBarLine;

  @NonNull
  public final TextView replyPreviewBarName;

  @NonNull
  public final TextView replyPreviewBarText;

  @NonNull
  public final LinearLayout textInputLayout;

  @NonNull
  public final ImageView voiceDelete;

  /**
   * Last of the twenty lookups; it is reached only after every earlier child has resolved.
   */
  @NonNull
  public final VoiceWaveView voiceWaveView;

  /**
   * Parameters follow the field names sorted character by character, with uppercase before
   * lowercase, so chatVoiceInputLayout comes before chatbotInterruptButton. The single call in
   * bind passes them in that same order, so adding a view means changing both places.
   */
  private ChatMinimalistInputLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button chatVoiceInput, @NonNull FrameLayout chatVoiceInputLayout,
      @NonNull ImageView chatbotInterruptButton, @NonNull TIMMentionEditText inputEditText,
      @NonNull ImageView inputFaceBtn, @NonNull ImageView inputImageBtn,
      @NonNull ImageView inputMoreBtn, @NonNull ImageView inputVoiceBtn,
      @NonNull FrameLayout moreGroups, @NonNull ImageView quoteCloseBtn,
      @NonNull LinearLayout quotePreviewBar, @NonNull TextView quoteText,
      @NonNull RelativeLayout replyPreviewBar, @NonNull ImageView replyPreviewBarCloseBtn,
      @NonNull View replyPreviewBarLine, @NonNull TextView replyPreviewBarName,
      @NonNull TextView replyPreviewBarText, @NonNull LinearLayout textInputLayout,
      @NonNull ImageView voiceDelete, @NonNull VoiceWaveView voiceWaveView) {
    this.rootView = rootView;
    this.chatVoiceInput = chatVoiceInput;
    this.chatVoiceInputLayout = chatVoiceInputLayout;
    this.chatbotInterruptButton = chatbotInterruptButton;
    this.inputEditText = inputEditText;
    this.inputFaceBtn = inputFaceBtn;
    this.inputImageBtn = inputImageBtn;
    this.inputMoreBtn = inputMoreBtn;
    this.inputVoiceBtn = inputVoiceBtn;
    this.moreGroups = moreGroups;
    this.quoteCloseBtn = quoteCloseBtn;
    this.quotePreviewBar = quotePreviewBar;
    this.quoteText = quoteText;
    this.replyPreviewBar = replyPreviewBar;
    this.replyPreviewBarCloseBtn = replyPreviewBarCloseBtn;
    this.replyPreviewBarLine = replyPreviewBarLine;
    this.replyPreviewBarName = replyPreviewBarName;
    this.replyPreviewBarText = replyPreviewBarText;
    this.textInputLayout = textInputLayout;
    this.voiceDelete = voiceDelete;
    this.voiceWaveView = voiceWaveView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMinimalistInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMinimalistInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; the parent, when given, only supplies layout params, and
    // addView below attaches when attachToParent is true.
    View root = inflater.inflate(R.layout.chat_minimalist_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does all the view lookups and inflate only creates the tree, so both entry points share
    // the same missing-view checks.
    return bind(root);
  }

  @NonNull
  public static ChatMinimalistInputLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so that it can be reported.
    int id;
    // Each step sets id before its lookup, so a break leaves the failing view's id behind. For
    // example, if quote_text is absent, the first eleven lookups succeed, the twelfth breaks, and
    // quote_text is named in the error.
    missingId: {
      id = R.id.chat_voice_input;
      Button chatVoiceInput = (Button) ViewBindings.findChildViewById(rootView, id);
      if (chatVoiceInput == null) {
        break missingId;
      }

      id = R.id.chat_voice_input_layout;
      FrameLayout chatVoiceInputLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (chatVoiceInputLayout == null) {
        break missingId;
      }

      id = R.id.chatbot_interrupt_button;
      ImageView chatbotInterruptButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (chatbotInterruptButton == null) {
        break missingId;
      }

      id = R.id.input_edit_text;
      // The cast happens before the null check; a null result passes the cast and is then caught
      // by the check, while a view of the wrong type throws here.
      TIMMentionEditText inputEditText = (TIMMentionEditText) ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.input_face_btn;
      ImageView inputFaceBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (inputFaceBtn == null) {
        break missingId;
      }

      id = R.id.input_image_btn;
      ImageView inputImageBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (inputImageBtn == null) {
        break missingId;
      }

      id = R.id.input_more_btn;
      ImageView inputMoreBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (inputMoreBtn == null) {
        break missingId;
      }

      id = R.id.input_voice_btn;
      ImageView inputVoiceBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (inputVoiceBtn == null) {
        break missingId;
      }

      id = R.id.more_groups;
      FrameLayout moreGroups = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (moreGroups == null) {
        break missingId;
      }

      id = R.id.quote_close_btn;
      ImageView quoteCloseBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (quoteCloseBtn == null) {
        break missingId;
      }

      id = R.id.quote_preview_bar;
      LinearLayout quotePreviewBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (quotePreviewBar == null) {
        break missingId;
      }

      id = R.id.quote_text;
      TextView quoteText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (quoteText == null) {
        break missingId;
      }

      id = R.id.reply_preview_bar;
      RelativeLayout replyPreviewBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (replyPreviewBar == null) {
        break missingId;
      }

      id = R.id.reply_preview_bar_close_btn;
      ImageView replyPreviewBarCloseBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (replyPreviewBarCloseBtn == null) {
        break missingId;
      }

      id = R.id.reply_preview_bar_line;
      // No cast is needed here, since the field type is View, which matches what the lookup
      // returns.
      View replyPreviewBarLine = ViewBindings.findChildViewById(rootView, id);
      if (replyPreviewBarLine == null) {
        break missingId;
      }

      id = R.id.reply_preview_bar_name;
      TextView replyPreviewBarName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (replyPreviewBarName == null) {
        break missingId;
      }

      id = R.id.reply_preview_bar_text;
      TextView replyPreviewBarText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (replyPreviewBarText == null) {
        break missingId;
      }

      id = R.id.text_input_layout;
      LinearLayout textInputLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.voice_delete;
      ImageView voiceDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (voiceDelete == null) {
        break missingId;
      }

      id = R.id.voice_wave_view;
      VoiceWaveView voiceWaveView = (VoiceWaveView) ViewBindings.findChildViewById(rootView, id);
      if (voiceWaveView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout to match getRoot, and the twenty children follow in
      // constructor order.
      return new ChatMinimalistInputLayoutBinding((LinearLayout) rootView, chatVoiceInput,
          chatVoiceInputLayout, chatbotInterruptButton, inputEditText, inputFaceBtn, inputImageBtn,
          inputMoreBtn, inputVoiceBtn, moreGroups, quoteCloseBtn, quotePreviewBar, quoteText,
          replyPreviewBar, replyPreviewBarCloseBtn, replyPreviewBarLine, replyPreviewBarName,
          replyPreviewBarText, textInputLayout, voiceDelete, voiceWaveView);
    }
    // Only reached through a break, so id is always one of the twenty lookup ids and never unset.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined to the resource name, for example one ending in
    // id/voice_delete.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
