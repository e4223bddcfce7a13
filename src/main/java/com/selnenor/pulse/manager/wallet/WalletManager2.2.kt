package com.selnenor.pulse.manager.wallet

import com.selnenor.pulse.common.exception.SelnenorException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import numeric.NumberUtils
import kit.params.WalletOpParams
import uniffi.SmartWallet.ClaimMode
import uniffi.SmartWallet.ContractCall
import uniffi.SmartWallet.RedPacketsFunction
import uniffi.SmartWallet.SoulPassFunction

/**
 * Stateless; each call rebuilds the wallet from its opParams, so calls share nothing.
 */
object WalletManager2 {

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
        // Any failure, including wallet creation or string-to-bytes conversion, is caught and
        // reported through onFail; exactly one callback runs.
        try {
            val wallet = createWalletFromOp(opParams)
            val packetIdBytes = packetId.toBytes()

            // An empty token address stands for the chain's native token
            val finalTokenAddr = if (tokenAddress.isEmpty()) {
                "0xEeeeeEeeeEeEeeEeEeEeeEEEeeeeEeeeeeeeEEeE"
            } else {
                tokenAddress
            }
            val createParams = RedPacketsFunction.Create(
                packetId = packetIdBytes,
                tokenAddr = finalTokenAddr,
                totalAmount = totalAmount,
                totalPackets = totalPackets.toUInt(),
                mode = mode,
                bless = null
            )

            val redPackets = ContractCall.RedPackets(createParams)

            // This only encodes calldata for the caller to submit; nothing is sent here.
            val calldata = wallet.getContractCallCalldata(
                opParams.chainName,
                contractAddress,
                redPackets
            )

            // Both callbacks always run on the Main dispatcher, whatever context the caller used.
            withContext(Dispatchers.Main) {
                onSuccess(calldata)
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                // Create and claim share the same error code, so callers cannot tell them apart by
                // code.
                onFail(e.createException(-3012))
            }
        }
    }

    /**
     * 领取红包
     */
    suspend fun claimRedPacket(
        opParams: WalletOpParams,
        packetId: String,
        voucher: String,
        contractAddress: String,
        onSuccess: (String) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        try {
            val wallet = createWalletFromOp(opParams)

            val claimParams = RedPacketsFunction.Claim(
                packetId = packetId.toBytes(),
                voucher = voucher.toBytes()
            )

            val redPackets = ContractCall.RedPackets(claimParams)

            val calldata = wallet.getContractCallCalldata(
                opParams.chainName,
                contractAddress,
                redPackets,
            )

            withContext(Dispatchers.Main) {
                onSuccess(calldata)
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                onFail(e.createException(-3012))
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
        try {
            val wallet = createWalletFromOp(opParams)

            val soulPass = ContractCall.SoulPass(SoulPassFunction.MINT)

            val userOp = wallet.prepareContractCallUserOperation(
                opParams.chainName,
                contractAddress,
                soulPass,
                null
            )
            // The operation is only prepared to read its gas estimate; it is never sent.
            val estimation = userOp.gas()
            val maxFeePerGas = estimation.maxFeePerGas
            val totalGasLimit = estimation.totalGasLimit

            withContext(Dispatchers.Main) {
                // Required prefund is maxFeePerGas × totalGasLimit, e.g. 2 × 100000 = 200000.
                val requiredPrefund = NumberUtils.multiply(maxFeePerGas, totalGasLimit)
                onSuccess(requiredPrefund)
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                // Gas estimation failures use -3003, distinct from the red packet codes.
                onFail(e.createException(-3003))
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
        // Runs the callback in the caller's context; unlike the public methods, it does not switch
        // to Main.
        onSuccess(result, userOpHash)
    }

    /**
     * 发送用户操作 - 失败回调
     */
    private suspend fun SendUserOpFailure(
        onFail: (SelnenorException) -> Unit,
        e: Exception
    ) {
        onFail(e.createException(-3013))
    }
}
