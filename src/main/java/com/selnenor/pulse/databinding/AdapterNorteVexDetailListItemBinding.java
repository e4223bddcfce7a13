/*
 * Binds the adapter_swap_history_detail_list_item layout, whose root is a ConstraintLayout. It
 * holds five children found by id plus the field tv, which is the root itself. inflate builds the
 * tree and passes it to bind. bind looks up each child in order and either builds the binding
 * through the private constructor or throws, naming the first id it failed to find.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBindings;

public final class AdapterNorteVexDetailListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgHistoryItemCopy;

  @NonNull
  public final CircleImageView imgHistoryItemNetwork;

  /**
   * tv is the same object as rootView. It is taken from the root rather than looked up, so it
   * exists on every binding.
   */
  @NonNull
  public final ConstraintLayout tv;

  @NonNull
  public final TextView tvHistoryItemDiscount;

  @NonNull
  public final TextView tvHistoryItemLabel;

  @NonNull
  public final TextView tvHistoryItemValue;

  /**
   * The constructor is private, so bind is the only caller, and it passes rootView twice: once as
   * the root and once as tv.
   */
  private AdapterNorteVexDetailListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgHistoryItemCopy, @NonNull CircleImageView imgHistoryItemNetwork,
      @NonNull ConstraintLayout tv, @NonNull TextView tvHistoryItemDiscount,
      @NonNull TextView tvHistoryItemLabel, @NonNull TextView tvHistoryItemValue) {
    this.rootView = rootView;
    this.imgHistoryItemCopy = imgHistoryItemCopy;
    this.imgHistoryItemNetwork = imgHistoryItemNetwork;
    this.tv = tv;
    this.tvHistoryItemDiscount = tvHistoryItemDiscount;
    this.tvHistoryItemLabel = tvHistoryItemLabel;
    this.tvHistoryItemValue = tvHistoryItemValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterNorteVexDetailListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container from which to create the root's layout
    // params, so the view needs params from whoever adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterNorteVexDetailListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the new root, not the parent, is returned and handed to bind.
    // Attaching is done below only if requested.
    View root = inflater.inflate(R.layout.adapter_swap_history_detail_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterNorteVexDetailListItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by name.
    int id;
    // id is updated before each lookup, so after a break it still holds the id of the child that
    // was missing.
    missingId: {
      id = R.id.imgHistoryItemCopy;
      ImageView imgHistoryItemCopy = ViewBindings.findChildViewById(rootView, id);
      if (imgHistoryItemCopy == null) {
        break missingId;
      }

      id = R.id.imgHistoryItemNetwork;
      CircleImageView imgHistoryItemNetwork = ViewBindings.findChildViewById(rootView, id);
      if (imgHistoryItemNetwork == null) {
        break missingId;
      }

      // There is no lookup or null check here, because the root itself is tv and cannot be
      // missing. The cast runs before the remaining lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException here even if later children are also absent.
      ConstraintLayout tv = (ConstraintLayout) rootView;

      id = R.id.tvHistoryItemDiscount;
      TextView tvHistoryItemDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryItemDiscount == null) {
        break missingId;
      }

      id = R.id.tvHistoryItemLabel;
      TextView tvHistoryItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryItemLabel == null) {
        break missingId;
      }

      id = R.id.tvHistoryItemValue;
      TextView tvHistoryItemValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryItemValue == null) {
        break missingId;
      }

      // The root is cast again here, so the rootView and tv fields end up holding the same
      // ConstraintLayout.
      return new AdapterNorteVexDetailListItemBinding(((ConstraintLayout) rootView),
          imgHistoryItemCopy, imgHistoryItemNetwork, tv, tvHistoryItemDiscount, tvHistoryItemLabel,
          tvHistoryItemValue);
    }
    // This is reached only through a break. getResourceName gives the id's full package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
