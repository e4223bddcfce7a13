package com.calnotro.core.utils.util

import android.app.Application

/** First step of the application's start: keeps the application and starts foreground tracking. */
object AppBootstrap {
    @JvmStatic
    fun init(app: Application) {
        Utils.init(app)
        ForegroundDetector.init(app)
    }
}
