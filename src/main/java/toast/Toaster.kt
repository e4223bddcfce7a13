/*
 * Shows short toasts. Instances come only from with(), which holds the application context rather
 * than the context passed in.
 */
package toast

import android.content.Context
import android.widget.Toast

/** Short toasts: `Toaster.with(context).show(text)`. */
class Toaster private constructor(private val context: Context) {
    fun show(message: CharSequence?) {
        // Null or empty text shows no toast.
        if (message.isNullOrEmpty()) return
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    companion object {
        @JvmStatic
        fun with(context: Context): Toaster = Toaster(context.applicationContext)
    }
}
