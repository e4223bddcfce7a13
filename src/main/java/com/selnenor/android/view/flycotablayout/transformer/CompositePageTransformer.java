/*
 * Fans one ViewPager page transform out to a list of transformers, calling each in the order it
 * was added with the same page view and position. The list is public, and getTransformers hands
 * back that same list, so callers can change it directly.
 */
package com.selnenor.android.view.flycotablayout.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class CompositePageTransformer implements ViewPager.PageTransformer {
    public ArrayList<ViewPager.PageTransformer> transformers = new ArrayList<>();

    public List<ViewPager.PageTransformer> getTransformers() {
        return transformers;
    }

    /**
     * 添加 {@link ViewPager.PageTransformer} 列表
     */
    public void addTransformers(List<ViewPager.PageTransformer> pageTransformers) {
        transformers.addAll(pageTransformers);
    }

    @Override
    public void transformPage(View view, float position) {
        if (transformers == null || transformers.size() <= 0) {
            return;
        }
        for (ViewPager.PageTransformer pageTransformer : transformers) {
            pageTransformer.transformPage(view, position);
        }
    }
}
