/*
 * Inflates a pick layout into this RelativeLayout and reports a click on its layoutTelegramTwitter
 * child to the registered AuthTypeListener as AuthType.Twitter. The nested listener reaches back
 * into the outer view's private callback, so clicks before setOnLoginMorePickClickCallback do
 * nothing.
 */
package com.selnenor.pulse.ui.login.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import android.widget.LinearLayout
import android.widget.RelativeLayout
import views.tagLong
import com.selnenor.pulse.databinding.LayoutLoginMorePickBinding
import com.selnenor.pulse.manager.user.item.AuthType
import user.auth.AuthTypeListener

class LoginMoreView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    private val binding: LayoutLoginMorePickBinding

    /**
     * Null until a listener is set.
     */
    private var clickCallback: AuthTypeListener? = null

    fun setOnLoginMorePickClickCallback(listener: AuthTypeListener) {
        clickCallback = listener
    }

    init {
        val inflater = LayoutInflater.from(context)
        // Passing true attaches the inflated layout directly as a child of this view.
        binding = LayoutLoginMorePickBinding.inflate(inflater, this, true)
        // A second tap within 500 ms of the last accepted one is dropped.
        binding.layoutTelegramTwitter.setOnClickListener(ThrottledClickListener(binding.layoutTelegramTwitter, 500, this))

    }

    // Ignores repeated clicks within delayMillis, unless the view is checkable.
    class ThrottledClickListener(private val targetView: View, private val delayMillis: Long, private val loginMoreView: LoginMoreView) : View.OnClickListener {

        override fun onClick(view: View?) {
            val currentTime = System.currentTimeMillis()
            // The last accepted click time lives in the target view's tagLong, e.g. accepted at
            // 1000, a tap at 1400 (gap 400) is ignored, one at 1600 passes.
            if (currentTime - targetView.tagLong > delayMillis || targetView is Checkable) {
                targetView.tagLong = currentTime
                (targetView as LinearLayout).let {
                    loginMoreView.clickCallback.let { listener ->
                        listener?.onAuthTypeChanged(AuthType.Twitter)
                    }
                }
            }
        }
    }

}
