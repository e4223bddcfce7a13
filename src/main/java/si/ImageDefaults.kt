package si

import com.selnenor.pulse.R

/**
 * Drawables shown while an image loads or when it fails.
 */
object ImageDefaults {
    val placeholder = R.drawable.ic_default_avtar
}
