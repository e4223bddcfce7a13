/*
 * Provides the data-binding mapper for this module, though no layout is registered in it:
 * viewTagIds and layoutIdMap are created empty, so both getDataBinder overloads only check a view
 * tag and return null, and getLayoutId returns 0. collectDependencies passes lookups on to two
 * other mapper instances.
 */
package com.selnenor.pulse.component;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final SparseIntArray viewTagIds = new SparseIntArray(0);

  @Override
  public List<androidx.databinding.DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below.
    ArrayList<androidx.databinding.DataBinderMapper> mappers = new ArrayList<androidx.databinding.DataBinderMapper>(2);
    mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    mappers.add(new com.selnenor.android.runtime.DataBinderMapperImpl());
    return mappers;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // a layout registered in viewTagIds requires the view to carry a tag
    if (viewTagIds.get(layoutId) > 0 && view.getTag() == null) {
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
    // A null tag gives 0, the same result as a tag that is not in the map.
    if (tag == null) {
      return 0;
    }
    // The null check on the next line avoids unboxing a missing entry, so an unknown tag gives 0
    // instead of throwing.
    Integer tmpVal = LayoutIdLookup.layoutIdMap.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array skips the tag check, and only the first view's tag is checked.
    if (views != null && views.length != 0) {
      if (viewTagIds.get(layoutId) > 0 && views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Holds the map from a view tag to a layout id that getLayoutId reads.
   */
  public abstract static class LayoutIdLookup {

    public static final HashMap<String, Integer> layoutIdMap = new HashMap<String, Integer>(0);
  }
}
