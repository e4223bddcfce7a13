/*
 * ListView whose height can be capped to a pixel value. The default of -1 leaves the height to the
 * parent's measure spec.
 */
package com.selnenor.pulse.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

//设置最大高度的ListView
public class MaxListView extends ListView {
    public int listViewHeight = -1;

    protected MaxListView() {
        super(null);
    }

    public MaxListView(Context context) {
        super(context);
    }

    public MaxListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getListViewHeight() {
        return listViewHeight;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measureSpec= heightMeasureSpec;
        // Any value of 0 or more replaces the parent's height spec with AT_MOST that value. For
        // example, 400 lets the list grow to at most 400 px even under an EXACTLY spec.
        if(listViewHeight>-1){
            measureSpec = MeasureSpec.makeMeasureSpec(listViewHeight,
                    MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, measureSpec);
    }

    /**
     * Does not request a new layout, so the cap applies from the next measure pass.
     */
    public void setListViewHeight(int listViewHeight) {
        this.listViewHeight = listViewHeight;
    }
}
