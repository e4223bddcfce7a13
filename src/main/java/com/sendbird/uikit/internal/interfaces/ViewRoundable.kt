/*
 * Contract for views whose corner radius and border can be set.
 */
package com.sendbird.uikit.internal.interfaces

interface ViewRoundable {
    var radius: Float
    fun setRadiusIntSize(radius: Int)
    fun setBorder(borderWidth: Int = 0, borderColor: Int = 0)
}
