/*
 * Supplies the default factories for the socket client, request queue, API client and database,
 * each creating the real implementation from the arguments it receives.
 */
@file:JvmName("SendbirdChatMainProviderKt")

package com.sendbird.android.internal.di

import androidx.annotation.VisibleForTesting
import com.sendbird.android.internal.caching.PlainDB
import com.sendbird.android.internal.caching.SqlcipherDB
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.log.PredefinedTag
import com.sendbird.android.internal.network.RequestQueueImpl
import com.sendbird.android.internal.network.client.ApiClientImpl
import com.sendbird.android.internal.network.ws.WebSocketClientImpl
import com.sendbird.android.internal.utils.LineTimeLogger

@VisibleForTesting
internal val defaultWebSocketClientProvider = WebSocketClientProvider { context ->
    WebSocketClientImpl(context)
}

@VisibleForTesting
internal val defaultRequestQueueProvider = RequestQueueProvider { sendbirdContext, commandRouter, sessionInterface ->
    RequestQueueImpl(
        sendbirdContext,
        commandRouter,
        sessionInterface
    )
}

@VisibleForTesting
internal val defaultApiClientProvider = ApiClientProvider { sendbirdContext, baseUrl, statCollector ->
    ApiClientImpl(
        sendbirdContext,
        baseUrl,
        statCollector
    )
}

/**
 * A non-null SQLCipher config selects the encrypted database, built with its password and license
 * code; otherwise a plain database is used.
 */
@VisibleForTesting
internal val defaultDbProvider = DBProvider { initParam ->
    initParam.localCacheConfig.sqlCipherConfig?.let {
        Logger.dt(
            PredefinedTag.DB,
            "SqlcipherConfig exists. try initialize db with sqlcipher",
        )
        // The native library must be loaded before SqlcipherDB is constructed; if it cannot be
        // found, loadLibrary throws UnsatisfiedLinkError and no database is returned.
        System.loadLibrary("sqlcipher")
        LineTimeLogger.add("scm2");
        SqlcipherDB(it.password, it.licenseCode)
    } ?: run {
        Logger.dt(
            PredefinedTag.DB,
            "No SqlcipherConfig. try initialize plain db",
        )
        PlainDB()
    }
}
