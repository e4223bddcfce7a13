package com.selnenor.pulse.ui.view

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import app.util2.TimeUtils
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleComponent
import com.selnenor.pulse.R
import com.selnenor.pulse.databinding.LayoutRefreshHeaderBinding

/**
 * The app's pull-to-refresh header (the default of every SmartRefreshLayout): the loading icon turns while
 * refreshing; the time of the last finished refresh is shown below it.
 */
class PulseRefreshHeader @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SimpleComponent(context, attributeSet, defStyleAttr), RefreshHeader {

    private val binding = LayoutRefreshHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    private val spin = ObjectAnimator.ofFloat(binding.loadingIv, "rotation", 0f, 360f).apply {
        duration = 800
        repeatCount = ObjectAnimator.INFINITE
        interpolator = LinearInterpolator()
    }

    init {
        binding.loadingIv.setImageResource(R.drawable.loading_spinner)
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        if (newState == RefreshState.Refreshing) {
            spin.start()
        }
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        spin.cancel()
        if (success) {
            binding.timeTv.text = TimeUtils.formatDate(System.currentTimeMillis(), "HH:mm")
        }
        return 0
    }
}
