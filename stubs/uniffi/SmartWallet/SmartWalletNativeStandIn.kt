// Stand-in for the wallet's native library (libwallet_ffi, a Rust library that is not in the tree and that no
// registry serves). UniffiLib falls back to it when the library cannot be loaded. It keeps wallets and
// prepared user operations in memory and computes every answer from the inputs: account addresses from
// the owner key, factory and owner index; calldata as ABI-encoded calls wrapped in the account's
// execute(); operation hashes with Keccak-256; passkey public keys parsed from the WebAuthn attestation.
// There is no chain and no bundler: a sent operation is checked (the passkey's clientDataJSON must carry
// the operation hash as its challenge) and then counted (nonce, deployment), and its hash returned. Gas
// fees cannot be asked from a chain, so maxFeePerGas is a fixed 1 gwei.
package uniffi.SmartWallet

import android.util.Base64
import android.util.Log
import com.sun.jna.Memory
import com.sun.jna.Pointer
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.math.BigInteger
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

/**
 * Answers the UniffiLib calls inside the process. Each wallet and prepared operation is kept in
 * objects under a handle taken from nextHandle, with a count in refs that clone raises and that
 * free or the end of a method call lowers; the object is dropped when that count reaches zero.
 * Each entry point lifts its RustBuffer arguments through the FfiConverter types and runs inside
 * call, which turns a WalletException into UNIFFI_CALL_ERROR and any other exception into
 * UNIFFI_CALL_UNEXPECTED_ERROR, handing back a fallback result. Preparing an operation fixes its
 * nonce, a gas figure and a Keccak hash over the chain name, account address, nonce and calldata.
 * Sending then matches that hash against the passkey challenge before it raises the nonce and
 * marks the chain deployed.
 */
internal object SmartWalletNativeStandIn : UniffiLib {
    private const val TAG = "wallet_ffi"
    private const val FEE_PER_GAS = "1000000000"

    private val buffers = ConcurrentHashMap<Long, Memory>()
    private val objects = ConcurrentHashMap<Long, Any>()
    private val refs = ConcurrentHashMap<Long, AtomicInteger>()
    private val nextHandle = AtomicLong(1)
    private val random = SecureRandom()

    @Volatile
    private var debugLog = false

    private class Wallet(val config: WalletConfig, val userData: UserData?) {
        val nonces = ConcurrentHashMap<String, Long>()
        val deployed: MutableSet<String> = ConcurrentHashMap.newKeySet()

        fun chain(name: String): ChainConfig = config.chainConfigs.find { it.chainName == name }
            ?: throw WalletException.ChainNotSupported("chain $name is not configured")

        fun firstChain(): ChainConfig = config.chainConfigs.firstOrNull()
            ?: throw WalletException.ChainNotSupported("no chain is configured")

        fun address(chain: ChainConfig): String {
            val owner = config.accountAbstractionConfig.originOwner.ownerBytes
            val index = word(BigInteger.valueOf(chain.ownerIndex.toLong()))
            return if (chain.chainType == ChainType.SOLANA) {
                base58(sha256(owner + index + chain.factoryAddress.toByteArray()))
            } else {
                val factory = hexBytes(chain.factoryAddress).copyOf(20)
                "0x" + hex(keccak(byteArrayOf(0xff.toByte()) + factory + index + keccak(owner)).copyOfRange(12, 32))
            }
        }
    }

    private class UserOp(
        val chainName: String,
        val nonce: Long,
        val callData: ByteArray,
        val type: UserOperationType,
        val gas: GasEstimation,
        val hash: ByteArray,
    )

    // --- buffers and handles ---

    override fun ffi_wallet_ffi_rustbuffer_alloc(size: Long, uniffi_out_err: UniffiRustCallStatus): RustBuffer.ByValue {
        val mem = Memory(maxOf(size, 1L))
        buffers[Pointer.nativeValue(mem)] = mem
        return RustBuffer.create(size.toULong(), size.toULong(), mem)
    }

    /**
     * In UniFFI, freeing a RustBuffer returns its memory to the Rust allocator at once. Here the
     * call only drops the map entry that keeps the JNA Memory reachable, and JNA frees the native
     * block later, when that Memory object is garbage-collected.
     */
    override fun ffi_wallet_ffi_rustbuffer_free(buf: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus) {
        buf.data?.let { buffers.remove(Pointer.nativeValue(it)) }
    }

    private fun newHandle(obj: Any): Pointer {
        val h = nextHandle.getAndIncrement()
        objects[h] = obj
        refs[h] = AtomicInteger(1)
        return Pointer(h)
    }

    private fun retain(ptr: Pointer): Pointer {
        refs[Pointer.nativeValue(ptr)]?.incrementAndGet() ?: throw InternalException("invalid handle")
        return ptr
    }

    private fun release(ptr: Pointer) {
        val h = Pointer.nativeValue(ptr)
        if (refs[h]?.decrementAndGet() == 0) {
            refs.remove(h)
            objects.remove(h)
        }
    }

    /** A handle passed to a call is the caller's clone: it is used, then dropped. */
    private inline fun <reified T, R> using(ptr: Pointer, block: (T) -> R): R {
        try {
            val obj = objects[Pointer.nativeValue(ptr)] as? T ?: throw InternalException("invalid handle")
            return block(obj)
        } finally {
            release(ptr)
        }
    }

    private inline fun <T> call(status: UniffiRustCallStatus, fallback: T, block: () -> T): T = try {
        block()
    } catch (e: WalletException) {
        status.code = UNIFFI_CALL_ERROR
        status.error_buf = FfiConverterTypeWalletException.lower(e)
        fallback
    } catch (e: Exception) {
        status.code = UNIFFI_CALL_UNEXPECTED_ERROR
        status.error_buf = FfiConverterString.lower(e.toString())
        fallback
    }

    private fun empty() = RustBuffer.ByValue()

    private fun str(buf: RustBuffer.ByValue) = FfiConverterString.lift(buf)

    private fun bytes(buf: RustBuffer.ByValue) = FfiConverterByteArray.lift(buf)

    // --- free functions ---

    override fun uniffi_wallet_ffi_fn_func_account_address(chainName: RustBuffer.ByValue, originalOwnerBytes: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus) =
        call(uniffi_out_err, empty()) {
            val chain = str(chainName)
            val owner = bytes(originalOwnerBytes)
            if (owner.isEmpty()) throw WalletException.InvalidParameters("owner bytes are empty")
            val seed = chain.toByteArray() + owner
            FfiConverterString.lower(
                if (isSolanaName(chain)) base58(sha256(seed)) else "0x" + hex(keccak(seed).copyOfRange(12, 32))
            )
        }

    override fun uniffi_wallet_ffi_fn_func_enable_debug_log(uniffi_out_err: UniffiRustCallStatus) {
        debugLog = true
    }

    override fun uniffi_wallet_ffi_fn_func_parse_registration_response(attestationObject: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus) =
        call(uniffi_out_err, empty()) { FfiConverterByteArray.lower(passkeyPublicKey(bytes(attestationObject))) }

    override fun uniffi_wallet_ffi_fn_func_validate_address(chainName: RustBuffer.ByValue, addr: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Byte =
        call(uniffi_out_err, 0.toByte()) {
            val chain = str(chainName)
            val a = str(addr)
            FfiConverterBoolean.lower(if (isSolanaName(chain)) SOLANA_ADDRESS.matches(a) else EVM_ADDRESS.matches(a))
        }

    // --- SmartWallet ---

    override fun uniffi_wallet_ffi_fn_constructor_smartwallet_new(walletConfig: RustBuffer.ByValue, userData: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Pointer =
        call(uniffi_out_err, Pointer(0)) {
            val config = FfiConverterTypeWalletConfig.lift(walletConfig)
            val user = FfiConverterOptionalTypeUserData.lift(userData)
            if (config.accountAbstractionConfig.originOwner.ownerBytes.isEmpty()) {
                throw WalletException.InvalidParameters("the origin owner has no key")
            }
            newHandle(Wallet(config, user))
        }

    override fun uniffi_wallet_ffi_fn_clone_smartwallet(ptr: Pointer, uniffi_out_err: UniffiRustCallStatus): Pointer =
        call(uniffi_out_err, Pointer(0)) { retain(ptr) }

    override fun uniffi_wallet_ffi_fn_free_smartwallet(ptr: Pointer, uniffi_out_err: UniffiRustCallStatus) = release(ptr)

    override fun uniffi_wallet_ffi_fn_method_smartwallet_account_address(ptr: Pointer, chainName: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus) =
        call(uniffi_out_err, empty()) {
            val chain = str(chainName)
            using<Wallet, RustBuffer.ByValue>(ptr) { w -> FfiConverterString.lower(w.address(w.chain(chain))) }
        }

    override fun uniffi_wallet_ffi_fn_method_smartwallet_check_deployment_status(ptr: Pointer, chainName: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Byte =
        call(uniffi_out_err, 0.toByte()) {
            val chain = str(chainName)
            using<Wallet, Byte>(ptr) { w -> FfiConverterBoolean.lower(w.chain(chain).chainName in w.deployed) }
        }

    override fun uniffi_wallet_ffi_fn_method_smartwallet_get_next_nonce(ptr: Pointer, chainName: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Long =
        call(uniffi_out_err, 0L) {
            val chain = str(chainName)
            using<Wallet, Long>(ptr) { w -> w.nonces[w.chain(chain).chainName] ?: 0L }
        }

    override fun uniffi_wallet_ffi_fn_method_smartwallet_get_social_bind_nonce(ptr: Pointer, uniffi_out_err: UniffiRustCallStatus) =
        call(uniffi_out_err, empty()) {
            using<Wallet, RustBuffer.ByValue>(ptr) {
                FfiConverterString.lower("0x" + hex(ByteArray(32).also { random.nextBytes(it) }))
            }
        }

    override fun uniffi_wallet_ffi_fn_method_smartwallet_get_native_transfer_calldata(ptr: Pointer, chainName: RustBuffer.ByValue, recipient: RustBuffer.ByValue, amount: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus) =
        call(uniffi_out_err, empty()) {
            val chain = str(chainName); val to = str(recipient); val value = str(amount)
            using<Wallet, RustBuffer.ByValue>(ptr) { w ->
                FfiConverterString.lower("0x" + hex(nativeTransfer(w.chain(chain), to, value)))
            }
        }

    override fun uniffi_wallet_ffi_fn_method_smartwallet_get_token_transfer_calldata(ptr: Pointer, chainName: RustBuffer.ByValue, tokenAddress: RustBuffer.ByValue, recipient: RustBuffer.ByValue, amount: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus) =
        call(uniffi_out_err, empty()) {
            val chain = str(chainName); val token = str(tokenAddress); val to = str(recipient); val value = str(amount)
            using<Wallet, RustBuffer.ByValue>(ptr) { w ->
                FfiConverterString.lower("0x" + hex(tokenTransfer(w.chain(chain), token, to, value)))
            }
        }

    override fun uniffi_wallet_ffi_fn_method_smartwallet_get_contract_call_calldata(ptr: Pointer, chainName: RustBuffer.ByValue, contractAddress: RustBuffer.ByValue, call: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus) =
        call(uniffi_out_err, empty()) {
            val chain = str(chainName); val contract = str(contractAddress); val c = FfiConverterTypeContractCall.lift(call)
            using<Wallet, RustBuffer.ByValue>(ptr) { w ->
                w.chain(chain)
                FfiConverterString.lower("0x" + hex(contractCall(contract, c)))
            }
        }

    override fun uniffi_wallet_ffi_fn_method_smartwallet_prepare_native_transfer_user_operation(ptr: Pointer, chainName: RustBuffer.ByValue, recipient: RustBuffer.ByValue, amount: RustBuffer.ByValue, valreriaSponsorSignature: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Pointer =
        call(uniffi_out_err, Pointer(0)) {
            val chain = str(chainName); val to = str(recipient); val value = str(amount)
            FfiConverterOptionalString.lift(valreriaSponsorSignature)
            using<Wallet, Pointer>(ptr) { w ->
                val c = w.chain(chain)
                newHandle(userOp(w, c, nativeTransfer(c, to, value), UserOperationType.NATIVE_TRANSFER))
            }
        }

    override fun uniffi_wallet_ffi_fn_method_smartwallet_prepare_token_transfer_user_operation(ptr: Pointer, chainName: RustBuffer.ByValue, tokenAddress: RustBuffer.ByValue, recipient: RustBuffer.ByValue, amount: RustBuffer.ByValue, valreriaSponsorSignature: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Pointer =
        call(uniffi_out_err, Pointer(0)) {
            val chain = str(chainName); val token = str(tokenAddress); val to = str(recipient); val value = str(amount)
            FfiConverterOptionalString.lift(valreriaSponsorSignature)
            using<Wallet, Pointer>(ptr) { w ->
                val c = w.chain(chain)
                newHandle(userOp(w, c, tokenTransfer(c, token, to, value), UserOperationType.TOKEN_TRANSFER))
            }
        }

    override fun uniffi_wallet_ffi_fn_method_smartwallet_prepare_contract_call_user_operation(ptr: Pointer, chainName: RustBuffer.ByValue, contractAddress: RustBuffer.ByValue, call: RustBuffer.ByValue, valreriaSponsorSignature: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Pointer =
        call(uniffi_out_err, Pointer(0)) {
            val chain = str(chainName); val contract = str(contractAddress); val c = FfiConverterTypeContractCall.lift(call)
            FfiConverterOptionalString.lift(valreriaSponsorSignature)
            using<Wallet, Pointer>(ptr) { w ->
                newHandle(userOp(w, w.chain(chain), contractCall(contract, c), UserOperationType.CONTRACT_CALL))
            }
        }

    override fun uniffi_wallet_ffi_fn_method_smartwallet_prepare_social_bind_user_operation(ptr: Pointer, jwt: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Pointer =
        call(uniffi_out_err, Pointer(0)) {
            val token = str(jwt)
            jwtPayload(token)
            using<Wallet, Pointer>(ptr) { w ->
                val c = w.firstChain()
                val inner = abi("bindSocial(bytes)", Dyn(token.toByteArray()))
                newHandle(userOp(w, c, execute(w.address(c), BigInteger.ZERO, inner), UserOperationType.SOCIAL_BIND))
            }
        }

    override fun uniffi_wallet_ffi_fn_method_smartwallet_prepare_social_recovery(ptr: Pointer, newOwner: RustBuffer.ByValue, extra: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus) =
        call(uniffi_out_err, empty()) {
            val owner = bytes(newOwner); val ext = str(extra)
            if (owner.isEmpty()) throw WalletException.InvalidParameters("the new owner has no key")
            using<Wallet, RustBuffer.ByValue>(ptr) { w ->
                FfiConverterString.lower(
                    JSONObject()
                        .put("account", w.address(w.firstChain()))
                        .put("newOwner", "0x" + hex(owner))
                        .put("extra", ext)
                        .toString()
                )
            }
        }

    override fun uniffi_wallet_ffi_fn_method_smartwallet_send_user_operation(ptr: Pointer, chainName: RustBuffer.ByValue, op: Pointer, authenticatorData: RustBuffer.ByValue, clientDataJson: RustBuffer.ByValue, signature: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus) =
        call(uniffi_out_err, empty()) {
            val chain = str(chainName); val auth = bytes(authenticatorData); val client = bytes(clientDataJson); val sig = bytes(signature)
            using<Wallet, RustBuffer.ByValue>(ptr) { w ->
                using<UserOp, RustBuffer.ByValue>(op) { u ->
                    if (w.chain(chain).chainName != u.chainName) {
                        throw WalletException.InvalidParameters("the operation was prepared for ${u.chainName}")
                    }
                    FfiConverterString.lower(submit(w, u, auth, client, sig))
                }
            }
        }

    override fun uniffi_wallet_ffi_fn_method_smartwallet_send_social_bind_user_operation(ptr: Pointer, op: Pointer, authenticatorData: RustBuffer.ByValue, clientDataJson: RustBuffer.ByValue, signature: RustBuffer.ByValue, extra: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Byte =
        call(uniffi_out_err, 0.toByte()) {
            val auth = bytes(authenticatorData); val client = bytes(clientDataJson); val sig = bytes(signature)
            str(extra)
            using<Wallet, Byte>(ptr) { w ->
                using<UserOp, Byte>(op) { u -> submit(w, u, auth, client, sig); FfiConverterBoolean.lower(true) }
            }
        }

    override fun uniffi_wallet_ffi_fn_method_smartwallet_send_social_recovery(ptr: Pointer, jwt: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Byte =
        call(uniffi_out_err, 0.toByte()) {
            val token = str(jwt)
            using<Wallet, Byte>(ptr) { FfiConverterBoolean.lower(jwtPayload(token).length() > 0) }
        }

    // --- ExportUserOperation ---

    override fun uniffi_wallet_ffi_fn_clone_exportuseroperation(ptr: Pointer, uniffi_out_err: UniffiRustCallStatus): Pointer =
        call(uniffi_out_err, Pointer(0)) { retain(ptr) }

    override fun uniffi_wallet_ffi_fn_free_exportuseroperation(ptr: Pointer, uniffi_out_err: UniffiRustCallStatus) = release(ptr)

    override fun uniffi_wallet_ffi_fn_method_exportuseroperation_gas(ptr: Pointer, uniffi_out_err: UniffiRustCallStatus) =
        call(uniffi_out_err, empty()) { using<UserOp, RustBuffer.ByValue>(ptr) { FfiConverterTypeGasEstimation.lower(it.gas) } }

    override fun uniffi_wallet_ffi_fn_method_exportuseroperation_op_hash(ptr: Pointer, uniffi_out_err: UniffiRustCallStatus) =
        call(uniffi_out_err, empty()) { using<UserOp, RustBuffer.ByValue>(ptr) { FfiConverterByteArray.lower(it.hash) } }

    override fun uniffi_wallet_ffi_fn_method_exportuseroperation_op_type(ptr: Pointer, uniffi_out_err: UniffiRustCallStatus) =
        call(uniffi_out_err, empty()) { using<UserOp, RustBuffer.ByValue>(ptr) { FfiConverterTypeUserOperationType.lower(it.type) } }

    // --- contract checks: the stand-in is built with these bindings, so UniffiLib does not check it ---

    override fun ffi_wallet_ffi_uniffi_contract_version(): Int = 26

    /**
     * In a UniFFI-generated library, each checksum function returns a fixed 16-bit value for its
     * API item. Here every checksum function throws UnsupportedOperationException, so any caller
     * that asks for a checksum fails instead of comparing it.
     */
    private fun noChecksum(): Short = throw UnsupportedOperationException("the stand-in carries no API checksums")

    override fun uniffi_wallet_ffi_checksum_func_account_address() = noChecksum()
    override fun uniffi_wallet_ffi_checksum_func_enable_debug_log() = noChecksum()
    override fun uniffi_wallet_ffi_checksum_func_parse_registration_response() = noChecksum()
    override fun uniffi_wallet_ffi_checksum_func_validate_address() = noChecksum()
    override fun uniffi_wallet_ffi_checksum_method_exportuseroperation_gas() = noChecksum()
    override fun uniffi_wallet_ffi_checksum_method_exportuseroperation_op_hash() = noChecksum()
    override fun uniffi_wallet_ffi_checksum_method_exportuseroperation_op_type() = noChecksum()
    override fun uniffi_wallet_ffi_checksum_method_smartwallet_account_address() = noChecksum()
    override fun uniffi_wallet_ffi_checksum_method_smartwallet_check_deployment_status() = noChecksum()
    override fun uniffi_wallet_ffi_checksum_method_smartwallet_get_contract_call_calldata() = noChecksum()
    override fun uniffi_wallet_ffi_checksum_method_smartwallet_get_native_transfer_calldata() = noChecksum()
    override fun uniffi_wallet_ffi_checksum_method_smartwallet_get_next_nonce() = noChecksum()
    override fun uniffi_wallet_ffi_checksum_method_smartwallet_get_social_bind_nonce() = noChecksum()
    override fun uniffi_wallet_ffi_checksum_method_smartwallet_get_token_transfer_calldata() = noChecksum()
    override fun uniffi_wallet_ffi_checksum_method_smartwallet_prepare_contract_call_user_operation() = noChecksum()
    override fun uniffi_wallet_ffi_checksum_method_smartwallet_prepare_native_transfer_user_operation() = noChecksum()
    override fun uniffi_wallet_ffi_checksum_method_smartwallet_prepare_social_bind_user_operation() = noChecksum()
    override fun uniffi_wallet_ffi_checksum_method_smartwallet_prepare_social_recovery() = noChecksum()
    override fun uniffi_wallet_ffi_checksum_method_smartwallet_prepare_token_transfer_user_operation() = noChecksum()
    override fun uniffi_wallet_ffi_checksum_method_smartwallet_send_social_bind_user_operation() = noChecksum()
    override fun uniffi_wallet_ffi_checksum_method_smartwallet_send_social_recovery() = noChecksum()
    override fun uniffi_wallet_ffi_checksum_method_smartwallet_send_user_operation() = noChecksum()
    override fun uniffi_wallet_ffi_checksum_constructor_smartwallet_new() = noChecksum()

    // --- user operations ---

    private fun userOp(w: Wallet, chain: ChainConfig, callData: ByteArray, type: UserOperationType): UserOp {
        val nonce = w.nonces[chain.chainName] ?: 0L
        var dataGas = 0L
        callData.forEach { dataGas += if (it.toInt() == 0) 4 else 16 }
        var verification = chain.minVerificationGasLimit?.toLong() ?: 100_000L
        if (chain.chainName !in w.deployed) {
            verification += chain.minVerificationGasLimitOfCreation?.toLong() ?: 250_000L
        }
        val gas = GasEstimation((21_000L + 50_000L + dataGas + verification).toString(), FEE_PER_GAS)
        val sender = w.address(chain)
        val hash = keccak(chain.chainName.toByteArray() + sender.toByteArray() + word(BigInteger.valueOf(nonce)) + keccak(callData))
        return UserOp(chain.chainName, nonce, callData, type, gas, hash)
    }

    /** Checks the passkey assertion covers the operation, then counts it as sent. */
    private fun submit(w: Wallet, u: UserOp, authenticatorData: ByteArray, clientDataJson: ByteArray, signature: ByteArray): String {
        if (authenticatorData.size < 37 || signature.isEmpty()) {
            throw WalletException.InvalidParameters("incomplete passkey assertion")
        }
        val client = JSONObject(String(clientDataJson))
        val challenge = Base64.decode(client.optString("challenge"), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        if (client.optString("type") != "webauthn.get" || !challenge.contentEquals(u.hash)) {
            throw WalletException.InvalidParameters("the signature does not cover this operation")
        }
        w.nonces.merge(u.chainName, 1L) { a, b -> maxOf(a, u.nonce) + b }
        w.deployed.add(u.chainName)
        val txHash = "0x" + hex(keccak(u.hash + signature))
        if (debugLog) Log.d(TAG, "sent ${u.type} on ${u.chainName} nonce ${u.nonce}: $txHash")
        return txHash
    }

    // --- calldata ---

    private class Dyn(val bytes: ByteArray)

    private fun abi(signature: String, vararg args: Any): ByteArray {
        val head = ByteArrayOutputStream()
        val tail = ByteArrayOutputStream()
        head.write(keccak(signature.toByteArray()), 0, 4)
        args.forEach { a ->
            if (a is Dyn) {
                head.write(word(BigInteger.valueOf(32L * args.size + tail.size())))
                tail.write(word(BigInteger.valueOf(a.bytes.size.toLong())))
                tail.write(a.bytes.copyOf((a.bytes.size + 31) / 32 * 32))
            } else {
                head.write(a as ByteArray)
            }
        }
        return head.toByteArray() + tail.toByteArray()
    }

    private fun execute(to: String, value: BigInteger, data: ByteArray) =
        abi("execute(address,uint256,bytes)", address(to), word(value), Dyn(data))

    private fun nativeTransfer(chain: ChainConfig, to: String, amount: String): ByteArray =
        if (chain.chainType == ChainType.SOLANA) {
            solanaTransfer(null, to, amount)
        } else {
            execute(to, uint(amount), ByteArray(0))
        }

    private fun tokenTransfer(chain: ChainConfig, token: String, to: String, amount: String): ByteArray =
        if (chain.chainType == ChainType.SOLANA) {
            solanaTransfer(token, to, amount)
        } else {
            execute(token, BigInteger.ZERO, abi("transfer(address,uint256)", address(to), word(uint(amount))))
        }

    /** A Solana transfer instruction, as JSON bytes. */
    private fun solanaTransfer(mint: String?, to: String, amount: String): ByteArray {
        if (!SOLANA_ADDRESS.matches(to) || (mint != null && !SOLANA_ADDRESS.matches(mint))) {
            throw WalletException.InvalidParameters("invalid Solana address")
        }
        return JSONObject().put("program", if (mint == null) "system" else "token")
            .put("mint", mint ?: JSONObject.NULL).put("to", to).put("amount", uint(amount).toString())
            .toString().toByteArray()
    }

    private fun contractCall(contract: String, call: ContractCall): ByteArray = when (call) {
        is ContractCall.GenericSwap -> execute(contract, uint(call.value), call.callData)
        is ContractCall.SoulPass -> execute(contract, BigInteger.ZERO, abi("mint()"))
        is ContractCall.Nft -> when (val f = call.v1) {
            is NftFunction.Mint -> execute(contract, BigInteger.ZERO, abi("mint(uint256)", word(uint(f.tokenId))))
        }
        is ContractCall.Jackpot -> when (val f = call.v1) {
            is JackpotFunction.BetOnchain ->
                execute(contract, BigInteger.ZERO, abi("betOnchain(bytes32,bytes)", bytes32(f.poolId), Dyn(f.offchainBetSignature)))
        }
        is ContractCall.RedPackets -> when (val f = call.v1) {
            is RedPacketsFunction.Create -> execute(
                contract, BigInteger.ZERO,
                abi(
                    "create(bytes32,address,uint256,uint32,uint8)", bytes32(f.packetId), address(f.token),
                    word(uint(f.totalAmount)), word(BigInteger.valueOf(f.totalPackets.toLong())),
                    word(BigInteger.valueOf(f.mode.ordinal.toLong())),
                ),
            )
            is RedPacketsFunction.Claim ->
                execute(contract, BigInteger.ZERO, abi("claim(bytes32,bytes)", bytes32(f.packetId), Dyn(f.signature)))
        }
    }

    // --- passkey registration ---

    /** The P-256 public key (0x04 || x || y) in a WebAuthn attestation object's credential data. */
    private fun passkeyPublicKey(attestationObject: ByteArray): ByteArray {
        val att = Cbor(attestationObject).read() as? Map<*, *>
            ?: throw WalletException.InvalidParameters("the attestation object is not a CBOR map")
        val authData = att["authData"] as? ByteArray
            ?: throw WalletException.InvalidParameters("the attestation object has no authData")
        if (authData.size < 55 || authData[32].toInt() and 0x40 == 0) {
            throw WalletException.InvalidParameters("authData holds no attested credential")
        }
        val credIdLen = ((authData[53].toInt() and 0xff) shl 8) or (authData[54].toInt() and 0xff)
        val key = Cbor(authData.copyOfRange(55 + credIdLen, authData.size)).read() as? Map<*, *>
            ?: throw WalletException.InvalidParameters("the credential public key is not a CBOR map")
        val x = key[-2L] as? ByteArray
        val y = key[-3L] as? ByteArray
        if (key[1L] != 2L || x == null || y == null || x.size != 32 || y.size != 32) {
            throw WalletException.InvalidParameters("the credential public key is not an EC2 P-256 key")
        }
        return byteArrayOf(4) + x + y
    }

    /** A reader of the CBOR subset WebAuthn uses (definite lengths). */
    private class Cbor(private val b: ByteArray) {
        private var p = 0

        private fun uint(n: Int): Long {
            var v = 0L
            repeat(n) { v = (v shl 8) or (b[p++].toLong() and 0xff) }
            return v
        }

        fun read(): Any? {
            val ib = b[p++].toInt() and 0xff
            val ai = ib and 31
            val v = when {
                ai < 24 -> ai.toLong()
                ai == 24 -> uint(1)
                ai == 25 -> uint(2)
                ai == 26 -> uint(4)
                ai == 27 -> uint(8)
                else -> throw WalletException.InvalidParameters("unsupported CBOR length")
            }
            return when (ib shr 5) {
                0 -> v
                1 -> -1 - v
                2 -> b.copyOfRange(p, p + v.toInt()).also { p += v.toInt() }
                3 -> String(b, p, v.toInt()).also { p += v.toInt() }
                4 -> List(v.toInt()) { read() }
                5 -> (0 until v.toInt()).associate { read() to read() }
                6 -> read()
                else -> when (v) {
                    20L -> false
                    21L -> true
                    else -> null
                }
            }
        }
    }

    // --- encodings ---

    private val EVM_ADDRESS = Regex("^0x[0-9a-fA-F]{40}$")
    private val SOLANA_ADDRESS = Regex("^[1-9A-HJ-NP-Za-km-z]{32,44}$")
    private const val BASE58 = "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz"

    private fun isSolanaName(chainName: String) = chainName.contains("sol", ignoreCase = true)

    private fun jwtPayload(jwt: String): JSONObject {
        val parts = jwt.split('.')
        if (parts.size != 3) throw WalletException.InvalidParameters("not a JWT")
        return try {
            JSONObject(String(Base64.decode(parts[1], Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)))
        } catch (e: Exception) {
            throw WalletException.InvalidParameters("unreadable JWT payload")
        }
    }

    private fun uint(s: String): BigInteger {
        val v = try {
            if (s.startsWith("0x")) BigInteger(s.substring(2), 16) else BigInteger(s)
        } catch (e: NumberFormatException) {
            throw WalletException.InvalidParameters("not an integer amount: $s")
        }
        if (v.signum() < 0 || v.bitLength() > 256) throw WalletException.InvalidParameters("amount out of range: $s")
        return v
    }

    private fun word(v: BigInteger): ByteArray {
        val raw = v.toByteArray().let { if (it.size > 32) it.copyOfRange(it.size - 32, it.size) else it }
        return ByteArray(32 - raw.size) + raw
    }

    private fun address(a: String): ByteArray {
        if (!EVM_ADDRESS.matches(a)) throw WalletException.InvalidParameters("invalid address: $a")
        return ByteArray(12) + hexBytes(a)
    }

    private fun bytes32(b: ByteArray): ByteArray {
        if (b.size > 32) throw WalletException.InvalidParameters("more than 32 bytes")
        return b.copyOf(32)
    }

    private fun hexBytes(h: String): ByteArray {
        val s = h.removePrefix("0x").let { if (it.length % 2 == 1) "0$it" else it }
        return ByteArray(s.length / 2) { i ->
            val hi = Character.digit(s[2 * i], 16)
            val lo = Character.digit(s[2 * i + 1], 16)
            if (hi < 0 || lo < 0) throw WalletException.InvalidParameters("not hex: $h")
            ((hi shl 4) or lo).toByte()
        }
    }

    private fun hex(b: ByteArray) = b.joinToString("") { "%02x".format(it) }

    private fun sha256(b: ByteArray): ByteArray = MessageDigest.getInstance("SHA-256").digest(b)

    private fun base58(b: ByteArray): String {
        var n = BigInteger(1, b)
        val sb = StringBuilder()
        val base = BigInteger.valueOf(58)
        while (n.signum() > 0) {
            val qr = n.divideAndRemainder(base)
            sb.append(BASE58[qr[1].toInt()])
            n = qr[0]
        }
        b.takeWhile { it.toInt() == 0 }.forEach { _ -> sb.append('1') }
        return sb.reverse().toString()
    }

    // --- Keccak-256 (the original padding, as Ethereum uses) ---

    private val roundConstants = LongArray(24).also { rc ->
        var lfsr = 1
        for (i in 0 until 24) {
            var c = 0L
            for (j in 0 until 7) {
                if (lfsr and 1 != 0) c = c xor (1L shl ((1 shl j) - 1))
                lfsr = if (lfsr and 0x80 != 0) ((lfsr shl 1) xor 0x71) and 0xff else (lfsr shl 1) and 0xff
            }
            rc[i] = c
        }
    }

    private val rotations = IntArray(25).also { r ->
        var x = 1
        var y = 0
        for (t in 0 until 24) {
            r[x + 5 * y] = ((t + 1) * (t + 2) / 2) % 64
            val nx = y
            y = (2 * x + 3 * y) % 5
            x = nx
        }
    }

    private fun keccakF(a: LongArray) {
        val c = LongArray(5)
        val b = LongArray(25)
        for (round in 0 until 24) {
            for (x in 0 until 5) c[x] = a[x] xor a[x + 5] xor a[x + 10] xor a[x + 15] xor a[x + 20]
            for (x in 0 until 5) {
                val d = c[(x + 4) % 5] xor java.lang.Long.rotateLeft(c[(x + 1) % 5], 1)
                for (y in 0 until 5) a[x + 5 * y] = a[x + 5 * y] xor d
            }
            for (x in 0 until 5) for (y in 0 until 5) {
                b[y + 5 * ((2 * x + 3 * y) % 5)] = java.lang.Long.rotateLeft(a[x + 5 * y], rotations[x + 5 * y])
            }
            for (x in 0 until 5) for (y in 0 until 5) {
                a[x + 5 * y] = b[x + 5 * y] xor (b[(x + 1) % 5 + 5 * y].inv() and b[(x + 2) % 5 + 5 * y])
            }
            a[0] = a[0] xor roundConstants[round]
        }
    }

    private fun keccak(input: ByteArray): ByteArray {
        val rate = 136
        val padded = ByteArray((input.size / rate + 1) * rate)
        input.copyInto(padded)
        padded[input.size] = (padded[input.size].toInt() xor 0x01).toByte()
        padded[padded.size - 1] = (padded[padded.size - 1].toInt() xor 0x80).toByte()
        val a = LongArray(25)
        for (off in padded.indices step rate) {
            for (i in 0 until rate / 8) {
                var lane = 0L
                for (k in 0 until 8) lane = lane or ((padded[off + i * 8 + k].toLong() and 0xff) shl (8 * k))
                a[i] = a[i] xor lane
            }
            keccakF(a)
        }
        return ByteArray(32) { i -> (a[i / 8] ushr (8 * (i % 8))).toByte() }
    }
}
