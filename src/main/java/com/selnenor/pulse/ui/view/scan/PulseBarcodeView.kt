/*
 * Builds a barcode view that decodes only QR codes with TRY_HARDER set. It places the framing
 * rectangle in one of two ways. With a configured framingRectSize, the rectangle is centred
 * horizontally and pinned 210dp from the top. Without one, it is a square cut from the middle of
 * the container.
 */
package com.selnenor.pulse.ui.view.scan

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import com.google.zxing.BarcodeFormat
import com.google.zxing.DecodeHintType
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.DecoderFactory
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import ui.helper.DensityUtils

class PulseBarcodeView(context: Context, attrs: AttributeSet?) : BarcodeView(context, attrs) {
    // 初始化时单独配置严格解码器
    override fun createDefaultDecoderFactory(): DecoderFactory =
        DefaultDecoderFactory(
            null,
            mapOf(
                DecodeHintType.POSSIBLE_FORMATS to listOf(BarcodeFormat.QR_CODE), // 仅识别 QR 码，减少干扰
                DecodeHintType.TRY_HARDER to true, // 更严格的解码
            ),
            "utf-8",
            0
        )

    // 取景框计算
    override fun calculateFramingRect(container: Rect, surface: Rect): Rect {
        val finalRect = Rect(container)
        if (framingRectSize != null) {
            // build config framingRectSize
            val widthOverflow = finalRect.width() - framingRectSize.width
            val heightOverflow = finalRect.height() - framingRectSize.height
            // Integer halving then clamping at 0 means a configured size larger than the container
            // keeps the container's extent on that axis; for example, a 1080x1920 container with
            // 800x800 gives insets of 140 and 560.
            finalRect.inset(
                Math.max(0.0, (widthOverflow/2).toDouble()).toInt(),
                Math.max(0.0, (heightOverflow/2).toDouble()).toInt()
            )

            val realHeight = finalRect.height()
            // Only the vertical position changes: the centred height is kept, and the box is moved
            // so its top sits 210dp down.
            finalRect.top = DensityUtils.dpToPx(context, 210f)
            finalRect.bottom = finalRect.top + realHeight
            return finalRect
        }

        val width = finalRect.width()
        val height = finalRect.height()
        // The margin comes from the smaller side; with a fraction of 0.1 and 1080x1920 it is 108,
        // leaving 864x1704.
        val margin = Math.min(width * marginFraction, height * marginFraction).toInt()
        finalRect.inset(margin, margin)

        if (finalRect.height() > finalRect.width()) {
            // Trims the extra height evenly to make a square, e.g. 864x1704 loses 420 on each side
            // to become 864x864.
            finalRect.inset(0, (finalRect.height() - finalRect.width()) / 2)
        }

        return finalRect
    }
}
