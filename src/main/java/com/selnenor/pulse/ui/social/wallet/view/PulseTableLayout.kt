/*
 * Measures and places its children in a single left-to-right row, splitting the width between
 * ordinary children, shrink children and expand children, which are named by position in two
 * comma-separated attributes. onMeasure first measures every child not listed as shrink against
 * the width its predecessors left. It then measures the shrink children against what remains. If
 * they overflow, shrinkChildrenToWidth squeezes them; if they leave a gap, stretchChildren widens
 * the expand children. Every branch ends in resolveSelfSize, so setMeasuredDimension is called
 * once per pass, and onLayout then stacks the measured children from the left padding, applying
 * only vertical gravity and margins.
 */
package com.selnenor.pulse.ui.social.wallet.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.selnenor.pulse.R
import kotlin.math.max
import numeric.indexOrDefault

open class PulseTableLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    /**
     * Child positions, read in init, whose width may grow to absorb leftover row width; their
     * layout width is forced to WRAP_CONTENT before measuring.
     */
    private val expandIndices = mutableListOf<Int>()
    /**
     * Child positions measured last and narrowed, narrowest settled first, when they do not all
     * fit; their layout width is also forced to WRAP_CONTENT.
     */
    private val shrinkIndices = mutableListOf<Int>()

    init {
        // Attribute 0 lists expand positions and attribute 1 lists shrink positions, each token
        // trimmed and converted by indexOrDefault; an exception while reading keeps whatever was
        // added so far and the view still constructs.
        try {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PulseTableLayout)
            val expand = typedArray.getString(0) ?: ""
            expandIndices.addAll(expand.split(",").map { it.trim().indexOrDefault() })
            val shrink = typedArray.getString(1) ?: ""
            shrinkIndices.addAll(shrink.split(",").map { it.trim().indexOrDefault() })
            typedArray.recycle()
        } catch (_: Exception) {
        }
    }

    /**
     * Puts the widest measured child first, so stretchChildren can drop the widest expand child
     * while it exceeds the even share.
     */
    class WidthDescendingComparator : Comparator<View> {
        override fun compare(o1: View, o2: View): Int {
            return o2.measuredWidth.compareTo(o1.measuredWidth)
        }
    }

    /**
     * Puts the narrowest measured child first, so shrinkChildrenToWidth can settle narrow shrink
     * children before splitting the rest.
     */
    class WidthAscendingComparator : Comparator<View> {
        override fun compare(o1: View, o2: View): Int {
            return o1.measuredWidth.compareTo(o2.measuredWidth)
        }
    }

    /**
     * Horizontal gravity is not applied: each visible child starts right after the previous one's
     * right margin, so its left edge depends only on the margins and measured widths of earlier
     * siblings.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val count = childCount
        var currentLeft = paddingLeft
        val currentTop = paddingTop
        // Bottom edge of the content area in local coordinates; together with currentTop it bounds
        // the band used for vertical gravity.
        val contentHeight = bottom - top - paddingBottom
        for (i in 0 until count) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue

            val layoutParams = child.layoutParams as LayoutParams
            val childWidth = child.measuredWidth
            val childHeight = child.measuredHeight

            val childLeft = currentLeft + layoutParams.leftMargin
            var gravity = layoutParams.gravity
            // -1 is the unset gravity of FrameLayout.LayoutParams, which is treated here as
            // top-start.
            if (gravity == -1) {
                gravity = Gravity.TOP or Gravity.START
            }
            val top = when (gravity and Gravity.VERTICAL_GRAVITY_MASK) {
                // Centers the child in the band between paddingTop and contentHeight, shifted by
                // the vertical margin difference; for example, height 100, vertical paddings 10
                // and a child of 30 give (90 - 10 - 30) / 2 + 10 = 35.
                Gravity.CENTER_VERTICAL -> (contentHeight - currentTop - childHeight) / 2 + currentTop + layoutParams.topMargin - layoutParams.bottomMargin
                Gravity.BOTTOM -> contentHeight - childHeight - layoutParams.bottomMargin
                else -> currentTop + layoutParams.topMargin
            }
            child.layout(childLeft, top, childLeft + childWidth, top + childHeight)
            currentLeft += layoutParams.leftMargin + child.measuredWidth + layoutParams.rightMargin
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Content width without horizontal padding, reported when the row is filled or
        // overflowing.
        val totalWidth = specSize(widthMeasureSpec) - paddingLeft - paddingRight
        val (remainWidth, elementHeight) = measureNonShrinkChildren(widthMeasureSpec, heightMeasureSpec)

        // 尺寸已经不够，所有展示bar都不显示并增加高度
        if (remainWidth <= 0) {
            // Shrink children get a width limit of 0, so with their WRAP_CONTENT params they are
            // measured AT_MOST 0 wide, while their heights still count toward the row height.
            val finalHeight = elementHeight.coerceAtLeast(measureShrinkChild(0, MeasureSpec.EXACTLY, heightMeasureSpec))
            resolveSelfSize(widthMeasureSpec, heightMeasureSpec, totalWidth, finalHeight)
            return
        }

        val measureWidth = remainWidth
        val shrinkViews = mutableListOf<View>()
        // Each shrink child is measured alone against the whole remaining width, in the parent's
        // width mode, and shrinkViews comes back sorted narrowest first.
        val finalHeight = elementHeight.coerceAtLeast(measureShrinkChild(measureWidth, specMode(widthMeasureSpec), heightMeasureSpec, shrinkViews))
        // Combined natural width of the shrink children, compared against the width the other
        // children left.
        val finalRemainWidth = shrinkViews.sumOf { it.measuredWidth }

        // 超出剩余宽度，所有最大的展示bar都需收缩
        if (finalRemainWidth > measureWidth) {
            shrinkChildrenToWidth(shrinkViews, measureWidth)
            resolveSelfSize(widthMeasureSpec, heightMeasureSpec, totalWidth, finalHeight)
            return
        }

        // 还有空闲宽度，expand match pending child
        if (finalRemainWidth < measureWidth) {
            // stretchChildren calls resolveSelfSize itself, so this branch returns without calling
            // it here.
            stretchChildren(widthMeasureSpec, heightMeasureSpec, measureWidth - finalRemainWidth, finalHeight)
            return
        }

        // Exact fit, so the shrink children keep their natural widths.
        resolveSelfSize(widthMeasureSpec, heightMeasureSpec, totalWidth, finalHeight)
    }

    /**
     * Measures the non-shrink children in child order, each given whatever width the earlier ones
     * left, and returns that leftover together with the tallest measured height; for example,
     * content width 300 with two 100-wide children and no margins returns 100.
     */
    private fun measureNonShrinkChildren(widthMeasureSpec: Int, heightMeasureSpec: Int): Pair<Int, Int> {
        val totalWidth = contentWidth(specSize(widthMeasureSpec))
        val widthMode = specMode(widthMeasureSpec)
        var remainWidth = totalWidth
        var elementHeight = 0
        val childCount = childCount
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val lp = child.layoutParams as LayoutParams
            // Rewrites the child's params permanently, so MATCH_PARENT children and every listed
            // child wrap their content in this pass and in every later pass.
            if (lp.width == LayoutParams.MATCH_PARENT || shrinkIndices.contains(i) || expandIndices.contains(i)) {
                lp.width = LayoutParams.WRAP_CONTENT
            }
            // GONE children still get the params rewrite but consume no width.
            if (child.visibility != GONE) {
                if (shrinkIndices.contains(i)) {
                    // Shrink children only reserve their margins here; they are measured later in
                    // measureShrinkChild.
                    remainWidth = (remainWidth - lp.leftMargin - lp.rightMargin).coerceAtLeast(0)
                    continue
                }
                val width = (remainWidth - lp.leftMargin - lp.rightMargin).coerceAtLeast(0)
                child.measure(
                    childMeasureSpec(lp, width, widthMode),
                    getChildMeasureSpec(heightMeasureSpec, paddingTop + paddingBottom, lp.height)
                )
                // Clamped at 0 so that a child wider than the space cannot hand a negative width
                // to later children.
                remainWidth = (width - child.measuredWidth).coerceAtLeast(0)
                elementHeight = max(elementHeight, child.measuredHeight)
            }
        }
        return remainWidth to elementHeight
    }

    /**
     * Measures every visible shrink child with the given width and mode, collects them into
     * shrinkViews sorted narrowest first, and returns their tallest height; positions at or past
     * childCount are skipped.
     */
    private fun measureShrinkChild(
        maxChildWidth: Int,
        widthModeValue: Int,
        heightMeasureSpec: Int,
        shrinkViews: MutableList<View> = mutableListOf<View>()
    ): Int {
        var elementHeight1 = 0
        shrinkIndices.filter { it < childCount && getChildAt(it).visibility != GONE }
            .forEach {
                val child = getChildAt(it)
                val lp = child.layoutParams as LayoutParams
                child.measure(
                    childMeasureSpec(lp, maxChildWidth, widthModeValue),
                    getChildMeasureSpec(heightMeasureSpec, paddingTop + paddingBottom, lp.height)
                )
                shrinkViews += child
                elementHeight1 = max(elementHeight1, child.measuredHeight)
            }
        if (shrinkViews.size > 1) {
            shrinkViews.sortWith(WidthAscendingComparator())
        }
        return elementHeight1
    }

    /**
     * Uses start and end padding, whereas onMeasure and resolveSelfSize use left and right
     * padding.
     */
    private fun contentWidth(width: Int): Int {
        return width - paddingStart - paddingEnd
    }

    private fun specSize(width: Int): Int {
        return MeasureSpec.getSize(width)
    }

    private fun specMode(width: Int): Int {
        return MeasureSpec.getMode(width)
    }

    /**
     * Builds a parent spec from width and mode and lets getChildMeasureSpec apply lp.width with no
     * extra padding, so a WRAP_CONTENT child under an EXACTLY or AT_MOST parent gets an AT_MOST
     * width.
     */
    private fun childMeasureSpec(lp: LayoutParams, width: Int, widthModeValue: Int): Int {
        return getChildMeasureSpec(
            MeasureSpec.makeMeasureSpec(width, widthModeValue),
            0,
            lp.width
        )
    }

    /**
     * Spreads excessWidth over the visible expand children: the widest child is dropped while it
     * is wider than the even share, and the rest are remeasured at exactly that share, keeping
     * their heights. For example, excess 60 with widths 100, 40 and 20 gives (160 + 60) / 3 = 73,
     * which drops 100; then (60 + 60) / 2 = 60 sets both remaining children to 60.
     */
    private fun stretchChildren(
        widthMeasureSpec: Int, heightMeasureSpec: Int, excessWidth: Int, finalHeight: Int
    ) {
        val matchParentList = expandIndices.filter { it < childCount && getChildAt(it).visibility != GONE }
            .map { getChildAt(it) }
            .sortedWith(WidthDescendingComparator())
            .toMutableList()
        // 没有expand元素，直接确定自身尺寸
        if (matchParentList.isEmpty()) {
            // Without expand children the row reports only the width actually taken, which is the
            // content width minus the gap.
            resolveSelfSize(widthMeasureSpec, heightMeasureSpec, contentWidth(specSize(widthMeasureSpec)) - excessWidth, finalHeight)
            return
        }
        while (true) {
            if (matchParentList.isEmpty()) {
                break
            }
            // With a positive excess, a single remaining child always gets at least its own width,
            // so the loop ends by remeasuring rather than by dropping every child.
            val newMatchWidth = (matchParentList.sumOf { it.measuredWidth } + excessWidth) / matchParentList.size
            // 超出
            if (matchParentList.first().measuredWidth > newMatchWidth) {
                matchParentList.removeAt(0)
                continue
            }
            matchParentList.forEach {
                it.measure(MeasureSpec.makeMeasureSpec(newMatchWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(it.measuredHeight, MeasureSpec.EXACTLY))
            }
            matchParentList.clear()
        }
        // The expand children now fill the gap, so the full content width is reported.
        resolveSelfSize(widthMeasureSpec, heightMeasureSpec, contentWidth(specSize(widthMeasureSpec)), finalHeight)
    }

    /**
     * Consumes shrinkViews, which must be sorted narrowest first. While the even share of the
     * remaining budget is larger than the narrowest child, that child keeps its width and leaves
     * the budget; the rest are remeasured at exactly the share. For example, budget 300 with
     * widths 50, 120 and 200 keeps 50 (100 > 50), then keeps 120 (125 > 120), and sets the last
     * child to 130.
     */
    private fun shrinkChildrenToWidth(
        shrinkViews: MutableList<View>,
        measureWidth: Int
    ) {
        // 比平均宽度窄的展示bar保持原宽度，其余展示bar平分剩余宽度
        var measureWidthTemp = measureWidth
        while (true) {
            if (shrinkViews.isEmpty()) {
                break
            }
            // Integer division drops the remainder, so the squeezed children can total up to size
            // - 1 pixels less than the budget.
            val newMaxWidth = measureWidthTemp / shrinkViews.size
            if (newMaxWidth > shrinkViews.first().measuredWidth) {
                measureWidthTemp -= shrinkViews.first().measuredWidth
                shrinkViews.removeAt(0)
            } else {
                shrinkViews.forEach {
                    it.measure(MeasureSpec.makeMeasureSpec(newMaxWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(it.measuredHeight, MeasureSpec.EXACTLY))
                }
                shrinkViews.clear()
            }
        }
    }

    /**
     * An EXACTLY spec is used as given; under AT_MOST or UNSPECIFIED the computed content size
     * plus padding is reported without clamping to the spec size.
     */
    private fun resolveSelfSize(widthMeasureSpec: Int, heightMeasureSpec: Int, measureWidth: Int, finalHeight: Int) {
        val resolveSize1 = if (specMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            specSize(widthMeasureSpec)
        } else {
            measureWidth + paddingLeft + paddingRight
        }
        val resolveSize2 = if (specMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            specSize(heightMeasureSpec)
        } else {
            finalHeight + paddingTop + paddingBottom
        }
        setMeasuredDimension(resolveSize1, resolveSize2)
    }
}
