/*
 * Keeps the wallet configuration fetched from the server and the signed-in user's smart wallet
 * list in one process-wide object, and wraps the wallet HTTP endpoints around that state.
 * queryAssetConfig and queryAssetSettings feed applyAssetConfig, which fills the chain maps,
 * supported-chain lists and currencies that most lookups read. Every signing or on-chain operation
 * goes through requestWithChain: supported SMART chains become SmartChainConfig entries, the
 * user's credentials are checked, and a WalletOpParams is built and handed to SmartWalletManager
 * or WalletManager2. Chain lookups return nothing until a config has been applied, and wallet
 * addresses stay null until ensureSmartWallets has filled smartWallets. None of this state is
 * synchronized.
 */
package com.selnenor.pulse.ui.social.wallet.manager

import androidx.appcompat.app.AppCompatActivity
import org.greenrobot.eventbus.EventBus
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential
import com.google.gson.reflect.TypeToken
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.common.util.ApiRequest
import com.selnenor.pulse.common.util.DeviceIdUtils
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.manager.wallet.SmartWalletManager
import com.selnenor.pulse.ui.social.setting.manager.PulseSettingManager
import com.selnenor.pulse.ui.social.wallet.bean.AuthCredentialBean
import com.selnenor.pulse.ui.social.wallet.bean.ChainConfig
import com.selnenor.pulse.ui.social.wallet.bean.ChallengeBean
import com.selnenor.pulse.ui.social.wallet.bean.CredentialBean
import com.selnenor.pulse.ui.social.wallet.bean.FeeBean
import com.selnenor.pulse.ui.social.wallet.bean.MintNftConfig
import com.selnenor.pulse.ui.social.wallet.bean.PriceBean
import com.selnenor.pulse.ui.social.wallet.bean.RecentAddress
import com.selnenor.pulse.ui.social.wallet.bean.SmartWalletInfo
import com.selnenor.pulse.ui.social.wallet.bean.SupportedVsCurrency
import com.selnenor.pulse.ui.social.wallet.bean.SwapQuoteBean
import com.selnenor.pulse.ui.social.wallet.bean.SwapStepTransactionBean
import com.selnenor.pulse.ui.social.wallet.bean.SwapTokenList
import com.selnenor.pulse.ui.social.wallet.bean.TransferResultBean
import com.selnenor.pulse.ui.social.wallet.bean.WalletAssetConfigBean
import com.selnenor.pulse.ui.social.wallet.bean.WalletBalanceBean
import com.selnenor.pulse.ui.social.wallet.model.PulseWalletModel
import com.selnenor.pulse.ui.wallet.valreria.bean.PulsePointPayInfo
import com.calnotro.common.util.ktx.isDebugBuild
import com.calnotro.lib.model.user.PulseUserInfo
import app.net.callback.SelnenorCallback
import analytics.Tracker
import kh.CollectionUtils
import app.passkey.PasskeyManager
import app.user.UserManager
import nq.WalletNameChangedEvent
import app.firebase.PasskeyConfig
import com.selnenor.pulse.manager.wallet.WalletManager2
import app.wallet.popup.WalletCodec
import app.wallet.popup.WalletLog
import wallet2.BalanceQuery
import uniffi.SmartWallet.enableDebugLog
import app.wallet.submit.RedPacketClient
import app.wallet.submit.SmartWalletBridge
import app.wallet.submit.SmartWalletMinter
import app.wallet.submit.TokenTransferSender
import app.wallet.submit.UserOpSubmitter
import kit.params.SmartChainConfig
import kit.params.WalletOpParams
import java.util.ArrayList

object PulseWalletManager {
    /**
     * Starts as an empty instance and is replaced by applyAssetConfig from the config's
     * need-amount and supported-chain fields. The getter is renamed on the JVM so that it does not
     * clash with the explicit getPointPayInfo() function.
     */
    var pointPayInfo: PulsePointPayInfo = PulsePointPayInfo()
        @JvmName("pointPayInfoValue") get
        private set

    // 链映射
    var chainConfigs: Map<String, ChainConfig> = mapOf()
        /**
         * Keyed by the chain key (the enum-style name that getChainIconUrl, getTxUrl and
         * ChainInfoCallback use), and replaced as a whole by applyAssetConfig. The renamed getter
         * avoids a JVM signature clash with getChainConfigs().
         */
        @JvmName("chainConfigsValue") get
        private set
    /**
     * Secondary index of the same configs, keyed by each config's chainName. It is valid only
     * after rebuildChainNameMap has run, and if two configs share a chainName, associateBy keeps
     * the last one.
     */
    private var chainConfigsByName: Map<String, ChainConfig> = mapOf()

    // 支持链
    private var walletSupportChains: Map<String, List<String>> = mapOf()

    // 货币
    private var supportedVsCurrencies: List<SupportedVsCurrency> = emptyList()

    // 智能钱包
    @get:JvmName("smartWalletsValue")
    val smartWallets: ArrayList<SmartWalletInfo> = arrayListOf()

    /**
     * Stays null until a config that carries it has been applied.
     */
    private var mintNftConfig: MintNftConfig? = null
    private var nftQuerySupportChains: List<String> = emptyList()
    /**
     * Checked by isPasskeyRecoverySupported against chain names; while it is empty, every chain
     * reports false.
     */
    private var passkeyRecoverySupportChains: List<String> = emptyList()
    /**
     * onAuthCredentialsLoaded takes the networkEndpoint of the first entry for every
     * WalletOpParams it builds.
     */
    private var virtualChains: List<ChainConfig> = emptyList()

    // 钱包名
    private var walletName: String = ""

    // 服务只读
    private val swapService = SmartWalletBridge()
    /**
     * Exposed under a different name, through quoteService and getQuoteService().
     */
    private val priceService = TokenTransferSender()
    /**
     * The renamed getter keeps the property accessor from clashing with the explicit
     * getTransferService() function; tokenService below is renamed for the same reason.
     */
    @get:JvmName("transferServiceValue")
    val transferService = UserOpSubmitter()
    private val passkeyService = SmartWalletMinter()
    @get:JvmName("tokenServiceValue")
    val tokenService = RedPacketClient()

    // The property call forms (PulseWalletManager.assetService) of getAssetService() and getQuoteService().
    val assetService: SmartWalletBridge @JvmName("assetServiceValue") get() = swapService
    val quoteService: TokenTransferSender @JvmName("quoteServiceValue") get() = priceService

    /**
     * Turns a chain key into its chainName through chainConfigs, then searches smartWallets by
     * that name. An unknown key falls back to "", so the result is null unless some wallet has an
     * empty chainName.
     */
    fun getWalletAddressByChainKey(chainNameEnum: String): String? {
        val config = chainConfigs[chainNameEnum]
        val voName = config?.chainName ?: ""
        return getWalletAddressByChain(voName)
    }


    fun getWalletSupportChains(): Map<String, List<String>> {
        return walletSupportChains
    }

    fun getSmartWallets(): List<SmartWalletInfo> {
        return smartWallets
    }

    fun hasSmartWallets(): Boolean {
        return smartWallets.isNotEmpty()
    }

    fun getVirtualChains(): List<ChainConfig> {
        return virtualChains
    }

    /**
     * Calls the public config endpoint; blank arguments are sent as empty strings. The result is
     * applied with updateCurrency = false, so the user's fiat currency setting is left alone.
     * getWalletsByType calls this when the supported-chain map is still empty.
     */
    fun queryAssetConfig(chain: String = "", symbolList: String = "", callback: SelnenorCallback<WalletAssetConfigBean>) {
        val hashMap = HashMap<String, String>(2)
        hashMap.put("chain", chain)
        hashMap.put("symbolList", symbolList)
        run {
            ApiRequest.get("pulse-wallet/public/data/asset/config")
                .params(hashMap)
                .callback(callback)
                .doOnSuccess<WalletAssetConfigBean>({ bean: WalletAssetConfigBean ->

                    applyAssetConfig(bean, false)
                })
                .responseType(WalletAssetConfigBean::class.java).build().execute()
        }
    }

    /**
     * Takes the same parameters as queryAssetConfig but calls a different endpoint. It applies the
     * result with the default updateCurrency = true, so a non-empty defaultVsCurrency overwrites
     * the fiat setting, and the callback may be null.
     */
    fun queryAssetSettings(chain: String = "", symbolList: String = "", callback: SelnenorCallback<WalletAssetConfigBean>?) {
        val hashMap = HashMap<String, String>(2)
        hashMap.put("chain", chain)
        hashMap.put("symbolList", symbolList)
        run {
            ApiRequest.get("pulse-wallet/asset/asset/config")
                .params(hashMap)
                .callback(callback)
                .doOnSuccess<WalletAssetConfigBean>({ bean: WalletAssetConfigBean ->

                    applyAssetConfig(bean)
                })
                .responseType(WalletAssetConfigBean::class.java).build().execute()
        }
    }

    /**
     * Must run after every replacement of chainConfigs, or getChainConfigByKey and
     * getChainDisplayName keep answering from the old configs; applyAssetConfig calls it for this
     * reason.
     */
    fun rebuildChainNameMap() {
        chainConfigsByName = chainConfigs.values.associateBy { it.chainName }
    }

    fun getChainConfigs(): Map<String, ChainConfig> {
        return chainConfigs
    }

    // The other call forms (getChainConfigMap(), chainConfigMap) of getChainConfigs().
    fun getChainConfigMap(): Map<String, ChainConfig> = chainConfigs
    val chainConfigMap: Map<String, ChainConfig> @JvmName("chainConfigMapValue") get() = chainConfigs

    /**
     * Despite its name, this looks the argument up as a chainName through the index, so it returns
     * null until rebuildChainNameMap has run.
     */
    fun getChainConfigByKey(chainName: String): ChainConfig? {
        return chainConfigsByName[chainName]
    }

    /**
     * Scans chainConfigs directly, so it works without the index. If several configs share a
     * chainName it returns the first in map order, while getChainConfigByKey returns the last.
     */
    fun getChainConfigByName(chainName: String): ChainConfig? {
        return chainConfigs.values.find { it.chainName == chainName }
    }

    /**
     * Reverse lookup: it returns the map key of the first config whose chainName matches, or null.
     */
    fun getChainKeyByName(chainName: String): String? {
        return chainConfigs.entries.find { it.value.chainName == chainName }?.key
    }

    fun getChainIconUrl(chainEnumName: String): String? {
        return chainConfigs[chainEnumName]?.iconUrl
    }

    /**
     * Falls back to the argument itself, so an unknown or not-yet-loaded chain shows its raw name.
     */
    fun getChainDisplayName(chainName: String): String {
        return chainConfigsByName[chainName]?.displayName ?: chainName
    }

    /**
     * For example, a chainUrl of "E" and hash "H" give "E/tx/H". The result is null when the key
     * is unknown or the config has no chainUrl.
     */
    fun getTxUrl(chainEnum: String, txHashId: String): String? {
        return chainConfigs[chainEnum]?.chainUrl?.let { "$it/tx/$txHashId" }
    }

    fun getSupportedVsCurrencies(): List<SupportedVsCurrency> {
        return supportedVsCurrencies
    }

    fun getMintNftConfig(): MintNftConfig? {
        return mintNftConfig
    }

    fun getPointPayInfo(): PulsePointPayInfo {
        return pointPayInfo
    }

    fun isPasskeyRecoverySupported(chainName: String): Boolean {
        return passkeyRecoverySupportChains.contains(chainName)
    }

    /**
     * Posts a WalletNameChangedEvent on the default EventBus on every call, even when the name is
     * unchanged.
     */
    fun setWalletName(walletName: String) {
        this.walletName = walletName
        EventBus.getDefault().post(WalletNameChangedEvent())
    }

    /**
     * Only the wallet list and name are reset; the config maps stay. Because smartWallets is now
     * empty, the next ensureSmartWallets queries the server again, and no name-changed event is
     * posted here.
     */
    fun clearWalletState() {
        WalletManager2.clearWallets()
        smartWallets.clear()
        walletName = ""
    }

    /**
     * Debug builds turn on the SmartWallet library's debug logging. ensureSmartWallets then runs
     * with its default empty callbacks, so its outcome is not reported to any caller.
     */
    fun initWallet() {
        if (isDebugBuild()) {
            enableDebugLog()
        }

        ensureSmartWallets()
    }

    /**
     * The query map comes from params.toQueryMap(). A successful response may still deliver null,
     * which getBalance replaces with an empty bean.
     */
    fun queryBalance(params: BalanceQuery, onSuccess: (WalletBalanceBean?) -> Unit, onFail: (SelnenorException) -> Unit) {
        run {
            ApiRequest.get("pulse-wallet/asset/query/balance")
                .params(params.toQueryMap())
                .doOnSuccess<WalletBalanceBean?>({ result: WalletBalanceBean? ->
                    onSuccess.invoke(result)
                })
                .onError({ e: SelnenorException ->
                    onFail.invoke(e)
                })
                .responseType(WalletBalanceBean::class.java).build().execute()
        }
    }

    /** [queryBalance] with an empty balance in place of a null answer. */
    fun getBalance(params: BalanceQuery, onSuccess: (WalletBalanceBean) -> Unit, onFailure: (SelnenorException) -> Unit) {
        queryBalance(params, { onSuccess(it ?: WalletBalanceBean()) }, onFailure)
    }

    fun getStepTransaction(params: Map<*, *>, callback: SelnenorCallback<SwapStepTransactionBean>) {
        ApiRequest.get("pulse-wallet/price/query/step/transaction")
            .params(params)
            .callback(callback).responseType(SwapStepTransactionBean::class.java).build().execute()
    }

    /**
     * Logs the request map under "swap_create_req" before sending it as the request body. The cast
     * to Map<String, Any> is not checked at runtime for its type arguments.
     */
    fun createSwap(params: Map<*, *>, callback: SelnenorCallback<TransferResultBean>) {
        @Suppress("UNCHECKED_CAST")
        Tracker.trackEventMap("swap_create_req", params as Map<String, Any>)
        ApiRequest.post("pulse-wallet/asset/create/swap")
            .body(params)
            .callback(callback).responseType(TransferResultBean::class.java).build().execute()
    }

    /**
     * Unlike createSwap, this sends the map as request parameters rather than as a body.
     */
    fun createTransfer(params: Map<*, *>, callback: SelnenorCallback<TransferResultBean>) {
        ApiRequest.post("pulse-wallet/asset/create/transfer")
            .params(params)
            .callback(callback).responseType(TransferResultBean::class.java).build().execute()
    }

    /**
     * Builds WalletOpParams for the chain with empty token, amount and extra, then passes it to
     * SmartWalletManager.queryChainInfo. The same onFail receives failures from both stages.
     */
    fun requestWithChainAndCallback(
        chainName: String,
        onSuccess: (Map<String, List<String?>>?) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        requestWithChain(chainName, "", "", "", { params: WalletOpParams ->
            SmartWalletManager.queryChainInfo(params, chainName, onSuccess, onFail)
        }, onFail)
    }

    /**
     * An empty chain fails at once with code -1000000, and no request is sent.
     */
    fun getGasSuggestion(chain: String, callback: SelnenorCallback<FeeBean>) {
        if (chain.isEmpty()) {
            callback.onFailure(SelnenorException.create(-1000000, "chain is empty"))
            return
        }
        val hashMap = HashMap<String, String>(1)
        hashMap.put("chain", chain)
        ApiRequest.post("pulse-wallet/price/query/gas/suggestion")
            .params(hashMap)
            .callback(callback)
            .responseType(FeeBean::class.java).build().execute()
    }

    /**
     * When walletSupportChains already holds any entry, the answer is given synchronously from it,
     * and an unknown type yields an empty list. Otherwise the config is fetched and
     * WalletsLoadedCallback answers. A config whose map comes back empty therefore causes a fetch
     * on every call.
     */
    fun getWalletsByType(walletType: String = "SMART", callback: SelnenorCallback<List<String>>) {
        val r = ArrayList<String>()
        if (walletSupportChains.isNotEmpty()) {
            val mutableList = walletSupportChains.get(walletType)
            if (mutableList != null) {
                r.addAll(mutableList)
            }
            callback.onSuccess(r)
            return
        }
        queryAssetConfig("", "", WalletsLoadedCallback(walletType, callback, r))
    }

    /**
     * A null credential response is replaced by an empty CredentialBean before onCredentialsLoaded
     * picks the current, origin and creating entries.
     */
    fun loadCredentials(
        block: (AuthCredentialBean?, AuthCredentialBean?, AuthCredentialBean?) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        PulseWalletModel.queryCredential({ credential: CredentialBean? ->
            onCredentialsLoaded(block, credential ?: CredentialBean())
        }, onFail)
    }

    /**
     * Queries the server only while the list is empty; a non-empty list calls onSuccess
     * synchronously. An account with no wallets is therefore queried again on each call.
     */
    fun ensureSmartWallets(onSuccess: () -> Unit = {}, onFail: (SelnenorException) -> Unit = {}) {
        if (smartWallets.isEmpty()) {
            PulseWalletModel.querySmartWallet({ wallets: List<SmartWalletInfo> ->
                onSmartWalletsLoaded(onSuccess, wallets)
            }, onFail)
        } else {
            onSuccess.invoke()
        }
    }

    /**
     * Resolves the SMART entry of the supported-chain map into SmartChainConfig objects through
     * ChainInfoCallback, so it may trigger a config fetch first.
     */
    fun loadSmartWallets(onSuccess: (List<SmartChainConfig>) -> Unit, onFail: (SelnenorException) -> Unit) {
        getWalletsByType("SMART", ChainInfoCallback(onSuccess, onFail))
    }

    /**
     * Exact, case-sensitive string comparison against the stored wallet addresses.
     */
    fun containsAddress(address: String): Boolean {
        return smartWallets.find { it.address == address } != null
    }

    /**
     * Returns the address of the first wallet whose chainName matches, or null, including when the
     * list has not been loaded.
     */
    fun getWalletAddressByChain(chainName: String): String? {
        return smartWallets.find { it.chainName == chainName }?.address
    }

    /**
     * Chain of calls: a challenge of type WEB3_SMART_WALLET_REGENERATE, then
     * createRegenerateRequest, then requestWithChain, then SmartWalletManager.regenerateWallet. On
     * success the caller receives the challenge, its code and the encoded signature. A failure at
     * any stage passes through failCallback, which logs it and then forwards it.
     */
    fun regenerateSmartWallet(
        activity: AppCompatActivity,
        bindAccount: (String, (String) -> Unit, (SelnenorException) -> Unit) -> Unit,
        onSuccess: (String, String, String) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        val failCallback: (SelnenorException) -> Unit = {
            WalletLog.logRegenerate(error = it)
            onFail(it)
        }

        PulseWalletModel.requestChallenge("WEB3_SMART_WALLET_REGENERATE", { bean: ChallengeBean ->
            createRegenerateRequest(
                failCallback,
                activity, bindAccount, onSuccess, bean
            )
        }, failCallback)
    }

    /**
     * Builds params with an empty chain name. The raw signature bytes are encoded by WalletCodec
     * before reaching onSuccess, and the success log is written before the caller is told.
     */
    private fun createRegenerateRequest(
        onFail: (SelnenorException) -> Unit,
        activity: AppCompatActivity,
        bindAccount: (String, (String) -> Unit, (SelnenorException) -> Unit) -> Unit,
        onSuccess: (String, String, String) -> Unit,
        bean: ChallengeBean
    ) {
        requestWithChain("", "", "", "", { params: WalletOpParams ->
            WalletLog.logRegenerateStart(bean.challenge, bean.code, params)
            SmartWalletManager.regenerateWallet(
                activity,
                params,
                bindAccount,
                onSuccess = { signature: ByteArray ->
                    WalletLog.logRegenerate(params)
                    onSuccess(bean.challenge, bean.code, WalletCodec.encode(signature))
                },
                onFail = onFail
            )
        }, onFail)
    }

    /**
     * Replaces every field from the bean. Null maps and lists become empty ones, while
     * virtualChains is taken as it is.
     */
    fun applyAssetConfig(
        config: WalletAssetConfigBean,
        updateCurrency: Boolean = true
    ) {
        chainConfigs = config.chainConfig ?: emptyMap()

        // Built anew on each apply, so values from an earlier config do not carry over.
        pointPayInfo = PulsePointPayInfo(config.pulseValreriaNeedAmount, config.supportValreRiaPulseChain)

        // Has to follow the chainConfigs assignment above so that the name index matches the new
        // configs.
        rebuildChainNameMap()
        mintNftConfig = config.mintNftConfig
        nftQuerySupportChains = config.nftQuerySupportChains ?: emptyList()
        passkeyRecoverySupportChains = config.passkeyRecoverySupportChains ?: emptyList()
        virtualChains = config.virtualChains
        walletSupportChains = config.walletSupportChains ?: emptyMap()
        supportedVsCurrencies = config.supportedVsCurrencies ?: emptyList()
        // The currency is changed only when the server sends a non-empty default and the caller
        // allowed it; queryAssetConfig passes false.
        if (!config.defaultVsCurrency.isNullOrEmpty() && updateCurrency) {
            PulseSettingManager.setFiatCurrency(config.defaultVsCurrency)
        }
    }

    /**
     * Shared entry point for chain operations. The chain list is loaded first, then the
     * credentials, and only when both pass is onSuccess called with WalletOpParams. Null token,
     * amount or extra become "" in onAuthCredentialsLoaded.
     */
    fun requestWithChain(
        chainName: String,
        token: String? = "",
        amount: String? = "",
        extra: String? = "",
        onSuccess: (WalletOpParams) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        loadSmartWallets({ chains: List<SmartChainConfig> ->
            onAuthCredentialsLoaded(
                onFail,
                onSuccess,
                token, amount, extra, chainName,
                chains
            )
        }, onFail)
    }

    fun getAssetService(): SmartWalletBridge {
        return swapService
    }

    fun getPasskeyService(): SmartWalletMinter {
        return passkeyService
    }

    fun getQuoteService(): TokenTransferSender {
        return priceService
    }

    fun getTransferService(): UserOpSubmitter {
        return transferService
    }

    fun getTokenService(): RedPacketClient {
        return tokenService
    }

    fun getRecentTransferAddresses(params: Map<*, *>, callback: SelnenorCallback<List<RecentAddress>>) {
        run {
            // The anonymous TypeToken subclass keeps the generic List element type at runtime, so
            // the response can be deserialized into RecentAddress items; the quote requests below
            // use the same technique.
            ApiRequest.get("pulse-wallet/asset/query/transfer/addresses")
                .params(params)
                .callback(callback)
                .responseType(object : TypeToken<List<RecentAddress>>() {}.type).build().execute()
        }
    }

    fun getQuotePrice(params: Map<*, *>, callback: SelnenorCallback<List<PriceBean>>) {
        run {
            ApiRequest.get("pulse-wallet/price/query/one/symbol/quote")
                .params(params)
                .callback(callback)
                .responseType(object : TypeToken<List<PriceBean>>() {}.type).build().execute()
        }
    }

    fun getMultiQuotePrice(params: Map<*, *>, callback: SelnenorCallback<List<PriceBean>>) {
        run {
            ApiRequest.get("pulse-wallet/price/query/quote")
                .params(params)
                .callback(callback)
                .responseType(object : TypeToken<List<PriceBean>>() {}.type).build().execute()
        }
    }

    //币币兑换
    fun getSwapQuote(params: Map<*, *>, callback: SelnenorCallback<List<SwapQuoteBean>>) {
        // Unlike the other quote queries, this one is a POST with the map as its body.
        ApiRequest.post("pulse-wallet/price/query/swap/quote")
            .body(params)
            .callback(callback)
            .responseType(object : TypeToken<List<SwapQuoteBean>>() {}.type).build().execute()
    }

    fun getSwapTokens(params: Map<*, *>, callback: SelnenorCallback<SwapTokenList>) {
        run {
            ApiRequest.get("pulse-wallet/asset/query/swap/tokens")
                .params(params)
                .callback(callback)
                .responseType(SwapTokenList::class.java).build().execute()
        }
    }

    /**
     * Builds WalletOpParams for the chain, logs the contract-call inputs, then asks
     * SmartWalletManager.sendContractCall to sign and send. Here the caller is notified before the
     * log entry is written on both success and failure, the reverse of the NFT methods.
     */
    fun signTransaction(
        activity: AppCompatActivity,
        chainName: String,
        fromTokenAddress: String,
        fromAmount: String,
        approvalAddress: String,
        callData: String,
        value: String,
        contractAddress: String,
        extraData: String? = null,
        onSuccess: (String, ByteArray) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        val failCallback: (SelnenorException) -> Unit = {
            onFail(it)
            WalletLog.logContractCallFailure(it)
        }
        requestWithChain(chainName, "", "", "", { params: WalletOpParams ->
            WalletLog.logContractCallStart(
                params, fromTokenAddress, fromAmount, approvalAddress, callData, value, contractAddress, extraData
            )
            SmartWalletManager.sendContractCall(
                activity, params, fromTokenAddress, fromAmount, approvalAddress, callData, value, contractAddress,
                extraData,
                { result: String, opHash: ByteArray ->
                    onSuccess(result, opHash)
                    WalletLog.logContractCallSuccess(result, opHash)
                },
                failCallback
            )
        }, failCallback)
    }

    /**
     * failCallback logs before forwarding, and success is logged before the caller sees it. A null
     * toAddress is passed through to SmartWalletManager.transferNft unchanged.
     */
    fun signNftTransfer(
        activity: AppCompatActivity,
        chainName: String,
        tokenId: String,
        contractAddress: String,
        toAddress: String?,
        onSuccess: (String, ByteArray) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        val failCallback: (SelnenorException) -> Unit = {
            WalletLog.logNftTransferFailure(it)
            onFail(it)
        }
        requestWithChain(chainName, "", "", "", { params: WalletOpParams ->
            WalletLog.logNftTransferStart(params)
            SmartWalletManager.transferNft(
                activity, tokenId, contractAddress, toAddress, params,
                { result: String, opHash: ByteArray ->
                    WalletLog.logNftTransferSuccess(result, opHash)
                    onSuccess(result, opHash)
                },
                failCallback
            )
        }, failCallback)
    }

    /**
     * Reports whether the smart wallet is deployed on the chain; the answer arrives on the main
     * thread.
     */
    fun ensureChainReady(chainName: String, onSuccess: (Boolean) -> Unit, onFail: (SelnenorException) -> Unit) {
        // Fails through onFail without reaching WalletManager2 when there is no supported chain or
        // no usable credential.
        requestWithChain(chainName, "", "", "", { params: WalletOpParams ->
            WalletManager2.loadChainAddress(params, chainName, onSuccess, onFail)
        }, onFail)
    }

    /**
     * Wraps SmartWalletManager.queryNftInfo. The price is logged and then forwarded, and failures
     * from either stage are logged once through failCallback.
     */
    fun fetchNftInfo(
        chainName: String,
        contractAddress: String,
        tokenId: String,
        onSuccess: (Double) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        val failCallback: (SelnenorException) -> Unit = {
            WalletLog.logNftInfoFailure(it)
            onFail(it)
        }
        requestWithChain(chainName, "", "", "", { params: WalletOpParams ->
            WalletLog.logNftInfoStart(params)
            SmartWalletManager.queryNftInfo(tokenId, contractAddress, params, { price: Double ->
                WalletLog.logNftInfoSuccess(price)
                onSuccess(price)
            }, failCallback)
        }, failCallback)
    }

    /**
     * The registration name from buildUserRegistrationName is passed twice to createPasskey,
     * together with the relying-party id from PasskeyConfig. The created credential reaches
     * onSuccess unchanged.
     */
    fun registerPasskey(
        activity: AppCompatActivity,
        challenge: String,
        onSuccess: (PublicKeyCredential) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        val userInfo = UserManager.currentUserInfo
        val name = buildUserRegistrationName(userInfo)
        PasskeyManager.createPasskey(activity, name, name, challenge, PasskeyConfig.getRpId(), { result: PublicKeyCredential ->
            onPasskeyCreated(
                onSuccess,
                result
            )
        }, onFail)
    }

    /**
     * Needs WalletOpParams, so it fails when no chain or valid credential exists. Failures from
     * both stages go through onPasskeyError, which forwards them and then logs.
     */
    fun registerPasskeyCredential(
        credential: PublicKeyCredential,
        bindAccount: (String, (String) -> Unit, (SelnenorException) -> Unit) -> Unit,
        onSuccess: (String) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        val failCallback: (SelnenorException) -> Unit = {
            onPasskeyError(onFail, it)
        }
        requestWithChain("", "", "", "", { params: WalletOpParams ->
            onCredentialCreated(
                credential, bindAccount, failCallback, onSuccess, params
            )
        }, failCallback)
    }

    /**
     * Example: userId 42 with an empty device id, at a clock reading of 1234 ms, gives "42-1234";
     * with device id "D" it gives "42-D".
     */
    fun buildUserRegistrationName(info: PulseUserInfo): String {
        // 设备标识
        val deviceId = DeviceIdUtils.getDeviceId()
        // 设备标识为空时改用当前时间（毫秒级）
        val deviceName =
            deviceId.ifEmpty { System.currentTimeMillis().toString() }
        // 格式：userId-设备ID（或时间戳）
        return "${info.userId}-${deviceName}"
    }

    /**
     * Returns the first entry belonging to the current user that has a non-empty pubKey, or null
     * when the list is empty or has no such entry.
     */
    fun findValidCredential(list: List<AuthCredentialBean>): AuthCredentialBean? {
        return list.find { it.userId == UserManager.getUserId() && it.pubKey.isNotEmpty() }
    }

    private fun onPasskeyCreated(onSuccess: (PublicKeyCredential) -> Unit, credential: PublicKeyCredential) {
        onSuccess(credential)
    }

    private fun onPasskeyError(onFail: (SelnenorException) -> Unit, error: SelnenorException) {
        onFail(error)
        WalletLog.logPasskeyBind(error = error)
    }

    private fun onCredentialCreated(
        credential: PublicKeyCredential,
        bindAccount: (String, (String) -> Unit, (SelnenorException) -> Unit) -> Unit,
        onFail: (SelnenorException) -> Unit,
        onSuccess: (String) -> Unit,
        params: WalletOpParams
    ) {
        // The JSON form of the credential is used only for the start log; bindPasskey receives the
        // credential object itself together with the platform tag "ANDROID".
        val json = credential.toJson()
        WalletLog.logPasskeyBindStart(json, params)
        SmartWalletManager.bindPasskey(params, credential, "ANDROID", bindAccount, { signature: String ->
            WalletLog.logPasskeyBind(params, signature)
            onSuccess(signature)
        }, onFail)
    }

    /**
     * Decision order: no chains fails with code -3; any pending credential for the user fails with
     * -10000 and the processing message. Valid current and origin credentials give WalletOpParams,
     * and anything else fails with -1000000 and the no-pub-key message. So a user with a valid
     * current credential but no origin one gets -1000000.
     */
    private fun onAuthCredentialsLoaded(
        onFail: (SelnenorException) -> Unit,
        onSuccess: (WalletOpParams) -> Unit,
        token: String?,
        amount: String?,
        extra: String?,
        chainName: String,
        chains: List<SmartChainConfig>
    ) {
        if (chains.isEmpty()) {
            onFail(SelnenorException.create(-3))
            return
        }

        loadCredentials({ current: AuthCredentialBean?, origin: AuthCredentialBean?, creating: AuthCredentialBean? ->
            // 仍有创建中的凭证，说明链上处理尚未完成
            if (creating != null) {
                onFail(
                    SelnenorException.create(-10000, StringUtil.getFormattedString(R.string.pulse_passkey_processing_on_chain))
                )
            } else if (current != null && current.pubKey.isNotEmpty() && origin != null && origin.pubKey.isNotEmpty()) {
                // With no virtual chains the endpoint is "", and the operation still proceeds.
                val networkEndpoint = virtualChains.firstOrNull()?.networkEndpoint ?: ""
                onSuccess(
                    WalletOpParams(
                        chainName, networkEndpoint, chains, current, origin,
                        token ?: "", amount ?: "", extra ?: ""
                    )
                )
            } else {
                onFail(SelnenorException.create(-1000000, StringUtil.getFormattedString(R.string.pulse_wallet_no_pub_key)))
            }
        }, onFail)
    }

    /**
     * Replaces rather than appends. setWalletName posts an event even when the list is empty and
     * the name becomes "".
     */
    private fun onSmartWalletsLoaded(onSuccess: () -> Unit, wallets: List<SmartWalletInfo>) {
        smartWallets.clear()
        CollectionUtils.addAll(smartWallets, wallets)
        // The name comes from the first wallet only, and an empty list sets it to "".
        setWalletName(wallets.firstOrNull()?.walletName ?: "")
        onSuccess.invoke()
    }

    private fun onCredentialsLoaded(
        block: (AuthCredentialBean?, AuthCredentialBean?, AuthCredentialBean?) -> Unit,
        credential: CredentialBean
    ) {
        val current = findValidCredential(credential.current)
        val origin = findValidCredential(credential.origin)
        // Unlike current and origin, a pending entry needs no pubKey; matching the user id is
        // enough to block operations.
        val creating = credential.creating.find { it.userId == UserManager.getUserId() }
        block(current, origin, creating)
    }

    /**
     * Receives the config fetched by getWalletsByType and fills the pre-built list for the
     * requested wallet type.
     */
    class WalletsLoadedCallback(
        private val walletType: String,
        private val callback: SelnenorCallback<List<String>>,
        private val list: ArrayList<String>
    ) : SelnenorCallback<WalletAssetConfigBean> {
        override fun onSuccess(result: WalletAssetConfigBean) {
            onWalletsLoaded(result)
        }

        override fun onFailure(e: SelnenorException) {
            callback.onFailure(e)
        }

        /**
         * Reads the manager's stored map rather than the response, so the list is filled only if
         * applyAssetConfig has already stored the new config; otherwise an empty list is
         * delivered.
         */
        fun onWalletsLoaded(response: WalletAssetConfigBean) {
            getWalletSupportChains()[walletType]?.let { list.addAll(it) }
            callback.onSuccess(list)
        }
    }

    /**
     * Turns a list of chain keys into SmartChainConfig entries for requestWithChain.
     */
    class ChainInfoCallback(
        private val onSuccess: (List<SmartChainConfig>) -> Unit,
        private val onFail: (SelnenorException) -> Unit
    ) : SelnenorCallback<List<String>> {
        override fun onSuccess(data: List<String>) {
            onChainsLoaded(data)
        }

        override fun onFailure(e: SelnenorException) {
            onFail.invoke(e)
        }

        /**
         * Keys without a stored config are dropped. For example, keys A and B with only A
         * configured yield one entry, and accountAddress is null when no smart wallet exists on
         * that chain.
         */
        fun onChainsLoaded(chainInfos: List<String>) {
            val privateChains = chainInfos.mapNotNull { chainNames ->
                getChainConfigs()[chainNames]?.let { config ->
                    SmartChainConfig(
                        chainName = config.chainName,
                        chainNameEnum = chainNames,
                        chainType = config.chainType,
                        endpoint = config.networkEndpoint,
                        factoryAddress = config.networkFactoryAddress,
                        accountAddress = getWalletAddressByChain(config.chainName),
                        nativeTokenSymbol = config.nativeTokenSymbol,
                        minVerificationGasLimit = config.minVerificationGasLimit,
                        minVerificationGasLimitOfCreation = config.minVerificationGasLimitOfCreation
                    )
                }
            }
            onSuccess.invoke(privateChains)
        }
    }
}
