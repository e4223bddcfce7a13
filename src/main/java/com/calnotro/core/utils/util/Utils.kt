/*
 * Stores the application given to init. getApp throws IllegalStateException until init runs, and a
 * later init call replaces the stored application.
 */
package com.calnotro.core.utils.util

import android.app.Application

/** Holds the application once [AppBootstrap.init] has run. */
object Utils {
    private var app: Application? = null

    @JvmStatic
    fun init(application: Application) {
        app = application
    }

    @JvmStatic
    fun getApp(): Application = app ?: throw IllegalStateException("AppBootstrap.init has not run")
}
