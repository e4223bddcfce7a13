/*
 * Resolves the Application once, on first use, by casting AppContextProvider's app instance.
 */
package com.calnotro.common.util.ktx

import android.app.Application

val appLazy = lazy { fetchApplication() }

fun fetchApplication(): Application {
    return app.network3.AppContextProvider.getAppInstance() as Application
}

fun getApplication(): Application = appLazy.value
