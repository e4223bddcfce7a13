/*
 * Clips a ConstraintLayout and everything it draws, its background included, to a circle centred
 * in the view, by overriding draw rather than dispatchDraw.
 */
package com.selnenor.pulse.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class CircleConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val path = Path()

    override fun draw(canvas: Canvas) {
        canvas.save()
        // 创建一个圆形的裁剪区域
        path.reset()
        // 计算圆心坐标和半径
        val centerX = width / 2f
        val centerY = height / 2f
        // The radius comes from the width alone, so a 100×60 view gets centre (50, 30) and radius
        // 50.
        val radius = width.toFloat() / 2

        // 添加一个圆形区域到裁剪路径
        path.addCircle(centerX, centerY, radius, Path.Direction.CW)

        // 应用裁剪路径到画布
        canvas.clipPath(path)

        // 继续绘制内容
        super.draw(canvas)
        canvas.restore()
    }

}
