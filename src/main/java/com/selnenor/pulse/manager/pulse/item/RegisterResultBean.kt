/*
 * Nullable registration result made Parcelable, with @Parcelize generating the parceling code from
 * the constructor.
 */
package com.selnenor.pulse.manager.pulse.item

import android.os.Parcelable

import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class RegisterResultBean(
    val result:Boolean? = null
): Parcelable
