/*
 * Pages through the user's group-channel change logs. It starts from a stored token or a default
 * timestamp and follows the token each page returns until no more remain or loading should stop.
 * Each page is parsed into a ChannelChangeLogsResult and handed to the run loop handler. An
 * invalid-token error (400111) drops the token and retries from the fallback value. The lifecycle
 * ends DONE once every page is read and DISPOSED otherwise.
 */
package com.sendbird.android.internal.caching.sync

import com.sendbird.android.SendbirdChat
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.handler.TokenDataSource
import com.sendbird.android.internal.handler.getTokenOrTs
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.log.PredefinedTag
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.client.OkHttpType
import com.sendbird.android.internal.network.commands.api.message.MyGroupChannelChangeLogRequest
import com.sendbird.android.internal.utils.Either
import com.sendbird.android.internal.utils.Response
import com.sendbird.android.params.GroupChannelChangeLogsParams
import com.google.gson.JsonObject

internal class ChannelChangeLogsSync(
    context: SendbirdContext,
    channelManager: ChannelManager,
    private val params: GroupChannelChangeLogsParams,
    private val tokenDataSource: TokenDataSource
) : BaseSync<ChannelChangeLogsResult>(context, channelManager) {

    /**
     * Counts 400111 retries within one run; it is reset at the start of run.
     */
    private var retryCount = 0
    /**
     * Copied onto every request this sync builds.
     */
    internal var isPaidCall = true

    @Throws(Exception::class)
    private fun getMyGroupChannelChangeLogsBlocking(tokenOrTs: Either<String, Long>): ChannelChangeLogsResult {
        Logger.dev("getMyGroupChannelChangeLogsBlocking($tokenOrTs)")
        val request = MyGroupChannelChangeLogRequest(tokenOrTs, params, SendbirdChat.getCurrentUser(), OkHttpType.BACK_SYNC)
        request.isPaidCall = isPaidCall
        // A Failure is rethrown so that run's catch block can classify it.
        return when (val res = requestOrThrow(request)) {
            is Response.Success<JsonObject> -> ChannelChangeLogsResult.newInstance(channelManager, res.value)
            is Response.Failure -> throw res.e
        }
    }

    override fun checkValid() {
        super.checkValid()
        Logger.dev(">> ChannelChangeLogsSync::checkValid()")
        // token or defaultTimestamp must be available to make getChangeLog Call.
        if (tokenDataSource.token.isNullOrEmpty() && ((tokenDataSource.defaultTimestamp ?: -1) <= 0)) {
            Logger.dev("token is null or empty (${tokenDataSource.token}) and defaultTimestamp is less than 0 (${tokenDataSource.defaultTimestamp}).")
            throw SendbirdException("Invalid token and ts", 400111)
        }
    }

    override fun getTag(): String = ChannelChangeLogsSync::class.simpleName ?: ""

    /**
     * Synchronized, so concurrent calls on one instance cannot interleave their use of retryCount.
     */
    @Synchronized
    override fun run(runLoopHandler: BaseSync.RunLoopHandler<ChannelChangeLogsResult>?) {
        retryCount = 0
        Logger.dev(">> ChannelChangeLogsSync::run()")

        changeLifecycle(BaseSync.SyncLifeCycle.RUNNING)

        // With neither a token nor a timestamp, the run ends here, before the finally block that
        // sets DONE or DISPOSED.
        var tokenOrTs: Either<String, Long> = tokenDataSource.getTokenOrTs() ?: return
        var hasMore = true
        try {
            while (hasMore && shouldContinueLoading()) {
                Logger.dev("retryCount: $retryCount")
                val result: ChannelChangeLogsResult
                try {
                    result = getMyGroupChannelChangeLogsBlocking(tokenOrTs)
                    // An empty token stops the loop even when the server reports more pages,
                    // because there is no cursor to continue from.
                    if (result.token.isNullOrEmpty()) {
                        Logger.devt(PredefinedTag.CHANNEL_SYNC, "token is [${result.token}]. turning off hasMore (actual ${result.hasMore}).")
                        hasMore = false
                    } else {
                        // Every later page is requested by token, not by timestamp.
                        tokenOrTs = Either.Left(result.token)
                        hasMore = result.hasMore
                    }
                } catch (e: Exception) {
                    Logger.dev("channel changelog api error with token: $e")
                    // The first and second 400111 errors raise retryCount to 1 and 2 and continue,
                    // skipping onNext. The third raises it to 3 and throws, so at most three
                    // requests fail this way.
                    if (e is SendbirdException && e.code == 400111) {
                        tokenDataSource.invalidateToken()

                        tokenOrTs = tokenDataSource.getTokenOrTs() ?: throw e
                        retryCount++
                        if (retryCount < 3) {
                            continue
                        }

                        Logger.dev("exceeded max retry count.")
                        throw e
                    }
                    // Any other error is wrapped in a SendbirdException.
                    throw SendbirdException(e)
                }
                runLoopHandler?.onNext(result)
            }
        } finally {
            // hasMore is still true when the loop stopped because shouldContinueLoading returned
            // false or an exception escaped.
            if (hasMore) {
                changeLifecycle(BaseSync.SyncLifeCycle.DISPOSED)
            } else {
                changeLifecycle(BaseSync.SyncLifeCycle.DONE)
            }
        }

        Logger.dev("retryCount: $retryCount")
    }

    override fun toString() = "ChannelChangeLogsSync(params=$params, tokenDataSource=$tokenDataSource) ${super.toString()}"
}
