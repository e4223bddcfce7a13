/*
 * Wraps the wallet HTTP endpoints as callback-style calls. Each method builds a parameter map or
 * body, gives it to ApiRequest2 with a response type, and forwards the parsed result or
 * SelnenorException to the caller's callbacks. Wallet creation, challenge requests and the mint
 * check notify WalletBridge before sending, and these calls plus the mint post also report their
 * outcome to it. The object keeps no state of its own. updateWalletName writes the new name into
 * PulseWalletManager only after the server accepts it, and queryTransferByHash reuses
 * queryTransferRecords to look up one record.
 */
package com.selnenor.pulse.ui.social.wallet.model

import com.google.gson.reflect.TypeToken
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.common.util.ApiRequest2
import com.selnenor.pulse.ui.social.bean.ResultBean
import com.selnenor.pulse.ui.social.wallet.bean.ChallengeBean
import com.selnenor.pulse.ui.social.wallet.bean.CredentialBean
import com.selnenor.pulse.ui.social.wallet.bean.SmartWalletInfo
import com.selnenor.pulse.ui.social.wallet.bean.TransactionHistoryBean
import com.selnenor.pulse.ui.social.wallet.bean.TransferResultBean
import com.selnenor.pulse.ui.social.wallet.bean.WalletBalanceBean
import com.selnenor.pulse.ui.social.wallet.bean.WalletSymbolBean
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import app.wallet.popup.WalletBridge
import app.user.UserManager
import app.util2.JsonUtils
import wallet2.BalanceQuery
import wallet2.CreateSmartParam as CreateSmartParams
import wallet2.PageRequest

object PulseWalletModel {

    fun createWallet(
        params: CreateSmartParams,
        onSuccess: () -> Unit,
        onFail: (SelnenorException) -> Unit,
    ) {
        // Body fields are copied from params one-to-one under the same names. The exceptions are
        // walletCreateDetailList, which is serialized into a JSON array by JsonUtils, and
        // deviceInfo, which is sent under the key device.
        val body = mapOf(
            "challenge" to params.challenge,
            "signature" to params.signature,
            "walletCreateDetailList" to JsonUtils.toJsonArray(params.walletCreateDetailList),
            "addressSource" to params.addressSource,
            "walletName" to params.walletName,
            "channel" to params.channel,
            "platform" to params.platform,
            "code" to params.code,
            "credential" to params.credential,
            "device" to params.deviceInfo,
        )

        // The bridge is handed the same body map that is posted next, and this happens before the
        // request is executed.
        WalletBridge.sendCreatePost(body);

        ApiRequest2.post("pulse-user/users/web3/wallet/create")
            .body(body)
            .responseType(String::class.java)
            .onSuccess { result ->
                WalletBridge.reportCreatePostResult(true, null, result);
                // Success is reported to the bridge before the caller's callback runs. The
                // response string goes to the bridge but is not passed to onSuccess.
                onSuccess.invoke()
            }
            .onError { e ->
                WalletBridge.reportCreatePostResult(false, e);
                // e!! throws if the error callback receives null, so onFail is only reached with a
                // non-null exception.
                onFail.invoke(e!!)
            }
            .build()
            .execute()
    }

    fun requestChallenge(
        challengeType: String = "WEB3_SMART_WALLET_CREATE",
        onSuccess: (ChallengeBean) -> Unit,
        onFail: (SelnenorException) -> Unit,
    ) {
        val params = mapOf(
            "challengeType" to challengeType
        )

        WalletBridge.sendChallenge(params);

        // The path depends on login state. A userId above 0 selects the authenticated endpoint,
        // while 0 or a negative id selects the public one; for example, userId 0 posts to
        // pulse-user/public/users/general/challenge.
        ApiRequest2.post(if (UserManager.instance.currentUserInfo.userId > 0) "pulse-user/general/challenge" else "pulse-user/public/users/general/challenge")
            .body(params)
            .responseType(ChallengeBean::class.java)
            .onSuccess { result ->
                WalletBridge.buildResponse(true, null, result);
                // As in createWallet, the bridge is told first and the result is force-unwrapped,
                // so a null body throws instead of reaching onSuccess.
                onSuccess.invoke(result!!)
            }
            .onError { e ->
                WalletBridge.buildResponse(false, e);
                onFail.invoke(e!!)
            }
            .build()
            .execute()
    }

    fun querySmartWallet(
        onSuccess: (List<SmartWalletInfo>) -> Unit,
        onFail: (SelnenorException) -> Unit,
    ) {
        // The anonymous TypeToken keeps the List element type at runtime, so the response is
        // parsed as a list of SmartWalletInfo. The channel filter is fixed to SmartWallet.
        ApiRequest2.get("pulse-user/users/web3/wallet/query")
            .responseType(object : TypeToken<List<SmartWalletInfo>>() {}.type)
            .params(mapOf("channel" to "SmartWallet"))
            .onSuccess { @Suppress("UNCHECKED_CAST") onSuccess(it as List<SmartWalletInfo>) }
            .onError { onFail(it) }
            .build()
            .execute()
    }

    fun queryWalletSymbolInfo(
        chain: String,
        tokenAddress: String?,
        onSuccess: (List<WalletSymbolBean>) -> Unit,
        onFail: (SelnenorException) -> Unit,
    ) {
        /**
         * @param chain chainName
         * @param tokenAddress contractAddress
         * */
        val parameters: Map<String, Any?> = mapOf(
            "chain" to chain,
            "tokenAddress" to tokenAddress,
        )
        // Public endpoint queried by chain and an optional token address. Its list response is
        // parsed through a TypeToken in the same way as querySmartWallet.
        ApiRequest2.get("pulse-wallet/public/data/asset/query/other/chain/relevant/symbol")
            .responseType(object : TypeToken<List<WalletSymbolBean>>() {}.type)
            .params(parameters)
            .onSuccess { @Suppress("UNCHECKED_CAST") onSuccess(it as List<WalletSymbolBean>) }
            .onError { onFail(it) }
            .build()
            .execute()
    }

    fun updateWalletName(
        walletName: String,
        onSuccess: () -> Unit,
        onFail: (SelnenorException) -> Unit,
    ) {
        // Returns nothing to onSuccess; the server response is read as a String and then ignored.
        ApiRequest2.post("pulse-user/users/web3/wallet/update")
            .body(mapOf("walletName" to walletName))
            .responseType(String::class.java)
            .onSuccess { _ ->
                PulseWalletManager.setWalletName(walletName)
                onSuccess()
            }
            .onError { e ->
                onFail(e)
            }
            .build()
            .execute()

    }


    /**
     * 转账记录查询接口
     *
     */
    fun queryTransferRecords(
        assetQueryParams: PageRequest,
        onSuccess: (TransactionHistoryBean) -> Unit,
        onFail: (SelnenorException) -> Unit,
    ) {
        // PageRequest fields are reused under different server keys: userId is sent as bizType,
        // keyword as Status, tag as symbol, category as tokenAddress, code as txHashId, language
        // as chain, title as vsCurrency and summary as userOpHash.
        val params = hashMapOf<String, Any>()
        if (assetQueryParams.userId != null)
            params["bizType"] = assetQueryParams.userId!!
        if (assetQueryParams.keyword != null)
            params["Status"] = assetQueryParams.keyword!!
        if (assetQueryParams.tag != null)
            params["symbol"] = assetQueryParams.tag!!
        if (assetQueryParams.category != null)
            params["tokenAddress"] = assetQueryParams.category!!
        if (assetQueryParams.code != null)
            params["txHashId"] = assetQueryParams.code!!
        if (assetQueryParams.language != null)
            params["chain"] = assetQueryParams.language!!
        // Times are sent only when positive, so 0 or a negative value means no bound. For example,
        // fromTime 1500 is sent as the string "1500".
        if (assetQueryParams.fromTime > 0)
            params["bizStartTime"] = assetQueryParams.fromTime.toString()
        if (assetQueryParams.toTime > 0)
            params["bizEndTime"] = assetQueryParams.toTime.toString()
        // title and summary are also skipped when empty, whereas the text fields above are sent
        // whenever they are non-null.
        if (!assetQueryParams.title.isNullOrEmpty())
            params["vsCurrency"] = assetQueryParams.title!!
        if (!assetQueryParams.summary.isNullOrEmpty())
            params["userOpHash"] = assetQueryParams.summary!!
        // Paging values are always sent, converted to strings.
        params["pageSize"] = assetQueryParams.pageSize.toString()
        params["pageNum"] = assetQueryParams.pageNum.toString()

        ApiRequest2.get("pulse-wallet/asset/v2/query/transfer/records")
            .params(params)
            .responseType(TransactionHistoryBean::class.java)
            .onSuccess { onSuccess.invoke(it) }
            .onError { onFail.invoke(it) }
            .build()
            .execute()
    }

    /**
     * 智能钱包 mint 结果查询接口
     */
    fun checkSoulPassSuccess(
        onSuccess: (ResultBean) -> Unit,
        onFail: (SelnenorException) -> Unit,
    ) {
        // The bridge is told that the check has started before the request executes.
        WalletBridge.startMintCheck();

        ApiRequest2.get("pulse-user/soul-pass/check/success")
            .params(mapOf("walletSource" to "Pulse"))
            .responseType(ResultBean::class.java)
            .onSuccess { result ->
                WalletBridge.reportMintCheckResult(result.success);
                // onSuccess receives the whole ResultBean, while the bridge received only its
                // success flag.
                onSuccess.invoke(result!!)
            }
            .onError { e ->
                WalletBridge.reportMintCheckError(e!!);
                // After the e!! on the previous line, Kotlin smart-casts e to non-null, so it can
                // be passed to onFail directly.
                onFail.invoke(e)
            }
            .build()
            .execute()
    }


    /**
     * soul-pass mint
     */
    fun mintSoulPass(
        params: Map<String, Any>,
        onSuccess: () -> Unit,
        onFail: (SelnenorException) -> Unit,
    ) {
        // params is posted unchanged. Unlike the other bridge-reporting calls, nothing is sent to
        // the bridge beforehand; it only hears of success or error afterwards.
        ApiRequest2.post("pulse-user/soul-pass/mint")
            .body(params)
            .responseType(String::class.java)
            .onSuccess { _ ->
                WalletBridge.reportMintPostSuccess();
                onSuccess.invoke()
            }
            .onError { e ->
                WalletBridge.reportMintPostError(e!!);
                onFail.invoke(e)
            }
            .build()
            .execute()
    }

    fun queryCredential(
        onSuccess: (CredentialBean?) -> Unit,
        onFail: (SelnenorException) -> Unit,
    ) {
        // onSuccess accepts a nullable CredentialBean, and the parsed value is passed on without
        // unwrapping.
        ApiRequest2.get("pulse-user/users/passkey/queryCredential")
            .responseType(CredentialBean::class.java)
            .onSuccess { onSuccess.invoke(it) }
            .onError { onFail.invoke(it) }
            .build()
            .execute()
    }

    /**
     * 余额查询接口(/balance)
     * 根据条件查询
     */
    fun queryWalletBalance(
        params: BalanceQuery,
        onSuccess: (WalletBalanceBean) -> Unit,
        onFail: (SelnenorException) -> Unit,
    ) {
        val queryParams = hashMapOf<String, Any>()

        // walletType and vsCurrencies are always sent, while the other filters are sent only when
        // non-null.
        queryParams["walletType"] = params.walletType
        if (params.address != null)
            queryParams["address"] = params.address!!
        if (params.chain != null)
            queryParams["chain"] = params.chain!!
        if (params.nextToken != null)
            queryParams["nextToken"] = params.nextToken!!
        // 列表以逗号拼接
        if (params.symbols != null)
            // For example, symbols [ETH, USDT] becomes the single value ETH,USDT.
            queryParams["symbol"] = params.symbols!!.joinToString(",")
        queryParams["vsCurrencies"] = params.vsCurrencies.joinToString(",")

        ApiRequest2.get("pulse-wallet/asset/query/balance")
            .params(queryParams)
            .responseType(WalletBalanceBean::class.java)
            .onSuccess { onSuccess.invoke(it) }
            .onError { onFail.invoke(it) }
            .build()
            .execute()
    }

    /**
     * 根据用户 transfer 操作查询交易信息
     */
    fun queryTransferByHash(
        userOpHash: String,
        callback: (TransferResultBean?) -> Unit,
        onError: ((SelnenorException) -> Unit)?,
    ) {
        // Filters by summary, which queryTransferRecords sends as userOpHash, then takes the first
        // row whose userOpHash matches exactly. callback receives null when rows is null or no row
        // matches. When onError is null, failures are dropped and callback is not called.
        PulseWalletModel.queryTransferRecords(
            PageRequest(summary = userOpHash),
            onSuccess = { resp ->
                callback.invoke(
                    resp.rows?.find {
                        it.userOpHash == userOpHash
                    }
                )
            },
            onFail = onError ?: { _ ->
                // 默认忽略错误
            }
        )
    }
}
