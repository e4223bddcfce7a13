package com.calnotro.core.utils.util

import android.app.Activity
import android.graphics.Color
import androidx.core.view.WindowCompat

/** Status and navigation bar appearance. */
object StatusBarUtils {

    /** Draws the content behind a transparent status bar. */
    @JvmStatic
    fun immersive(activity: Activity) {
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)
        activity.window.statusBarColor = Color.TRANSPARENT
    }

    @JvmStatic
    fun setBarColor(activity: Activity, color: Int) {
        activity.window.statusBarColor = color
    }

    /** Light mode means dark icons on a light bar. */
    @JvmStatic
    fun setStatusBarLightMode(activity: Activity, light: Boolean) {
        WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightStatusBars = light
    }

    @JvmStatic
    fun setNavBarLightMode(activity: Activity, light: Boolean) {
        WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightNavigationBars = light
    }
}
