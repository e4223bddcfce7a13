/*
 * Treats Open Graph metadata as usable when it has an image, title or description.
 */
package com.sendbird.uikit.extension

import com.sendbird.android.message.OGMetaData

fun OGMetaData.isValid(): Boolean {
    return this.ogImage != null || !this.title.isNullOrEmpty() || !this.description.isNullOrEmpty()
}
