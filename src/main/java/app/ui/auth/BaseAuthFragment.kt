/*
 * Base for auth screens that, once a fragment's exit animation finishes, tells the activity-scoped
 * LoginMarchViewModel to show loading. Enter animations load and play without any extra action.
 */
package app.ui.auth

import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.selnenor.pulse.ui.base.BaseBindingFragment
import login.LoginMarchViewModel

/**
 * 退出动画结束后通知 ViewModel
 */
abstract class BaseAuthFragment<T : ViewBinding> : BaseBindingFragment<T>() {
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        val anim = AnimationUtils.loadAnimation(context, nextAnim)
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                if (!enter) {
                    // Scoping to the activity returns the same instance the auth fragments share.
                    // If the fragment is already detached, nothing is called.
                    activity?.let { ViewModelProvider(it)[LoginMarchViewModel::class.java].showLoading() }
                }
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        return anim
    }
}
