/*
 * Lists the kinds of input feature: IMAGE, RED_PACKET, TRANSFER and UNKNOWN.
 */
package com.sendbird.uikit.consts

enum class InputFeatureType {
    IMAGE, RED_PACKET, TRANSFER, UNKNOWN
}
