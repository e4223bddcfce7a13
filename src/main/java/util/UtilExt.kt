package util

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import formatting.amountText
import java.math.BigDecimal
import java.math.RoundingMode

fun String.Companion.empty(): String = ""

/** The value with up to [scale] decimals, rounded half up, without trailing zeros. */
fun formatNumericString(value: BigDecimal?, scale: Int): String = amountText(value, scale, mode = RoundingMode.HALF_UP)

object DrawableUtils {
    /** A copy of [resId] tinted with [color]; null when the resource cannot be loaded. */
    @JvmStatic
    fun createTintedDrawable(context: Context, @DrawableRes resId: Int, color: Int): Drawable? {
        val d = ContextCompat.getDrawable(context, resId) ?: return null
        val wrapped = DrawableCompat.wrap(d.mutate())
        DrawableCompat.setTint(wrapped, color)
        return wrapped
    }

    /** A filled oval of [color], [size] px wide and high. */
    @JvmStatic
    fun createOval(color: Int, size: Int): GradientDrawable = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setColor(color)
        setSize(size, size)
    }
}

object NumberFormatUtils {
    /** Plain text without trailing zeros: 12.50 gives "12.5". */
    @JvmStatic
    fun toTrimmedString(value: Double): String = amountText(value, 18, mode = RoundingMode.HALF_UP)

    /** Exactly [scale] decimals, rounded half up. */
    @JvmStatic
    fun formatFixed(value: Double, scale: Int): String =
        BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).toPlainString()

    /**
     * K/M/B for thousands, millions and billions with up to [scale] decimals (cut down), e.g.
     * 1 234 567 gives "1.23M"; with [trimZeros] trailing zeros are dropped.
     */
    @JvmStatic
    fun formatCompact(value: Double, scale: Int, trimZeros: Boolean): String {
        val units = listOf(1e9 to "B", 1e6 to "M", 1e3 to "K")
        val (div, suffix) = units.firstOrNull { kotlin.math.abs(value) >= it.first } ?: (1.0 to "")
        var text = BigDecimal.valueOf(value / div).setScale(scale, RoundingMode.DOWN).toPlainString()
        if (trimZeros && text.contains('.')) text = text.trimEnd('0').trimEnd('.')
        return text + suffix
    }
}
