/*
 * Draws the scanner overlay: a dark gradient mask with a rounded transparent hole over the framing
 * rectangle, thickened white corner marks, and a scrolling laser bitmap. onDraw reads framingRect
 * and previewSize from the parent class and skips drawing until both exist. It fills the mask,
 * clears the hole with a CLEAR xfermode on the shared paint, and resets that paint before the
 * corners and laser use it. While no result bitmap is shown, every frame moves scanPosition down
 * and calls postInvalidate, which keeps the animation running. The corner helpers share fillPaint,
 * strokePaint, cornerLength and strokeWidth.
 */
package com.selnenor.pulse.ui.view.scan

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import com.journeyapps.barcodescanner.CameraPreview
import com.journeyapps.barcodescanner.ViewfinderView
import com.selnenor.pulse.R
import ui.helper.DensityUtils

class PulseViewfinderView(context: Context, attributeSet: AttributeSet?) : ViewfinderView(context, attributeSet) {

    /**
     * Distance the laser moves per drawn frame, in pixels.
     */
    private val scanSpeed = DensityUtils.dpToPx(context, 2f)
    /**
     * Design width and height are both converted at the same density, so their ratio is 62/393 on
     * any screen and sets the laser's aspect ratio.
     */
    private val designWidth = DensityUtils.dpToPx(context, 393f)  // 设计稿宽（dp）
    private val designHeight = DensityUtils.dpToPx(context, 62f)   // 设计稿高（dp）
    /**
     * Top edge of the laser image in view coordinates; it can lie above the frame so the image
     * enters from outside the hole.
     */
    private var scanPosition = 0f    // 动态扫描线位置
    private var scaledHeight = 0f  // 等比缩放后
    /**
     * Reused on every frame by laserRect.set instead of allocating a new rectangle.
     */
    private var laserRect = RectF()  // 复用 Rect 避免 GC
    private val fillPaint = Paint()
    private val strokePaint = Paint()
    private val cornerLength = DensityUtils.dpToPx(context, 28f).toFloat()    // 四个角圆角位置
    private val strokeWidth = DensityUtils.dpToPx(context, 5f).toFloat() // 四角线的宽度
    private lateinit var laserBitmap: Bitmap

    /**
     * A software layer lets the CLEAR pass in onDraw erase this view's own mask pixels, leaving a
     * transparent hole.
     */
    init {
        // 使用软件图层绘制
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        // 加载扫描线 Bitmap
        laserBitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_qr_laser)
        // 画笔配置
        fillPaint.apply{
            isAntiAlias = true // 抗锯齿
            color = Color.WHITE
            style = Paint.Style.FILL
        }
        strokePaint.apply {
            strokeWidth = this@PulseViewfinderView.strokeWidth
            color = Color.WHITE
            style = Paint.Style.STROKE
            isAntiAlias = true // 抗锯齿
        }
    }

    /**
     * Used only for the hole pass in onDraw; the paint's xfermode is reset to null right after.
     */
    private val clearXfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    /* 绘制四个角*/
    private fun drawCorners(canvas: Canvas, frame: Rect) {
        // 绘制四个角的弧形
        drawTopLeftCorner(canvas, frame)
        drawTopRightCorner(canvas, frame)
        drawBottomLeftCorner(canvas, frame)
        drawBottomRightCorner(canvas, frame)
    }

    private fun drawTopLeftCorner(canvas: Canvas, frame: Rect) {
        // Each straight segment reaches a fixed fraction of the frame; a 700px wide frame gives a
        // 200px end point for the horizontal bar.
        val moduleWidth = frame.width() / 3.5f  // 模块宽度
        val moduleHeight = frame.height() / 3.5f  // 模块高度
        // Half the stroke is used as the bar's half-thickness on each side of the frame edge and
        // as its corner radius, so the bars centre on the edge like the arc stroke does.
        val halfStrokeWidth = strokeWidth / 2
        // Top-left垂直线段
        canvas.drawRoundRect(frame.left - halfStrokeWidth,  // 线宽偏移
            frame.top + moduleHeight ,  // 线长偏移
            frame.left + halfStrokeWidth,
            frame.top + cornerLength - halfStrokeWidth,         // 线长偏移
            halfStrokeWidth, // rx - 圆角半径（水平方向）
            halfStrokeWidth, // ry - 圆角半径（垂直方向）
            fillPaint)
        // 圆角弧线
        canvas.drawArc(
            frame.left.toFloat(),
            frame.top.toFloat(),
            frame.left + 2 * cornerLength,
            frame.top + 2 * cornerLength,
            180f, 90f, false, strokePaint
        )
        // Top-left水平线段
        canvas.drawRoundRect(frame.left + cornerLength - halfStrokeWidth, // 线长偏移
            frame.top - halfStrokeWidth, // 线宽偏移
            frame.left + moduleWidth,
            frame.top + halfStrokeWidth, // 线宽偏移
            halfStrokeWidth, // rx - 圆角半径（水平方向）
            halfStrokeWidth, // ry - 圆角半径（垂直方向）
            fillPaint)
    }
    /**
     * Mirrors the top-left corner about the right edge; the arc spans 270 to 360 degrees.
     */
    private fun drawTopRightCorner(canvas: Canvas, frame: Rect) {
        val moduleWidth = frame.width() / 3.5f  // 模块宽度
        val moduleHeight = frame.height() / 3.5f  // 模块高度
        val halfStrokeWidth = strokeWidth / 2
        // Top-right垂直线段
        canvas.drawRoundRect(frame.right - halfStrokeWidth,  // 线宽偏移
            frame.top + moduleHeight,  // 线长偏移
            frame.right + halfStrokeWidth,
            frame.top + cornerLength - halfStrokeWidth,         // 线长偏移
            halfStrokeWidth, // rx - 圆角半径（水平方向）
            halfStrokeWidth, // ry - 圆角半径（垂直方向）
            fillPaint)
        // Top-right圆角弧线
        canvas.drawArc(
            frame.right - 2 * cornerLength,
            frame.top.toFloat(),
            frame.right.toFloat(),
            frame.top + 2 * cornerLength,
            270f, 90f, false, strokePaint
        )
        canvas.drawRoundRect(frame.right - cornerLength + halfStrokeWidth, // 线长偏移
            frame.top - halfStrokeWidth, // 线宽偏移
            frame.right - moduleWidth,
            frame.top + halfStrokeWidth, // 线宽偏移
            halfStrokeWidth, // rx - 圆角半径（水平方向）
            halfStrokeWidth, // ry - 圆角半径（垂直方向）
            fillPaint)
    }

    /**
     * Mirrors the top-left corner about the bottom edge; the arc spans 90 to 180 degrees.
     */
    private fun drawBottomLeftCorner(canvas: Canvas, frame: Rect) {
        val moduleWidth = frame.width() / 3.5f  // 模块宽度
        val moduleHeight = frame.height() / 3.5f  // 模块高度
        val halfStrokeWidth = strokeWidth / 2
        // Bottom-left垂直线段
        canvas.drawRoundRect(frame.left - halfStrokeWidth,  // 线宽偏移
            frame.bottom - moduleHeight,  // 线长偏移
            frame.left + halfStrokeWidth,
            frame.bottom - cornerLength + halfStrokeWidth,         // 线长偏移
            halfStrokeWidth, // rx - 圆角半径（水平方向）
            halfStrokeWidth, // ry - 圆角半径（垂直方向）
            fillPaint)
        // 圆角弧线
        canvas.drawArc(
            frame.left.toFloat(),
            frame.bottom - 2 * cornerLength,
            frame.left + 2 * cornerLength,
            frame.bottom.toFloat(),
            90f, 90f, false, strokePaint
        )
        // Bottom-left水平线段
        canvas.drawRoundRect(frame.left + cornerLength - halfStrokeWidth, // 线长偏移
            frame.bottom - halfStrokeWidth, // 线宽偏移
            frame.left + moduleWidth,
            frame.bottom + halfStrokeWidth, // 线宽偏移
            halfStrokeWidth, // rx - 圆角半径（水平方向）
            halfStrokeWidth, // ry - 圆角半径（垂直方向）
            fillPaint)
    }

    /**
     * Mirrors the top-left corner about both edges; the arc spans 0 to 90 degrees.
     */
    private fun drawBottomRightCorner(canvas: Canvas, frame: Rect) {
        val moduleWidth = frame.width() / 3.5f  // 模块宽度
        val moduleHeight = frame.height() / 3.5f  // 模块高度
        val halfStrokeWidth = strokeWidth / 2
        // Bottom-right垂直线段
        canvas.drawRoundRect(frame.right - halfStrokeWidth,  // 线宽偏移
            frame.bottom - moduleHeight,  // 线长偏移
            frame.right + halfStrokeWidth,
            frame.bottom - cornerLength + halfStrokeWidth,         // 线长偏移
            halfStrokeWidth, // rx - 圆角半径（水平方向）
            halfStrokeWidth, // ry - 圆角半径（垂直方向）
            fillPaint)
        // Bottom-right圆角弧线
        canvas.drawArc(
            frame.right - 2 * cornerLength,
            frame.bottom - 2 * cornerLength,
            frame.right.toFloat(),
            frame.bottom.toFloat(),
            0f, 90f, false, strokePaint
        )
        canvas.drawRoundRect(frame.right - cornerLength + halfStrokeWidth, // 线长偏移
            frame.bottom - halfStrokeWidth, // 线宽偏移
            frame.right - moduleWidth,
            frame.bottom + halfStrokeWidth, // 线宽偏移
            halfStrokeWidth, // rx - 圆角半径（水平方向）
            halfStrokeWidth, // ry - 圆角半径（垂直方向）
            fillPaint)

    }

    /**
     * Removing the preview's background keeps it from covering the camera image seen through the
     * hole.
     */
    override fun setCameraPreview(view: CameraPreview?) {
        super.setCameraPreview(view)
        // 清除相机预览的背景
        view?.background = null
    }

    /**
     * Sets a diagonal gradient on the shared paint, darker at both corners than in the middle;
     * onDraw must clear the shader afterwards, or later drawing would still use it.
     */
    private fun applyMaskGradient() {
        paint.shader = LinearGradient(
            0f, 0f, width.toFloat(), height.toFloat(),
            intArrayOf(
                Color.parseColor("#cc000000"), // 左上角保留黑色
                Color.parseColor("#99000000"), // 中间过渡
                Color.parseColor("#cc000000"), // 右下角保留黑色
            ),
            floatArrayOf(0f, 0.5f, 1f),
            Shader.TileMode.CLAMP
        )
    }
    /* 绘制入口*/
    override fun onDraw(canvas: Canvas) {
        // Updates framingRect and previewSize from the camera preview; without both there is
        // nothing to align the overlay to, so drawing stops.
        refreshSizes()
        val frame = framingRect
        if (frame == null || previewSize == null) {
            return
        }

        // Draw the darkened backdrop, highlighting the preview, and showing the laser line.
        val width = width.toFloat()
        applyMaskGradient() // 设置镂空挖黑
        // Covers the whole view with the gradient mask before the hole is cut.
        canvas.drawRect(0.toFloat(), 0.toFloat(), width, height.toFloat(), paint)
        paint.setShader(null)
        paint.setColor(Color.WHITE)

        // 核心魔法：用 CLEAR 模式在画布上“打一个洞”，让下面的相机透过来
        paint.setXfermode(clearXfermode)
        // The hole's corner radius equals cornerLength, which is also the radius of the corner
        // arcs, so the arcs follow the hole's curved edge.
        canvas.drawRoundRect(frame.left.toFloat(), frame.top.toFloat(), frame.right.toFloat(), frame.bottom.toFloat(), cornerLength, cornerLength, paint)
        // 洞打完后，必须立刻把 Xfermode 设置回 null，否则后续绘制会出问题
        paint.setXfermode(null)

        // 四个角加粗
        this.drawCorners(canvas, frame)

        // 扫描线
        if (resultBitmap != null) {
            // A decoded result is shown semi-transparent inside the frame, and the laser animation
            // stops because no redraw is posted.
            paint.setAlpha(160)
            canvas.drawBitmap(resultBitmap, null, frame, paint)
        } else {
            // scaledHeight follows the view width; for a 1080px wide view it is 1080 * 62 / 393,
            // about 170px.
            if (laserVisibility) {
                //repeat carton animation
                scanPosition = scanPosition.coerceAtLeast(frame.top - scaledHeight)
                // keep the design aspect ratio
                scaledHeight = (1f * width * designHeight / designWidth)
                // The laser spans the full view width, not only the frame; the mask outside the
                // hole is already drawn underneath.
                laserRect.set(0f, scanPosition, width, scanPosition + scaledHeight)
                canvas.drawBitmap(laserBitmap, null, laserRect, paint)
                scanPosition += scanSpeed

                // After passing frame.bottom minus the laser height, the position wraps back to
                // one laser height above the frame top, so the loop restarts.
                if (scanPosition > frame.bottom - scaledHeight) {
                    scanPosition = frame.top - scaledHeight
                }
            }
            // Schedules the next frame; each redraw advances the laser by scanSpeed.
            postInvalidate()
        }
    }

}
