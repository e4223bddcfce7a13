/*
 * Declares no members of its own, so implementers only need to be Parcelable.
 */
package com.selnenor.pulse.ui.social.group.cast.bean

import android.os.Parcelable
import androidx.annotation.Keep

@Keep
interface PostExtraInfo : Parcelable {
}
