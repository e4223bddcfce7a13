/*
 * Gives typed access to the two text views of test_custom_message_layout1 under its LinearLayout
 * root. Inflating passes through bind, which builds an instance only once both link_tv and
 * test_custom_message_tv are found, and otherwise throws naming the first one missing.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.tuikit.tuichat.R;

import androidx.viewbinding.ViewBindings;

public final class TestCustomMessageLayout1Binding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView linkTv;

  public final TextView testCustomMessageTv;

  private TestCustomMessageLayout1Binding(LinearLayout rootView, TextView linkTv,
      TextView testCustomMessageTv) {
    this.rootView = rootView;
    this.linkTv = linkTv;
    this.testCustomMessageTv = testCustomMessageTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static TestCustomMessageLayout1Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TestCustomMessageLayout1Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching, so the returned root, not the parent, reaches bind; the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.test_custom_message_layout1, parent, false);
    // parent has no null check, so attachToParent set to true needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TestCustomMessageLayout1Binding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.link_tv;
      TextView linkTv = ViewBindings.findChildViewById(rootView, id);
      if (linkTv == null) {
        break missingId;
      }

      id = R.id.test_custom_message_tv;
      TextView testCustomMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (testCustomMessageTv == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the root is not a LinearLayout.
      return new TestCustomMessageLayout1Binding((LinearLayout) rootView, linkTv,
          testCustomMessageTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
