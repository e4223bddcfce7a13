/*
 * Declares the data-binding type for pop_lead_board_block_view, with static factories that inflate
 * or bind the layout through ViewDataBinding. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads. Those pass the
 * layout id to ViewDataBinding's inflateInternal or bind, and the concrete binding comes back
 * typed as this abstract class.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selnenor.pulse.R;

public abstract class PopLeadBoardBlockViewBinding extends ViewDataBinding {
  /**
   * Forwards the binding component, the root view and the count of observed local fields to
   * ViewDataBinding.
   */
  public PopLeadBoardBlockViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PopLeadBoardBlockViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopLeadBoardBlockViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public static PopLeadBoardBlockViewBinding bind(@NonNull View view) {
    // Marked @Nullable, so callers should check the result before using it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static PopLeadBoardBlockViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument types the inflated binding, and the layout id ties the result to
    // this layout.
    return ViewDataBinding.<PopLeadBoardBlockViewBinding>inflateInternal(inflater, R.layout.pop_lead_board_block_view, root, attachToRoot, component);
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static PopLeadBoardBlockViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopLeadBoardBlockViewBinding>inflateInternal(inflater, R.layout.pop_lead_board_block_view, null, false, component);
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Nullable
  @Deprecated
  public static PopLeadBoardBlockViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from pop_lead_board_block_view, whose id is passed
    // alongside it.
    return (PopLeadBoardBlockViewBinding)bind(component, view, R.layout.pop_lead_board_block_view);
  }
}
