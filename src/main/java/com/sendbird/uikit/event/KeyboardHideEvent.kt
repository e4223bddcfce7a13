/*
 * Declares a class with no members, whose instances carry only their type.
 */
package com.sendbird.uikit.event

class KeyboardHideEvent
