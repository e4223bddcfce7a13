/*
 * Binds the item_search_group_content layout, whose seven required children are two circular image
 * views, a FrameLayout and four text views under a ConstraintLayout root. Both inflate overloads
 * end in bind, which checks the children in declaration order and either builds the binding or
 * throws naming the first missing id. Nothing here sets content; callers fill the views after
 * binding.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.pulse.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemSearchGroupContentBinding implements ViewBinding {
  /**
   * Kept private; getRoot exposes it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final CircleImageView imgChain;

  @NonNull
  public final FrameLayout layoutTitle;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final TextView tvItemTokenAddress;

  @NonNull
  public final TextView tvJoined;

  @NonNull
  public final TextView tvMember;

  private ItemSearchGroupContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView imgAvatar, @NonNull CircleImageView imgChain,
      @NonNull FrameLayout layoutTitle, @NonNull TextView tvItemTitle,
      @NonNull TextView tvItemTokenAddress, @NonNull TextView tvJoined,
      @NonNull TextView tvMember) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.imgChain = imgChain;
    this.layoutTitle = layoutTitle;
    this.tvItemTitle = tvItemTitle;
    this.tvItemTokenAddress = tvItemTokenAddress;
    this.tvJoined = tvJoined;
    this.tvMember = tvMember;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchGroupContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchGroupContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; adding happens below so bind always
    // gets the row root. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_search_group_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchGroupContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Example: if imgAvatar and imgChain exist but layoutTitle does not, id is left as
    // R.id.layoutTitle and the four text views are never searched.
    missingId: {
      id = R.id.imgAvatar;
      CircleImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.imgChain;
      CircleImageView imgChain = ViewBindings.findChildViewById(rootView, id);
      if (imgChain == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      // The found view is assigned to a FrameLayout variable, so a different widget type under
      // this id fails with ClassCastException.
      FrameLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.tvItemTitle;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      id = R.id.tvItemTokenAddress;
      TextView tvItemTokenAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTokenAddress == null) {
        break missingId;
      }

      id = R.id.tvJoined;
      TextView tvJoined = ViewBindings.findChildViewById(rootView, id);
      if (tvJoined == null) {
        break missingId;
      }

      id = R.id.tvMember;
      TextView tvMember = ViewBindings.findChildViewById(rootView, id);
      if (tvMember == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a missing child is reported before a
      // wrong root type.
      return new ItemSearchGroupContentBinding((ConstraintLayout) rootView, imgAvatar, imgChain,
          layoutTitle, tvItemTitle, tvItemTokenAddress, tvJoined, tvMember);
    }
    // Runs only when the labeled block is left by break; the success path returns inside the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
