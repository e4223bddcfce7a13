package os

import com.selnenor.pulse.R

/** Text shown when a request is not sent because there is no network. */
object NetworkStrings {
    @JvmField val noNetwork = R.string.pulse_group_disconnect_tips
}
