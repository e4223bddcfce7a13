/*
 * View binding for adapter_chain_item: it inflates the layout, finds a CircleImageView and a
 * TextView under the LinearLayout root, and holds them in final fields. Both inflate overloads end
 * in bind, which either returns a binding with every view present or throws naming the first id it
 * could not find.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBindings;

public final class AdapterChainItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivChain;

  @NonNull
  public final TextView tvChainName;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private AdapterChainItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivChain, @NonNull TextView tvChainName) {
    this.rootView = rootView;
    this.ivChain = ivChain;
    this.tvChainName = tvChainName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterChainItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterChainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new view itself while still using parent
    // for layout params; attaching happens by hand below. When attachToParent is true, parent must
    // not be null, or addView throws.
    View root = inflater.inflate(R.layout.adapter_chain_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterChainItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so a break lets the code after the block name that view;
    // for example, with iv_chain found and tv_chain_name absent, the message names tv_chain_name.
    missingId: {
      id = R.id.iv_chain;
      CircleImageView ivChain = ViewBindings.findChildViewById(rootView, id);
      if (ivChain == null) {
        break missingId;
      }

      id = R.id.tv_chain_name;
      TextView tvChainName = ViewBindings.findChildViewById(rootView, id);
      if (tvChainName == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout, or it throws ClassCastException.
      return new AdapterChainItemBinding((LinearLayout) rootView, ivChain, tvChainName);
    }
    // Converts the numeric id back to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
