/*
 * Callback that receives pager scroll progress: the page index, the fractional offset and the
 * pixel offset.
 */
package com.selnenor.android.view.flycotablayout.transformer;

public interface PageScrollListener {
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
}
