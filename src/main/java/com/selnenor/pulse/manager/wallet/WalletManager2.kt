/*
 * Builds and caches SmartWallet instances from wallet parameters, and runs wallet work on one
 * background thread: transfers, red packets, pool vouchers, SoulPass mints, social account binding
 * and passkey-signed user operations. Public entry points launch work on scope and report through
 * onSuccess/onFail callbacks. The shown workers switch to the main thread before calling back.
 * Workers that start from WalletOpParams get their wallet from createWalletFromOp, which uses a
 * one-entry cache keyed by auth token, nickname and public key. Signing runs in order: prepare an
 * operation, prompt the passkey with its hash on the main thread, then send the assertion back on
 * scope.
 */
package com.selnenor.pulse.manager.wallet

import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAssertionResponse
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import app.firebase.WalletUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kit.params.WalletOpParams
import app.passkey.PasskeyManager
import uniffi.SmartWallet.SmartWallet
import numeric.NumberUtils
import uniffi.SmartWallet.ClaimMode
import uniffi.SmartWallet.ContractCall
import uniffi.SmartWallet.RedPacketsFunction
import uniffi.SmartWallet.SoulPassFunction
import uniffi.SmartWallet.ExportUserOperation
import com.alibaba.android.arouter.launcher.ARouter
import com.calnotro.common.provide.UserService
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import kotlinx.coroutines.asCoroutineDispatcher
import uniffi.SmartWallet.AccountAbstractionConfig
import uniffi.SmartWallet.ChainConfig
import uniffi.SmartWallet.ChainType
import uniffi.SmartWallet.Owner
import uniffi.SmartWallet.OwnerType
import uniffi.SmartWallet.UserData
import uniffi.SmartWallet.WalletConfig
import uniffi.SmartWallet.WalletException
import kit.params.SmartChainConfig
import kit.params.WalletCreateParams
import java.math.BigDecimal

object WalletManager2 {

    /**
     * Holds the updateTime of the last WalletOpParams.current seen by createWalletFromOp, and any
     * different value clears the wallet cache. It starts at 0, so the first call with a nonzero
     * updateTime clears the cache.
     */
    private var lastUpdateTime = 0L
    /**
     * Backed by one thread, so launched jobs start in launch order and SmartWallet calls from them
     * never run at the same moment. A job suspended in withContext(Dispatchers.Main) frees the
     * thread, and the next job can run meanwhile.
     */
    internal val scope = CoroutineScope(Executors.newSingleThreadExecutor().asCoroutineDispatcher())
    
    /**
     * Built wallets keyed by token_nickname_pubKey. getOrCreateWallet clears the map before
     * adding, so it holds at most one entry.
     */
    private val wallets = ConcurrentHashMap<String, SmartWallet>()

    /**
     * Builds the wallet and an unsigned transfer operation and returns both, so the caller signs
     * and sends with the same wallet instance. A WalletException from the wallet is not caught
     * here and reaches the caller.
     */
    @Throws(WalletException::class)
    internal fun prepareTransferOperation(
        opParams: WalletOpParams,
        extra: String?,
    ): Pair<SmartWallet, ExportUserOperation> {
        val wallet = createWalletFromOp(opParams)

        // True when any configured chain has exactly the requested chainName.
        val chainMatched = opParams.config.find { it.chainName == opParams.chainName } != null

        // Native transfer only for a configured chain without a token address
        val userOp = if (chainMatched && opParams.tokenAddress.isEmpty()) {

            wallet.prepareNativeTransferUserOperation(
                opParams.chainName,
                opParams.recipient,
                opParams.amount,
                extra
            )
        } else {
            // Reached for any non-empty token address, and also when chainName is absent from
            // config. In that case an empty tokenAddress is passed as is: chainName "X" missing
            // from config with tokenAddress "" gives a token transfer with token "".
            wallet.prepareTokenTransferUserOperation(
                opParams.chainName,
                opParams.tokenAddress,
                opParams.recipient,
                opParams.amount,
                extra
            )
        }
        return wallet to userOp
    }

    
    /**
     * Strips a leading lowercase "0x" only when ignorePrefix is true. "0X", or ignorePrefix=false,
     * leaves the text unchanged for hexToBytes. For example, "0x0aff" gives the bytes 0x0a and
     * 0xff.
     */
    internal fun WalletManager2.hexToBytesOptionalPrefix(hex: String, ignorePrefix: Boolean = true): ByteArray {
        val cleanHex = if (ignorePrefix && hex.startsWith("0x")) hex.substring(2) else hex
        return hexToBytes(cleanHex)
    }

    /** Ids and vouchers cross the FFI as the bytes of their hex text. */
    internal fun parseId(id: String): ByteArray = hexToBytesOptionalPrefix(id)

    /**
     * With ignorePrefix=false the text goes through whole, so the input must then be bare hex
     * digits.
     */
    internal fun decodeHex(hex: String, ignorePrefix: Boolean): ByteArray = hexToBytesOptionalPrefix(hex, ignorePrefix)

    /**
     * Reads two characters per byte, high nibble first: "1f" gives (1 shl 4) + 15 = 31. Expects an
     * even length, because an odd length reads hex[len] and throws
     * StringIndexOutOfBoundsException. Empty input gives an empty array.
     */
    private fun WalletManager2.hexToBytes(hex: String): ByteArray {
        val len = hex.length
        val data = ByteArray(len / 2)
        var i = 0
        while (i < len) {
            data[i / 2] = ((Character.digit(hex[i], 16) shl 4) + Character.digit(hex[i + 1], 16)).toByte()
            i += 2
        }
        return data
    }

    /**
     * Builds a wallet before any owner indexes exist. Both owners are the same passkey bytes, and
     * every chain gets owner index 0, so no chain is dropped. pubKey only feeds the cache key.
     * This path skips createWalletFromOp, so lastUpdateTime is neither checked nor changed.
     */
    internal fun createWalletFromParams(
        opParams: WalletCreateParams,
        pubKey: String,
        passkey: ByteArray,
    ): SmartWallet {
        return getOrCreateWallet(
            chainName = opParams.managementEndpoint,
            chains = opParams.config,
            pubKey = pubKey,
            firstOwnerKeyProvider = { passkey },
            secondOwnerKeyProvider = { passkey },
            chainIdResolver = { 0 },
        )

    }

    /**
     * The owners are origin.pubKey then current.pubKey, each decoded from hex, and only chains
     * with an entry in current.ownerIndexs keep a config.
     */
    internal fun createWalletFromOp(opParams: WalletOpParams): SmartWallet {
        if (opParams.current.updateTime!=lastUpdateTime){
            lastUpdateTime = opParams.current.updateTime
            // Clearing destroys the cached wallet, so getOrPut below must build a new one even
            // when the key is unchanged.
            clearWallets()
        }

        return getOrCreateWallet(
            chainName = opParams.managementEndpoint,
            chains = opParams.config,
            pubKey = opParams.current.pubKey,
            firstOwnerKeyProvider = { hexToBytesOptionalPrefix(opParams.origin.pubKey) },
            secondOwnerKeyProvider = { hexToBytesOptionalPrefix(opParams.current.pubKey) },
            chainIdResolver = { chainNameEnum ->
                opParams.current.ownerIndexs.firstOrNull { it.chainNameEnum == chainNameEnum }?.ownerIndex
            },
        )
    }

    
    /**
     * Synchronized on the object so two callers cannot both miss the cache and build two wallets.
     * The key providers run only on a cache miss.
     */
    @Synchronized
    private fun getOrCreateWallet(
        chainName: String,
        chains: List<SmartChainConfig>,
        pubKey: String,
        firstOwnerKeyProvider: () -> ByteArray,
        secondOwnerKeyProvider: () -> ByteArray,
        chainIdResolver: (String) -> Int?,
    )
    : SmartWallet {
        // Looks up the user service by route on every call. If it is missing, token and nickname
        // become empty and the key is "__" followed by pubKey.
        val userService = ARouter.getInstance().build("/pulse/service/user").navigation() as? UserService
        val token = userService?.authToken ?: ""
        val username = userService?.getNickname() ?: ""

        // One cached wallet per user session and public key
        val cacheKey = "${token}_${username}_$pubKey"
        // getOrPut computes and then stores. clearWallets inside the lambda destroys the previous
        // wallet before the new one is added, so a key change replaces it. For example, token "t",
        // nickname "n" and pubKey "0xab" give the key "t_n_0xab".
        return wallets.getOrPut(cacheKey) {
            clearWallets()

            // An empty chainName falls back to the first chain's endpoint, and to "" when chains
            // is empty.
            val resolvedChainName = if (chainName.isEmpty()) {
                chains.firstOrNull()?.endpoint ?: ""
            } else {
                chainName
            }

            // Drops chains for which chainIdResolver returns null and converts each kept index to
            // UInt. isSolanaChain selects SOLANA and anything else is EVM. Null gas minimums stay
            // null.
            val chainConfigs = chains.mapNotNull { entry ->
                val index = chainIdResolver(entry.chainNameEnum) ?: return@mapNotNull null
                ChainConfig(
                    entry.chainName,
                    if (entry.isSolanaChain()) ChainType.SOLANA else ChainType.EVM,
                    entry.endpoint,
                    index.toUInt(),
                    entry.factoryAddress,
                    entry.minVerificationGasLimit?.toULong(),
                    entry.minVerificationGasLimitOfCreation?.toULong()
                )
            }

            // Two WEB_AUTHN owners, in provider order: first key, then second key.
            val accountConfig = AccountAbstractionConfig(
                resolvedChainName,
                Owner(
                    OwnerType.WEB_AUTHN,
                    firstOwnerKeyProvider()
                ),

                Owner(
                    OwnerType.WEB_AUTHN,
                    secondOwnerKeyProvider()
                )
            )

            val walletConfig = WalletConfig(
                chainConfigs,
                accountConfig
            )
            // Uses the same username and token as the cache key, with the platform fixed to
            // "Android".
            val userData = UserData(
                username,
                token,
                "Android"
            )
            // Built inside getOrPut, so it becomes the only cached wallet until the next
            // clearWallets destroys it.
            SmartWallet(
                walletConfig,
                userData
            )
        }
    }

    /**
     * Maps each listed WalletException subtype to its own code, -3030 through -3035. Any other
     * exception keeps fallbackCode, and the message passes through unchanged.
     */
    private fun toSelnenorException(e: Exception, fallbackCode: Int): com.selnenor.pulse.common.exception.SelnenorException {
        return when (e) {
            is WalletException.ChainNotSupported -> 

                com.selnenor.pulse.common.exception.SelnenorException.create(-3030, 

e.message)
            is WalletException.InvalidParameters -> 

                com.selnenor.pulse.common.exception.SelnenorException.create(-3031, 

e.message)
            is WalletException.EstimationFailed -> 

                com.selnenor.pulse.common.exception.SelnenorException.create(-3032, 

e.message)
            is WalletException.Panic -> 

                com.selnenor.pulse.common.exception.SelnenorException.create(-3033, 

e.message)
            is WalletException.Other -> 

                com.selnenor.pulse.common.exception.SelnenorException.create(-3034, 

e.message)
            is WalletException.Network -> 

                com.selnenor.pulse.common.exception.SelnenorException.create(-3035, 

e.message)
            else -> com.selnenor.pulse.common.exception.SelnenorException.create(fallbackCode, 

e.message)
        }
    }
    
    
    /**
     * Launches ExecuteUserOpLambda with the same arguments as sendUserOp and returns before any of
     * that work has run.
     */
    fun signUserOperation(
        activity: AppCompatActivity,
        opParams: WalletOpParams, userOp: ExportUserOperation, userOpHash: ByteArray,
        onSuccess: (String, ByteArray) -> Unit,
        onFail: (SelnenorException) -> Unit,
    ) {
        scope.launch {
            ExecuteUserOpLambda(opParams, userOpHash, activity, onFail, userOp, onSuccess)
        }
    }

    

    /**
     * Hands the credential and creation params to RegisterPasskey and runs it on scope.
     */
    fun authenticateWithPasskey(
        params: WalletCreateParams, credential: PublicKeyCredential,
        onSuccess: (HashMap<String, String>, String) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        scope.launch {
            RegisterPasskey(credential, params, onSuccess, onFail).run()
        }
    }


    /**
     * Failures from jackpotBetCalldata are wrapped by createException with code -3012 before they
     * reach onFail.
     */
    fun claimPoolVoucher(
        opParams: WalletOpParams,
        contractAddress: String,
        poolId: String,
        voucher: String,
        onSuccess: (String) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        scope.launch {
            jackpotBetCalldata(opParams, poolId, voucher, contractAddress, onSuccess) { onFail(createException(it, -3012)) }
        }
    }

    /**
     * Delegates to nftMintEstimate on scope, and the success value is a Double.
     */
    fun transferNft(
        tokenId: String, contractAddress: String, opParams: WalletOpParams,
        onSuccess: (Double) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        scope.launch {
            nftMintEstimate(opParams, tokenId, contractAddress, onSuccess, onFail)
        }

    }

    /**
     * Delegates to nativeTransferCalldata on scope.
     */
    fun syncAccount(
        opParams: WalletOpParams,
        onSuccess: (String) -> Unit,
        onFail: (SelnenorException) -> 
Unit
    ) { scope.launch { nativeTransferCalldata(opParams, onSuccess, onFail) } }
    
    /**
     * Delegates to nextNonce on scope, and the success value is a ULong.
     */
    fun syncOwners(
        opParams: WalletOpParams,
        onSuccess: (ULong) -> 
Unit,
        onFail: (SelnenorException) -> Unit
    ) { scope.launch { nextNonce(opParams, onSuccess, onFail) } }

    /**
     * Builds EstimateGas and runs it on scope, and the success value is a Double.
     */
    fun loadAccountInfo(
        opParams: WalletOpParams,
        onSuccess: (Double) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) { scope.launch { EstimateGas(opParams, onSuccess, onFail).run() } }
    
    /**
     * Passes mode before contractAddress, matching the parameter order of createRedPacket, which
     * only encodes calldata.
     */
    fun sendRedPacket(
        opParams: WalletOpParams,
        packetId: String,
        tokenAddress: String,
        totalAmount: String,
        count: Int,
        contractAddress: String,
        mode: ClaimMode, 
        onSuccess: (String) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) { scope.launch { createRedPacket(opParams, packetId, tokenAddress, totalAmount, count, mode, contractAddress, onSuccess, onFail) } }
    
    /**
     * Delegates to claimRedPacketCalldata on scope.
     */
    fun claimRedPacket(
        opParams: WalletOpParams,
        packetId: String,
        voucher: String,
        contractAddress: String,
        onSuccess: (String) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) { scope.launch { claimRedPacketCalldata(opParams, packetId, voucher, contractAddress, onSuccess, onFail) } }
    
    /**
     * Delegates to estimateSoulPassMintGas, which reports a gas prefund rather than sending
     * anything.
     */
    fun deployContract(
        opParams: WalletOpParams,
        contractAddress: String,
        onSuccess: (Double) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) { scope.launch { estimateSoulPassMintGas(opParams, contractAddress, onSuccess, onFail) } }

    /**
     * The caller receives the prepared operation and a ByteArray from claimRedPacketLambda.
     */
    fun submitClaimRedPacket(
        opParams: WalletOpParams,
        packetId: String,
        voucher: String,
        extra: String?,
        contractAddress: String,
        onSuccess: (ExportUserOperation, ByteArray) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) { scope.launch { claimRedPacketLambda(opParams, packetId, voucher, contractAddress, extra, onSuccess, onFail) } }

    /**
     * Same shape as submitClaimRedPacket, delegating to betJackpotLambda.
     */
    fun submitClaimPoolVoucher(
        opParams: WalletOpParams,
        poolId: String,
        voucher: String,
        extra: String?,
        contractAddress: String,
        onSuccess: (ExportUserOperation, ByteArray) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) { scope.launch { betJackpotLambda(opParams, poolId, voucher, contractAddress, extra, onSuccess, onFail) } }

    /**
     * mode defaults to RANDOM when the caller omits it.
     */
    fun submitSendRedPacket(
        opParams: WalletOpParams,
        packetId: String,
        token: String,
        totalAmount: String,
        count: Int,
        contractAddress: String,
        extra: String?,
        mode: ClaimMode = ClaimMode.RANDOM,
        onSuccess: (BigDecimal, ExportUserOperation, ByteArray, WalletOpParams) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) { scope.launch { ClaimRedPacketLambda2(token, opParams, packetId, totalAmount, count, mode, contractAddress, extra, onSuccess, onFail) } }

    /**
     * Delegates to SendUserOperationLambda. Success returns the operation, a ByteArray and the
     * params.
     */
    fun prepareTransfer(
        opParams: WalletOpParams,
        extra: String?,
        onSuccess: (ExportUserOperation, ByteArray, WalletOpParams) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) { scope.launch { SendUserOperationLambda(opParams, extra, onSuccess, onFail) } }

    /**
     * Takes a prebuilt wallet instead of WalletOpParams, so this call itself does not touch the
     * cache or lastUpdateTime.
     */
    internal fun submitWithWallet(
        wallet: SmartWallet,
        extra: String,
        onSuccess: () -> Unit,
        onFail: (SelnenorException) -> Unit
    ) { scope.launch { SocialRecoveryLambda(wallet, extra, onSuccess, onFail) } }

    /**
     * bindAccount takes a value, a success continuation and a failure continuation, the same shape
     * that bindFirebaseAccountAndInit uses.
     */
    fun registerPasskey(
        opParams: WalletOpParams,
        credential: PublicKeyCredential,
        deviceType: String,
        bindAccount: (String, (String) -> Unit, (SelnenorException) -> Unit) -> Unit,
        onSuccess: (String) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) { scope.launch { RegisterPasskeyCoroutine(credential, opParams, deviceType, bindAccount, onSuccess, onFail) } }

    /**
     * The failure callback also receives a nullable ByteArray. signUserOpForAccount launches the
     * identical call.
     */
    fun signWithPasskey(
        activity: AppCompatActivity,
        opParams: WalletOpParams, userOpHash: ByteArray, userOp: ExportUserOperation,
        onSuccess: (String, ByteArray) -> Unit,
        onFail: (SelnenorException, ByteArray?) -> Unit
    ) { scope.launch { SubmitOperationCoroutine(opParams, activity, userOpHash, userOp, onSuccess, onFail) } }
    
    /**
     * Delegates to sendOperationCoroutine, and url may be null.
     */
    fun bindSocialAccount(
        activity: AppCompatActivity,
        opParams: WalletOpParams,
        url: String?,
        onSuccess: (String, ByteArray) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) { scope.launch { sendOperationCoroutine(opParams, url, activity, onFail, onSuccess) } }
    
    /**
     * Launches the same ExecuteUserOpLambda call as signUserOperation.
     */
    fun sendUserOp(
        activity: AppCompatActivity,
        opParams: WalletOpParams, userOp: ExportUserOperation, userOpHash: ByteArray,
        onSuccess: (String, ByteArray) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) { scope.launch { ExecuteUserOpLambda(opParams, userOpHash, activity, onFail, userOp, onSuccess) } }
    
    /**
     * Delegates to mintSoulPassCoroutine on scope.
     */
    fun approveContract(
        activity: AppCompatActivity,
        opParams: WalletOpParams,
        contractAddress: String,
        onSuccess: (String, ByteArray) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) { scope.launch { mintSoulPassCoroutine(opParams, contractAddress, activity, onFail, onSuccess) } }
    
    /**
     * The constructed PrepareAndSubmitLambda is invoked at once. Errors that are not already
     * SelnenorException are wrapped with code -3005.
     */
    fun swapTokens(
        activity: AppCompatActivity,
        opParams: WalletOpParams,
        fromTokenAddress: String,
        fromAmount: String,
        approvalAddress: String,
        callData: String,
        value: String,
        contractAddress: String,
        extra: String?,
        onSuccess: (String, ByteArray) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) { scope.launch { PrepareAndSubmitLambda(opParams, fromTokenAddress, fromAmount, approvalAddress, callData, value, contractAddress, extra, activity, { e -> onFail(e as? SelnenorException ?: createException(e, -3005)) }, onSuccess)() } }
    
    /**
     * Delegates to mintNftLambda on scope.
     */
    fun sendWithWallet(
        activity: AppCompatActivity,
        tokenId: String,
        contractAddress: String,
        extra: String?,
        opParams: WalletOpParams,
        onSuccess: (String, ByteArray) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) { scope.launch { mintNftLambda(opParams, tokenId, contractAddress, extra, activity, onFail, onSuccess) } }

    /**
     * Delegates to submitBindSignature with the wallet, key and token.
     */
    private fun completeBinding(
        activity: AppCompatActivity,
        token: String,
        wallet: SmartWallet,
        key: String,
        extra: String,
        onSuccess: (String) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) { scope.launch { submitBindSignature(wallet, onSuccess, key, onFail, token) } }
    
    /**
     * jwtSource defaults to "google".
     */
    fun bindAccount(
        activity: AppCompatActivity,
        opParams: WalletOpParams,
        bindAccount: (String, (String) -> Unit, (SelnenorException) -> Unit) -> Unit,
        jwtSource: String = "google",
        onSuccess: (ByteArray) -> Unit,
        onFail: (SelnenorException) -> Unit,
    ) { scope.launch { bindAccountCoroutine(opParams, bindAccount, onFail, activity, jwtSource, onSuccess) } }
    
    /**
     * Runs synchronously on the caller's thread, not on scope, and returns the library's result
     * directly.
     */
    fun validateAddress(
        chainName: String,
        address: String
    ): Boolean = uniffi.SmartWallet.validateAddress(chainName, address)
    
    /**
     * Delegates to checkDeploymentCoroutine, which reports a Boolean.
     */
    fun loadChainAddress(
        opParams: WalletOpParams,
        chainName: String,
        onSuccess: (Boolean) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) { scope.launch { checkDeploymentCoroutine(opParams, chainName, onSuccess, onFail) } }
    
    /**
     * Identical launch to signWithPasskey.
     */
    fun signUserOpForAccount(
        activity: AppCompatActivity,
        opParams: WalletOpParams, userOp: ExportUserOperation, userOpHash: ByteArray,
        onSuccess: (String, ByteArray) -> Unit,
        onFail: (SelnenorException, ByteArray?) -> Unit
    ) { scope.launch { SubmitOperationCoroutine(opParams, activity, userOpHash, userOp, onSuccess, onFail) } }
    
    /**
     * Destroys each cached wallet before dropping it, so a wallet must not be used after a clear.
     * Every exception is swallowed: if destroy throws, the loop stops and clear is skipped. Holds
     * the same lock as getOrCreateWallet, which calls it while locked.
     */
    @Synchronized
    public fun clearWallets() {
        try {
            wallets.values.forEach { it.destroy() }
            wallets.clear()
        } catch (_: Exception) { }
    }

    /**
     * Reads the bind nonce on scope, then calls bindAccount on the main thread. Its success
     * continuation passes the jwt to bindUserOp with current.credId, and its failure continuation
     * goes straight to onFail. A failure fetching the nonce reports -3006.
     */
    fun bindFirebaseAccountAndInit(
        smartWallet: SmartWallet,
        activity: AppCompatActivity,
        opParams: WalletOpParams,
        jwtSource: String,
        bindAccount: (String, (String) -> Unit, (SelnenorException) -> Unit) -> Unit,
        onSuccess: (ByteArray) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        scope.launch {
            try {
                val bindNonce = smartWallet.getSocialBindNonce()
                withContext(Dispatchers.Main) {
                    // the social login signs the nonce and returns the bind jwt
                    bindAccount(bindNonce, { jwt ->
                        bindUserOp(activity, opParams.current.credId, smartWallet, jwt, jwtSource, onSuccess, onFail)
                    }, onFail)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    onFail.invoke(createException(e, -3006))
                }
            }
        }
    }

    /**
     * Prepares the bind operation on scope, asks the passkey to sign its opHash on the main thread
     * with credentialId, then sends the assertion on scope. Every failure path reports -3006.
     */
    internal fun bindUserOp(
        activity: AppCompatActivity,
        credentialId: String,
        smartWallet: SmartWallet,
        bindJwt: String,
        jwtSource: String,
        onSuccess: (ByteArray) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        scope.launch {
            try {
                val bindUserOp = smartWallet.prepareSocialBindUserOperation(bindJwt)
                withContext(Dispatchers.Main) {
                    PasskeyManager.signIn(activity, bindUserOp.opHash(), WalletUtils.getWalletDomain(), credentialId, { credential: PublicKeyCredential ->
                        scope.launch {
                            try {
                                // A credential whose response is not an assertion throws
                                // ClassCastException here, which the catch below reports as -3006.
                                val assertResponse = credential.response as AuthenticatorAssertionResponse
                                val authenticatorData = assertResponse.authenticatorData
                                val clientDataJSON = assertResponse.clientDataJSON
                                val signature = assertResponse.signature
                                // The extra JSON carries jwtSource, so "google" gives
                                // {"jwtSource":"google"}.
                                val success = smartWallet.sendSocialBindUserOperation(bindUserOp, authenticatorData, clientDataJSON, signature, "{\"jwtSource\":\"${jwtSource}\"}")
                                withContext(Dispatchers.Main) {
                                    if (success) {
                                        // On success the caller gets the opHash, which is the same
                                        // bytes the passkey signed.
                                        onSuccess.invoke(bindUserOp.opHash())
                                    } else {
                                        // A false send result becomes an exception whose message
                                        // is the FundsFailed string.
                                        onFail.invoke(
                                            createException(
                                                Exception(activity.getString(R.string.FundsFailed)), -3006
                                            )
                                        )
                                    }
                                }
                            } catch (e: Exception) {
                                withContext(Dispatchers.Main) {
                                    onFail.invoke(createException(e, -3006))
                                }
                            }
                        }
                    }, onFail)
                }
            } catch (e: Exception) {
                // bind failed
                withContext(Dispatchers.Main) {
                    // Also covers a failure in prepareSocialBindUserOperation or in starting the
                    // passkey prompt.
                    onFail.invoke(createException(e, -3006))
                }
            }
        }
    }

    /**
     * A null message becomes the text "null" through toString.
     */
    internal fun createException(e: Exception, code: Int): SelnenorException {
        return SelnenorException(e.message.toString(), code)
    }

    /**
     * 创建红包
     */
    suspend fun createRedPacket(
        opParams: WalletOpParams,
        packetId: String,
        tokenAddress: String,
        totalAmount: String,
        totalPackets: Int,
        mode: ClaimMode,
        contractAddress: String,
        onSuccess: (String) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        // Only encodes calldata for the red-packet create call. No user operation is built, signed
        // or sent. Any failure, including bad packetId hex, reports -3012.
        try {
            val wallet = createWalletFromOp(opParams)
            // packetId is hex text, and a lowercase "0x" prefix is optional.
            val packetIdBytes = parseId(packetId)

            // An empty token address stands for the chain's native token
            val finalTokenAddr = if (tokenAddress.isEmpty()) {
                "0xEeeeeEeeeEeEeeEeEeEeeEEEeeeeEeeeeeeeEEeE"
            } else {
                tokenAddress
            }
            val createParams = RedPacketsFunction.Create(
                packetId = packetIdBytes,
                token = finalTokenAddr,
                totalAmount = totalAmount,
                totalPackets = totalPackets.toUInt(),
                mode = mode
            )

            val redPackets = ContractCall.RedPackets(createParams)

            val calldata = wallet.getContractCallCalldata(
                opParams.chainName,
                contractAddress,
                redPackets
            )

            // Callbacks run on the main thread, both here and in the catch below.
            withContext(Dispatchers.Main) {
                onSuccess(calldata)
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                onFail(createException(e, -3012))
            }
        }
    }

    /**
     * SoulPass mint
     */
    suspend fun estimateSoulPassMintGas(
        opParams: WalletOpParams,
        contractAddress: String,
        onSuccess: (Double) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        // Builds a SoulPass MINT user operation with no extra, only to read its gas estimate, and
        // the operation is never sent.
        try {
            val wallet = createWalletFromOp(opParams)

            val soulPass = ContractCall.SoulPass(SoulPassFunction.MINT)

            val userOp = wallet.prepareContractCallUserOperation(
                opParams.chainName,
                contractAddress,
                soulPass,
                null
            )
            val estimation = userOp.gas()
            val maxFeePerGas = estimation.maxFeePerGas
            val totalGasLimit = estimation.totalGasLimit

            withContext(Dispatchers.Main) {
                // The prefund is maxFeePerGas times totalGasLimit: 2 × 150000 = 300000, returned
                // as a Double. Any failure, including one here, reports -3003.
                val requiredPrefund = NumberUtils.multiply(maxFeePerGas, totalGasLimit)
                onSuccess(requiredPrefund.toDouble())
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                onFail(createException(e, -3003))
            }
        }
    }


    /**
     * 发送用户操作 - 成功回调
     */
    private suspend fun SendUserOpSuccess(
        onSuccess: (String, ByteArray) -> Unit,
        result: String,
        userOpHash: ByteArray
    ) {
        // Calls onSuccess on the caller's current thread, with no dispatcher switch.
        onSuccess(result, userOpHash)
    }

    /**
     * 发送用户操作 - 失败回调
     */
    private suspend fun SendUserOpFailure(
        onFail: (SelnenorException) -> Unit,
        e: Exception
    ) {
        // Wraps with code -3013, the same code submitUserOp uses for a build failure.
        onFail(createException(e, -3013))
    }

    /**
     * Builds the signer wallet on the calling coroutine's thread, then opens the passkey prompt on
     * the main thread through passkeyPrompt. Only a failure before the prompt reports -3013 here,
     * and later failures are reported by passkeyPrompt.
     */
    private suspend fun submitUserOp(
        opParams: WalletOpParams,
        activity: AppCompatActivity,
        userOpHash: ByteArray,
        userOp: ExportUserOperation,
        onSuccess: (hash: String, userOpHash: ByteArray) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        try {
            val signer = createWalletFromOp(opParams)
            withContext(Dispatchers.Main) {
                passkeyPrompt(
                    activity, userOpHash, opParams, signer, userOp, onSuccess, onFail
                )
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                onFail(createException(e, -3013))
            }
        }
    }

    /**
     * Signs userOpHash with current.credId, then sends the operation on scope with the
     * authenticator data, client data JSON and signature from the assertion. Send failures report
     * -3014, and passkey errors reach onFail unchanged.
     */
    internal fun passkeyPrompt(
        activity: AppCompatActivity,
        userOpHash: ByteArray,
        opParams: WalletOpParams,
        signer: SmartWallet,
        userOp: ExportUserOperation,
        onSuccess: (hash: String, userOpHash: ByteArray) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        PasskeyManager.signIn(activity, userOpHash, WalletUtils.getWalletDomain(), opParams.current.credId, { credential: PublicKeyCredential ->
            scope.launch {
                try {
                    // A non-assertion response throws ClassCastException here, which is reported
                    // as -3014.
                    val response = credential.response as AuthenticatorAssertionResponse
                    val userOpStr = signer.sendUserOperation(
                        opParams.chainName,
                        userOp,
                        response.authenticatorData,
                        response.clientDataJSON,
                        response.signature
                    )
                    withContext(Dispatchers.Main) {
                        onSuccess(userOpStr, userOpHash)
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        onFail(createException(e, -3014))
                    }
                }
            }
        }, { onFail(it) })
    }

    /**
     * Same flow as passkeyPrompt, using the challenge bytes. Send failures report -3004, and
     * onFail is handed to PasskeyManager directly.
     */
    internal fun assertionPrompt(
        activity: AppCompatActivity,
        challenge: ByteArray,
        opParams: WalletOpParams,
        onFail: (SelnenorException) -> Unit,
        signer: SmartWallet,
        userOp: ExportUserOperation,
        onSuccess: (hash: String, challenge: ByteArray) -> Unit
    ) {
        PasskeyManager.signIn(activity, challenge, WalletUtils.getWalletDomain(), opParams.current.credId, { credential: PublicKeyCredential ->
            scope.launch {
                try {
                    // As in passkeyPrompt, a non-assertion response fails this cast and is
                    // reported through the catch below.
                    val response = credential.response as AuthenticatorAssertionResponse
                    val userOpStr = signer.sendUserOperation(
                        opParams.chainName,
                        userOp,
                        response.authenticatorData,
                        response.clientDataJSON,
                        response.signature
                    )
                    withContext(Dispatchers.Main) {
                        onSuccess(userOpStr, challenge)
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        onFail(createException(e, -3004))
                    }
                }
            }
        }, onFail)
    }
}
