package anim

import com.selnenor.pulse.R

/** The fragment transition of replaceFragment: the new page slides in from the right. */
object AnimRes {
    val enterAnim: Int = R.anim.enter_from_right
    val exitAnim: Int = R.anim.exit_to_right
}
