/*
 * Binds the red packet fragment layout, whose root must be a RelativeLayout, to typed references
 * for its eleven child views. Callers either inflate the layout through one of the two inflate
 * methods or pass an already inflated root to bind. Both paths end in bind, which looks up every
 * child by id and builds the binding only when all of them are present. The fields are set once in
 * the constructor and never reassigned.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.social.transaction.redpacket.view.RedPacketView;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBindings;

/**
 * Holds one final reference per required view, and an instance exists only after bind has found
 * every one of them.
 */
public final class FragmentRedPacketBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivChain;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final CircleImageView ivSymbol;

  @NonNull
  public final LinearLayout layoutDetails;

  @NonNull
  public final RedPacketView layoutRedPacket;

  @NonNull
  public final FrameLayout layoutSymbol;

  @NonNull
  public final TextView tvClaim;

  @NonNull
  public final TextView tvConditional;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBg;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null.
   */
  private FragmentRedPacketBinding(@NonNull RelativeLayout rootView, @NonNull CircleImageView ivChain,
      @NonNull AppCompatImageView ivClose, @NonNull CircleImageView ivSymbol,
      @NonNull LinearLayout layoutDetails, @NonNull RedPacketView layoutRedPacket,
      @NonNull FrameLayout layoutSymbol, @NonNull TextView tvClaim, @NonNull TextView tvConditional,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle, @NonNull View viewBg) {
    this.rootView = rootView;
    this.ivChain = ivChain;
    this.ivClose = ivClose;
    this.ivSymbol = ivSymbol;
    this.layoutDetails = layoutDetails;
    this.layoutRedPacket = layoutRedPacket;
    this.layoutSymbol = layoutSymbol;
    this.tvClaim = tvClaim;
    this.tvConditional = tvConditional;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the inflated or bound root view, typed as the layout's RelativeLayout root.
    return rootView;
  }

  @NonNull
  public static FragmentRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // while the adding is left to the step below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing view, and ClassCastException if rootView
   * is not a RelativeLayout.
   */
  @NonNull
  public static FragmentRedPacketBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is assigned before each lookup rather than after it, which lets the code after the block
    // report the right view; for example, if ivChain and tvClaim are both absent, only ivChain is
    // reported because its check comes first.
    missingId: {
      id = R.id.ivChain;
      CircleImageView ivChain = ViewBindings.findChildViewById(rootView, id);
      if (ivChain == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivSymbol;
      CircleImageView ivSymbol = ViewBindings.findChildViewById(rootView, id);
      if (ivSymbol == null) {
        break missingId;
      }

      id = R.id.layoutDetails;
      LinearLayout layoutDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetails == null) {
        break missingId;
      }

      id = R.id.layoutRedPacket;
      RedPacketView layoutRedPacket = ViewBindings.findChildViewById(rootView, id);
      if (layoutRedPacket == null) {
        break missingId;
      }

      id = R.id.layoutSymbol;
      FrameLayout layoutSymbol = ViewBindings.findChildViewById(rootView, id);
      if (layoutSymbol == null) {
        break missingId;
      }

      id = R.id.tvClaim;
      TextView tvClaim = ViewBindings.findChildViewById(rootView, id);
      if (tvClaim == null) {
        break missingId;
      }

      id = R.id.tvConditional;
      TextView tvConditional = ViewBindings.findChildViewById(rootView, id);
      if (tvConditional == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewBg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views.
      return new FragmentRedPacketBinding((RelativeLayout) rootView, ivChain, ivClose, ivSymbol,
          layoutDetails, layoutRedPacket, layoutSymbol, tvClaim, tvConditional, tvSubTitle, tvTitle,
          viewBg);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, for
    // example one ending in id/tvClaim when tvClaim was the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
