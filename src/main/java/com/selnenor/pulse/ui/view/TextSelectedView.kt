/*
 * Styles a row of TextViews as a single-choice selector. The item at selectedIndex gets the
 * selected colour, background and text size, and every other item gets the unselected ones. The
 * caller must assign items and the style fields before calling setCurrent. setCurrent is the only
 * way to change the selection, and it also notifies onSelectedChange.
 */
package com.selnenor.pulse.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.TextView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class TextSelectedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    var onSelectedChange: ((Int) -> Unit)? = null
    /**
     * Must be assigned before setCurrent; reading it uninitialised throws.
     */
    lateinit var items: List<TextView>
    var selectedColor: Int = 0
    var selectedBackground: Drawable? = null

    var unselectedColor: Int = 0
    var unselectedBackground: Drawable? = null

    /**
     * These sizes are in pixels, since they are applied with COMPLEX_UNIT_PX.
     */
    var selectedTextSize = 0f
    var unselectedTextSize = 0f

    var selectedIndex: Int = 0
        private set

    /**
     * 更新所有子 TextView 的样式
     */
    private fun updateItemStyles() {
        items.forEachIndexed { index, item ->

            if (index == selectedIndex) {
                // 选中状态
                item.setTextColor(selectedColor)
                item.background = selectedBackground
                item.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize)
            } else {
                // 未选中状态
                item.setTextColor(unselectedColor)
                item.background = unselectedBackground
                item.setTextSize(TypedValue.COMPLEX_UNIT_PX, unselectedTextSize)
            }
        }

    }

    /**
     * 设置当前选中索引（可外部调用）
     */
    fun setCurrent(index: Int) {
        // There is no bounds check: an index outside items leaves every item unselected. The
        // callback fires even then, and also when the index is unchanged.
        selectedIndex = index
        updateItemStyles()
        onSelectedChange?.invoke(index)
    }
}
