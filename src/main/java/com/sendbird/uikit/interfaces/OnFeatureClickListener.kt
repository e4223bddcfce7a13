/*
 * Callback raised with the feature type of a tapped input item.
 */
package com.sendbird.uikit.interfaces

import com.sendbird.uikit.consts.InputFeatureType

/**
 * 监听输入框功能项的点击
 */
interface OnFeatureClickListener {
    fun onClick(type: InputFeatureType)
}
