/*
 * Decides whether a new main must be built: a null receiver always needs one, otherwise
 * shouldBeReplacedWith decides.
 */
@file:JvmName("SendbirdChatMainKt")

package com.sendbird.android.internal.main

import androidx.annotation.RestrictTo
import com.sendbird.android.params.InitParams

@RestrictTo(RestrictTo.Scope.LIBRARY)
fun SendbirdChatMain?.shouldCreateNewMain(initParams: InitParams) =
    this == null || shouldBeReplacedWith(initParams)
