/*
 * Shows a time-limited decoration on an avatar animation and a display name. Both methods take the
 * same effect key and expiry, and act only while the key is non-empty and the expiry, read as
 * epoch milliseconds against System.currentTimeMillis, is still in the future; otherwise they
 * reset their view.
 */
package brarovo

import android.view.View
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.selnenor.pulse.R
import androidx.core.content.ContextCompat

/**
 * 彩蛋大头贴/显示名称效果
 */
object EggBraroVo {

    // LOTTIE
    const val LOTTIE_EFFECT_PURPLE = "PURPLE"
    const val LOTTIE_EFFECT_GOLDEN = "GOLDEN"
    const val LOTTIE_EFFECT_APERTURE = "APERTURE"

    /**
     * Picks the Lottie file by effect key and loops it forever. An expired or empty key hides the
     * view with GONE rather than INVISIBLE, so it takes no layout space.
     */
    fun applyEffect(lottieView: LottieAnimationView, bgEffect: String?, expire: Long) {
        if (!bgEffect.isNullOrEmpty() && expire > System.currentTimeMillis()) {
            lottieView.visibility = View.VISIBLE
            when(bgEffect) {
                LOTTIE_EFFECT_PURPLE -> lottieView.setAnimation(R.raw.pulse_egg_avatar_purple)
                LOTTIE_EFFECT_GOLDEN -> lottieView.setAnimation(R.raw.pulse_egg_avatar_gold)
                LOTTIE_EFFECT_APERTURE -> lottieView.setAnimation(R.raw.pulse_egg_avatar_aperture)
            }
            lottieView.repeatCount = LottieDrawable.INFINITE
            lottieView.playAnimation()
        } else {
            lottieView.visibility = View.GONE
        }
    }

    /**
     * While the effect is active, only PURPLE and GOLDEN change the text color, resolved from
     * resources against the TextView's context. Other keys such as APERTURE leave the current
     * color as is. defaultColor is applied only in the expired or empty case, and is used as a
     * ready color value, not a resource id.
     */
    fun applyNameColor(tv: TextView, bgEffect: String?, expire: Long, defaultColor: Int) {
        if (!bgEffect.isNullOrEmpty() && expire > System.currentTimeMillis()) {
            when(bgEffect) {
                LOTTIE_EFFECT_PURPLE -> tv.setTextColor(ContextCompat.getColor(tv.context, R.color.pulse_purple1))
                LOTTIE_EFFECT_GOLDEN -> tv.setTextColor(ContextCompat.getColor(tv.context, R.color.pulse_egg_gold_effect))
            }
        } else {
            tv.setTextColor(defaultColor)
        }
    }


}
