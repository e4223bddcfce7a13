/*
 * Pairs a menu's display text with its type string.
 */
package com.sendbird.uikit.internal.model

data class MenuType(val text: String, val type: String)
