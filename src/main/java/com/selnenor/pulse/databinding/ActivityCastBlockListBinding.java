/*
 * Base data-binding class for the activity_cast_block_list layout, exposing a day selector, a
 * refresh layout, a recycler view and a title bar as public final fields. Each static inflate or
 * bind call passes R.layout.activity_cast_block_list to the data-binding library and casts the
 * binding it returns to this type. Overloads without a component look up DataBindingUtil's default
 * component and forward to the deprecated ones that accept it as an Object. The fields are filled
 * only by the constructor, which a subclass calls with views it has already found.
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
import com.selnenor.pulse.ui.social.square.vote.view.CastCurrentWeekView;
import com.calnotro.common.widget.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityCastBlockListBinding extends ViewDataBinding {

  @NonNull
  public final CastCurrentWeekView layoutDaySel;
  @NonNull
  public final SmartRefreshLayout layoutRefresh;
  @NonNull
  public final RecyclerView rvBlock;
  @NonNull
  public final TitleBar toolbar;

  /**
   * The first three arguments go to ViewDataBinding; the four views are stored unchanged in the
   * matching fields.
   */
  public ActivityCastBlockListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     CastCurrentWeekView layoutDaySel,
                                     SmartRefreshLayout layoutRefresh, RecyclerView rvBlock,
                                     TitleBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutDaySel = layoutDaySel;
    this.layoutRefresh = layoutRefresh;
    this.rvBlock = rvBlock;
    this.toolbar = toolbar;
  }

  
    @NonNull
    public static ActivityCastBlockListBinding inflate(@NonNull LayoutInflater inflater) {
      // Fills in the default component and inflates without a parent.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    
    @NonNull
    @Deprecated
    public static ActivityCastBlockListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object surface) {
      // Inflates detached, passing the component through as surface.
      return ViewDataBinding.<ActivityCastBlockListBinding>inflateInternal(inflater, R.layout.activity_cast_block_list, null, false, surface);
    }

    
    @NonNull
    public static ActivityCastBlockListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      // Delegates with the default component so callers need not pass one.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    
    @NonNull
    @Deprecated
    public static ActivityCastBlockListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object surface) {
      // inflateInternal receives root and attachToRoot unchanged, so attaching is left to the
      // library call.
      return ViewDataBinding.<ActivityCastBlockListBinding>inflateInternal(inflater, R.layout.activity_cast_block_list, root, attachToRoot, surface);
    }

    
    public static ActivityCastBlockListBinding bind(@NonNull View view) {
      // Binds an existing view tree using the default component.
      return bind(view, DataBindingUtil.getDefaultComponent());
    }

    
    @Deprecated
    public static ActivityCastBlockListBinding bind(@NonNull View view, @Nullable Object surface) {
      // Looks up the binding for this layout id on the given view and casts it, which assumes the
      // view came from activity_cast_block_list.
      return (ActivityCastBlockListBinding)bind(surface, view, R.layout.activity_cast_block_list);
    }
  }
