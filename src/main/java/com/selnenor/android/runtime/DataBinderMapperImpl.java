/*
 * Maps between view tags, layout resources and binding classes for the one layout handled here,
 * the loading dialog. getLayoutId resolves a tag through LayoutTags. getDataBinder resolves a
 * layout resource through layoutIds to a local index, then checks the root view's tag before
 * creating LayoutLoadingDialogBindingImpl. collectDependencies lists the base adapters mapper
 * alongside this one.
 */
package com.selnenor.android.runtime;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selnenor.pulse.R;

import com.selnenor.android.runtime.databinding.LayoutLoadingDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local indexes start at 1 because SparseIntArray.get returns 0 for absent keys, which
     * getDataBinder reads as a layout this mapper does not handle.
     */
    private static final int LAYOUT_LAYOUTLOADINGDIALOG = 1;

    public static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        layoutIds.put(R.layout.layout_loading_dialog, LAYOUT_LAYOUTLOADINGDIALOG);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        // An unknown layout gives 0 and a null result, leaving it to other mappers.
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_LAYOUTLOADINGDIALOG:
                        // A known layout with any other tag is an error, not a null result.
                        if ("layout/layout_loading_dialog_0".equals(tag)) {
                            return new LayoutLoadingDialogBindingImpl(bindingComponent, view);
                        }
                    throw new IllegalArgumentException("The tag for layout_loading_dialog is invalid. Received: " + tag);
            }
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
        // A null or unregistered tag yields 0.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutTags.layoutTags.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Returns null in every case; for a known layout it only checks that the first view
        // carries a tag.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Reverse table keyed by tag, filled when the nested class is first used.
     */
    public abstract static class LayoutTags {
        public static final HashMap<String, Integer> layoutTags = new HashMap<String, Integer>(1);

        static {
            layoutTags.put("layout/layout_loading_dialog_0", R.layout.layout_loading_dialog);
        }
    }
}
