package palette

import com.selnenor.pulse.R

/** Colour resources of the app theme that the toolbar falls back to. */
object ThemeColors {
    @JvmField val text = R.color.pulse_text1
    @JvmField val background = R.color.background0
    @JvmField val divider = R.color.pulse_divider
}
