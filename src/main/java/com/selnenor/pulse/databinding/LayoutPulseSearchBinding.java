/*
 * Binds the search bar layout's clear icon, text field and search icon to typed fields. inflate
 * adds the layout's views directly into the given parent and then binds against that parent, so
 * the binding's root is the caller's ViewGroup. bind stops at the first id it cannot find and
 * throws a NullPointerException naming it.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.pulse.R;

public final class LayoutPulseSearchBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever view bind received, which after inflate is the
   * caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView clearTextIv;

  @NonNull
  public final AppCompatEditText searchEt;

  @NonNull
  public final AppCompatImageView searchGroupIv;

  private LayoutPulseSearchBinding(@NonNull View rootView, @NonNull AppCompatImageView clearTextIv,
      @NonNull AppCompatEditText searchEt, @NonNull AppCompatImageView searchGroupIv) {
    this.rootView = rootView;
    this.clearTextIv = clearTextIv;
    this.searchEt = searchEt;
    this.searchGroupIv = searchGroupIv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPulseSearchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Enforces the @NonNull contract even for callers that ignore the annotation, since without a
    // parent the views have nowhere to go.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the children land inside it, and
    // bind(parent) below finds them there.
    inflater.inflate(R.layout.layout_pulse_search, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutPulseSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clearTextIv;
      AppCompatImageView clearTextIv = ViewBindings.findChildViewById(rootView, id);
      if (clearTextIv == null) {
        break missingId;
      }

      id = R.id.searchEt;
      AppCompatEditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.searchGroupIv;
      AppCompatImageView searchGroupIv = ViewBindings.findChildViewById(rootView, id);
      if (searchGroupIv == null) {
        break missingId;
      }

      // No cast is applied, so any View containing these three ids is accepted as the root.
      return new LayoutPulseSearchBinding(rootView, clearTextIv, searchEt, searchGroupIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
