/*
 * Plain holder pairing a drawable icon with a display name.
 */
package com.calnotro.lib.model.tag

import android.graphics.drawable.Drawable

import androidx.annotation.Keep

@Keep
data class ChooseBrowserItemData(
    val icon: Drawable,
    val name: String,
)
