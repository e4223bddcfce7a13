/*
 * Maps data-binding lookups for this module. collectDependencies adds the base adapters mapper, so
 * lookups can also reach it.
 */
package com.tencent.qcloud.tuikit.tuichat;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.qcloud.tuikit.tuichat.databinding.SbViewC2cChatInitBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Data-binding mapper of the chat module: its one data-bound layout, sb_view_c2c_chat_init, is
 * bound when the root view carries that layout's tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final String TAG_SB_VIEW_C2C_CHAT_INIT = "layout/sb_view_c2c_chat_init_0";

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any other layout id gives null, so the lookup can fall through to another mapper.
    if (layoutId != R.layout.sb_view_c2c_chat_init) {
      return null;
    }
    final Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // The tag must equal the layout's tag string exactly. A tag from another variant of the layout
    // fails below.
    if (TAG_SB_VIEW_C2C_CHAT_INIT.equals(tag)) {
      return new SbViewC2cChatInitBindingImpl(component, view);
    }
    throw new IllegalArgumentException("The tag for sb_view_c2c_chat_init is invalid. Received: " + tag);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This layout is not bound from a view array, so after the tag check this form always returns
    // null.
    if (views == null || views.length == 0 || layoutId != R.layout.sb_view_c2c_chat_init) {
      return null;
    }
    if (views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No layout declares a variable, so the only BR id is 0, "_all".
    return localId == 0 ? "_all" : null;
  }

  @Override
  public int getLayoutId(String tag) {
    // An unknown tag gives 0, which is never a valid layout resource id.
    return TAG_SB_VIEW_C2C_CHAT_INIT.equals(tag) ? R.layout.sb_view_c2c_chat_init : 0;
  }
}
