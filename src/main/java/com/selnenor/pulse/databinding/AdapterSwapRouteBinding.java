/*
 * Binds the adapter_swap_route layout, rooted at a LinearLayout, to an object holding seventeen
 * typed child views, including two RecyclerViews and several CircleImageViews. Either inflate
 * overload builds the view tree and passes it to bind. bind resolves every child by id in
 * alphabetical field order and builds the binding only when all are present. A missing child stops
 * the lookup and raises a NullPointerException naming that child's resource, and the private
 * constructor keeps bind the only entry point.
 */
package com.selnenor.pulse.databinding;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBindings;

public final class AdapterSwapRouteBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; it is the same view that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView gasFeeTv;

  @NonNull
  public final ImageView ivExpandMore;

  @NonNull
  public final CircleImageView ivToChain;

  @NonNull
  public final CircleImageView ivToToken;

  @NonNull
  public final CircleImageView ivViaOne;

  @NonNull
  public final ImageView ivViaRight;

  @NonNull
  public final CircleImageView ivViaTwo;

  @NonNull
  public final RelativeLayout layoutCrossDetail;

  @NonNull
  public final FrameLayout layoutExpandMore;

  @NonNull
  public final TextView rateValueTv;

  /**
   * Only the RecyclerView widget is bound here; no adapter is set in this class, so whoever holds
   * the binding must supply one.
   */
  @NonNull
  public final RecyclerView rvRoute;

  @NonNull
  public final RecyclerView rvTag;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView tvDigitAsset;

  @NonNull
  public final TextView tvDigitName;

  @NonNull
  public final TextView tvDollarAsset;

  @NonNull
  public final TextView tvRouteTips;

  /**
   * Called only from bind after every lookup has succeeded; it stores each view unchanged.
   */
  private AdapterSwapRouteBinding(@NonNull LinearLayout rootView, @NonNull TextView gasFeeTv,
      @NonNull ImageView ivExpandMore, @NonNull CircleImageView ivToChain,
      @NonNull CircleImageView ivToToken, @NonNull CircleImageView ivViaOne,
      @NonNull ImageView ivViaRight, @NonNull CircleImageView ivViaTwo,
      @NonNull RelativeLayout layoutCrossDetail, @NonNull FrameLayout layoutExpandMore,
      @NonNull TextView rateValueTv, @NonNull RecyclerView rvRoute, @NonNull RecyclerView rvTag,
      @NonNull TextView timeTv, @NonNull TextView tvDigitAsset, @NonNull TextView tvDigitName,
      @NonNull TextView tvDollarAsset, @NonNull TextView tvRouteTips) {
    this.rootView = rootView;
    this.gasFeeTv = gasFeeTv;
    this.ivExpandMore = ivExpandMore;
    this.ivToChain = ivToChain;
    this.ivToToken = ivToToken;
    this.ivViaOne = ivViaOne;
    this.ivViaRight = ivViaRight;
    this.ivViaTwo = ivViaTwo;
    this.layoutCrossDetail = layoutCrossDetail;
    this.layoutExpandMore = layoutExpandMore;
    this.rateValueTv = rateValueTv;
    this.rvRoute = rvRoute;
    this.rvTag = rvTag;
    this.timeTv = timeTv;
    this.tvDigitAsset = tvDigitAsset;
    this.tvDigitName = tvDigitName;
    this.tvDollarAsset = tvDollarAsset;
    this.tvRouteTips = tvRouteTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Parentless inflate: layout_* attributes on the root have no container to resolve against, so
   * prefer the three-argument form inside a list.
   */
  @NonNull
  public static AdapterSwapRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSwapRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root proper layout params while still
    // returning the layout root itself for bind.
    View root = inflater.inflate(R.layout.adapter_swap_route, parent, false);
    // A true flag with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSwapRouteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The label marks the failure exit: a break skips the return, leaving id naming the absent
    // view.
    missingId: {
      // This order decides which id is reported: if ivViaOne and rvTag are both absent, the break
      // happens at ivViaOne and rvTag is never searched.
      id = R.id.gasFeeTv;
      TextView gasFeeTv = ViewBindings.findChildViewById(rootView, id);
      if (gasFeeTv == null) {
        break missingId;
      }

      id = R.id.ivExpandMore;
      ImageView ivExpandMore = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandMore == null) {
        break missingId;
      }

      id = R.id.ivToChain;
      CircleImageView ivToChain = ViewBindings.findChildViewById(rootView, id);
      if (ivToChain == null) {
        break missingId;
      }

      id = R.id.ivToToken;
      CircleImageView ivToToken = ViewBindings.findChildViewById(rootView, id);
      if (ivToToken == null) {
        break missingId;
      }

      id = R.id.ivViaOne;
      CircleImageView ivViaOne = ViewBindings.findChildViewById(rootView, id);
      if (ivViaOne == null) {
        break missingId;
      }

      id = R.id.ivViaRight;
      ImageView ivViaRight = ViewBindings.findChildViewById(rootView, id);
      if (ivViaRight == null) {
        break missingId;
      }

      id = R.id.ivViaTwo;
      CircleImageView ivViaTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivViaTwo == null) {
        break missingId;
      }

      id = R.id.layoutCrossDetail;
      RelativeLayout layoutCrossDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutCrossDetail == null) {
        break missingId;
      }

      id = R.id.layoutExpandMore;
      FrameLayout layoutExpandMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpandMore == null) {
        break missingId;
      }

      id = R.id.rateValueTv;
      TextView rateValueTv = ViewBindings.findChildViewById(rootView, id);
      if (rateValueTv == null) {
        break missingId;
      }

      id = R.id.rvRoute;
      // findChildViewById searches the root's descendants, so rvRoute may sit at any depth in the
      // layout, not only as a direct child.
      RecyclerView rvRoute = ViewBindings.findChildViewById(rootView, id);
      if (rvRoute == null) {
        break missingId;
      }

      id = R.id.rvTag;
      RecyclerView rvTag = ViewBindings.findChildViewById(rootView, id);
      if (rvTag == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.tvDigitAsset;
      TextView tvDigitAsset = ViewBindings.findChildViewById(rootView, id);
      if (tvDigitAsset == null) {
        break missingId;
      }

      id = R.id.tvDigitName;
      TextView tvDigitName = ViewBindings.findChildViewById(rootView, id);
      if (tvDigitName == null) {
        break missingId;
      }

      id = R.id.tvDollarAsset;
      TextView tvDollarAsset = ViewBindings.findChildViewById(rootView, id);
      if (tvDollarAsset == null) {
        break missingId;
      }

      id = R.id.tvRouteTips;
      TextView tvRouteTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteTips == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new AdapterSwapRouteBinding((LinearLayout) rootView, gasFeeTv, ivExpandMore, ivToChain,
          ivToToken, ivViaOne, ivViaRight, ivViaTwo, layoutCrossDetail, layoutExpandMore,
          rateValueTv, rvRoute, rvTag, timeTv, tvDigitAsset, tvDigitName, tvDollarAsset,
          tvRouteTips);
    }
    // getResourceName turns the int id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
