package display

import android.content.res.Resources

private val Float.dp: Int get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/** dp to whole pixels with the system density. */
fun dpToPx(dp: Float): Int = dp.dp

fun android.widget.TextView.setTextBold(bold: Boolean) {
    paint.isFakeBoldText = bold
    invalidate()
}

object DisplayUtil {
    @JvmStatic
    fun dp2px(dp: Float): Int = dp.dp
}
