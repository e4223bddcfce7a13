package insets

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * The window insets the app has seen. FitWindowFrameLayout publishes the top inset; views read
 * it back, falling back to their own window's system-bar insets while nothing was published.
 */
object InsetsHelper {
    private var topInset = 0
    private var bottomInset = 0

    @JvmStatic
    fun setTopInset(top: Int) {
        topInset = top
    }

    @JvmStatic
    fun getStatusBarInset(): Int = topInset

    @JvmStatic
    fun getBottomInset(): Int = bottomInset

    @JvmStatic
    fun getTopInset(view: View): Int {
        val bars = systemBars(view)
        return if (topInset > 0) topInset else bars?.top ?: 0
    }

    @JvmStatic
    fun getInset(view: View): Int = getTopInset(view)

    private fun systemBars(view: View) =
        ViewCompat.getRootWindowInsets(view)?.getInsets(WindowInsetsCompat.Type.systemBars())?.also {
            bottomInset = it.bottom
        }
}
