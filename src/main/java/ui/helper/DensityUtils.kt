/*
 * Converts dp to whole pixels using the display density, falling back to a density of 2 when
 * resources or metrics are unavailable.
 */
package ui.helper

import android.content.Context
import com.calnotro.common.util.ktx.getApplication

object DensityUtils {
    @JvmStatic
    fun Float.appDpToPx(): Int {
        val density = getApplication().resources?.displayMetrics?.density ?: 2f
        // Adding 0.5 before truncating rounds to the nearest pixel: 1.5 dp at density 2.75 gives
        // 4.125 + 0.5 = 4.625, which becomes 4.
        return (density * this + 0.5f).toInt()
    }

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int {
        val density = context.resources?.displayMetrics?.density ?: 2f
        return (density * dp + 0.5f).toInt()
    }
}
