/*
 * Binds the forwarded-message holder: a LinearLayout root with a title TextView and three
 * content-line views. Each line view is wrapped in its own ChatForwardMsgContentLineLayoutBinding,
 * so callers reach a line's inner views through a nested binding rather than the raw View. The
 * root is also exposed as forwardMsgLayout without any lookup. bind resolves title and lines in a
 * fixed order and throws for the first missing ID.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuichat.R;

public final class ForwardMsgHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding over the first line view; its own fields give access to that line's children.
   */
  @NonNull
  public final ChatForwardMsgContentLineLayoutBinding firstLine;

  /**
   * The same object as rootView; bind assigns the root here instead of searching by ID.
   */
  @NonNull
  public final LinearLayout forwardMsgLayout;

  @NonNull
  public final TextView msgForwardTitle;

  @NonNull
  public final ChatForwardMsgContentLineLayoutBinding secondLine;

  @NonNull
  public final ChatForwardMsgContentLineLayoutBinding thirdLine;

  /**
   * Private; bind supplies the nested bindings and the checked title view.
   */
  private ForwardMsgHolderBinding(@NonNull LinearLayout rootView,
      @NonNull ChatForwardMsgContentLineLayoutBinding firstLine,
      @NonNull LinearLayout forwardMsgLayout, @NonNull TextView msgForwardTitle,
      @NonNull ChatForwardMsgContentLineLayoutBinding secondLine,
      @NonNull ChatForwardMsgContentLineLayoutBinding thirdLine) {
    this.rootView = rootView;
    this.firstLine = firstLine;
    this.forwardMsgLayout = forwardMsgLayout;
    this.msgForwardTitle = msgForwardTitle;
    this.secondLine = secondLine;
    this.thirdLine = thirdLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForwardMsgHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForwardMsgHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.forward_msg_holder, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForwardMsgHolderBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a failed lookup can be reported by name.
    int id;
    // The lookup order is first_line, msg_forward_title, second_line, then third_line. For
    // example, if first_line and msg_forward_title are found but second_line is absent, the break
    // leaves id as R.id.second_line.
    missingId: {
      id = R.id.first_line;
      View firstLine = ViewBindings.findChildViewById(rootView, id);
      if (firstLine == null) {
        break missingId;
      }
      // Wraps the found line view in its nested binding; only the wrapper is stored, not the raw
      // View.
      ChatForwardMsgContentLineLayoutBinding binding_firstLine = ChatForwardMsgContentLineLayoutBinding.bind(firstLine);

      // No lookup, so this cannot fail and id is not changed; the root doubles as
      // forwardMsgLayout.
      LinearLayout forwardMsgLayout = (LinearLayout) rootView;

      id = R.id.msg_forward_title;
      TextView msgForwardTitle = ViewBindings.findChildViewById(rootView, id);
      if (msgForwardTitle == null) {
        break missingId;
      }

      id = R.id.second_line;
      View secondLine = ViewBindings.findChildViewById(rootView, id);
      if (secondLine == null) {
        break missingId;
      }
      // Same wrapping as the first line, applied to the second line's view.
      ChatForwardMsgContentLineLayoutBinding binding_secondLine = ChatForwardMsgContentLineLayoutBinding.bind(secondLine);

      id = R.id.third_line;
      View thirdLine = ViewBindings.findChildViewById(rootView, id);
      if (thirdLine == null) {
        break missingId;
      }
      // Third and last line; the next statement runs only if all three lines and the title were
      // found.
      ChatForwardMsgContentLineLayoutBinding binding_thirdLine = ChatForwardMsgContentLineLayoutBinding.bind(thirdLine);

      // The root reaches the constructor twice: once as rootView and once as forwardMsgLayout.
      return new ForwardMsgHolderBinding((LinearLayout) rootView, binding_firstLine,
          forwardMsgLayout, msgForwardTitle, binding_secondLine, binding_thirdLine);
    }
    // The message names whichever of the four looked-up IDs failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
