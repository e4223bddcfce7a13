/*
 * Declares the data-binding holder for the browser-choice sheet: a bottom sheet view and a
 * RecyclerView, exposed as final fields. The static inflate and bind overloads all end in
 * ViewDataBinding's inflateInternal or bind for layout_choose_browser_packages. The concrete
 * subclass built there supplies the two views.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.social.transaction.share.view.RpBottomSheetView;

public abstract class LayoutChooseBrowserPackagesBinding extends ViewDataBinding {
  @NonNull
  public final RpBottomSheetView layoutShare;

  @NonNull
  public final RecyclerView rvChooseBrowser;

  /**
   * Subclasses pass the views they have already located. _localFieldCount tells the base class how
   * many observable fields it must track.
   */
  public LayoutChooseBrowserPackagesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RpBottomSheetView layoutShare, RecyclerView rvChooseBrowser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutShare = layoutShare;
    this.rvChooseBrowser = rvChooseBrowser;
  }

  @NonNull
  public static LayoutChooseBrowserPackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads pass the default component to the deprecated ones.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutChooseBrowserPackagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutChooseBrowserPackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding registered for this layout id
    // through the given component.
    return inflateInternal(inflater, R.layout.layout_choose_browser_packages, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutChooseBrowserPackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attach, the tree is built detached, and the caller adds it to a
    // container.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static LayoutChooseBrowserPackagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutChooseBrowserPackagesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind matches the view against this layout id and returns a general ViewDataBinding,
    // which the cast narrows to this type.
    return (LayoutChooseBrowserPackagesBinding)bind(component, view, R.layout.layout_choose_browser_packages);
  }
}
