package com.selnenor.android.runtime.widget.pager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** The runtime's view pager for tabbed pages (group search). */
public class SelnenorViewPager extends ViewPager {

    public SelnenorViewPager(Context context) {
        super(context);
    }

    public SelnenorViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
