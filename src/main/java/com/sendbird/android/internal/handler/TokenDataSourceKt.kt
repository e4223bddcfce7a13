/*
 * Chooses what identifies a token source: its token if present, otherwise its default timestamp.
 */
@file:JvmName("TokenDataSourceKt")

package com.sendbird.android.internal.handler

import androidx.annotation.VisibleForTesting
import com.sendbird.android.internal.utils.Either

@VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
internal fun TokenDataSource.getTokenOrTs(): Either<String, Long>? {
    // An empty token counts as missing, so "" falls through to the timestamp; null only when both
    // are absent.
    return token?.takeIf { it.isNotEmpty() }?.let { Either.Left(it) } ?: defaultTimestamp?.let { Either.Right(it) }
}
