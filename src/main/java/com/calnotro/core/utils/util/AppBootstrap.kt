package com.calnotro.core.utils.util

import android.app.Application
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.selnenor.pulse.ui.view.PulseRefreshHeader

/**
 * First step of the application's start: keeps the application, starts foreground tracking and gives every
 * SmartRefreshLayout the app's refresh header and a classic footer.
 */
object AppBootstrap {
    @JvmStatic
    fun init(app: Application) {
        Utils.init(app)
        ForegroundDetector.init(app)
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> PulseRefreshHeader(context) }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> ClassicsFooter(context) }
    }
}
