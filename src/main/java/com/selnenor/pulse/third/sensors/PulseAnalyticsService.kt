/*
 * Registers an AnalyticsService at an ARouter path; its init accepts a context and does nothing
 * with it.
 */
package com.selnenor.pulse.third.sensors

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnotro.common.provide.AnalyticsService

@Route(path = "/pulse/service/analytics")
class PulseAnalyticsService : AnalyticsService {
    override fun init(context: Context) {
    }
}
