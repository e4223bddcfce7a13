/*
 * Builds an on-chain jackpot bet as a smart-wallet user operation and hands it back to the caller
 * without signing it. A wallet is created from opParams, a Jackpot BetOnchain call is built from
 * the parsed pool and voucher IDs, prepared for the given chain and contract, then hashed. Both
 * outcomes reach the caller on Dispatchers.Main, through notifyBetSuccess or reportBetFailure.
 */
package com.selnenor.pulse.manager.wallet

import com.selnenor.pulse.common.exception.SelnenorException
import kit.params.WalletOpParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import uniffi.SmartWallet.ContractCall
import uniffi.SmartWallet.ExportUserOperation
import uniffi.SmartWallet.JackpotFunction
import uniffi.SmartWallet.SmartWallet

/**
 * 链上下注彩池 — 准备 UserOperation 后在主线程回调。
 *
 * @param opParams 钱包操作参数
 * @param poolId 彩池 ID
 * @param voucher 凭证
 * @param contractAddress 合约地址
 * @param payVoucher 支付凭证
 * @param onSuccess 成功回调
 * @param onFail 失败回调
 */
suspend fun betJackpotLambda(
    opParams: WalletOpParams,
    poolId: String,
    voucher: String,
    contractAddress: String,
    payVoucher: String?,
    onSuccess: (userOp: ExportUserOperation, userOpHash: ByteArray) -> Unit,
    onFail: (SelnenorException) -> Unit,
) {
    // Any exception from wallet creation, ID parsing, preparation or hashing skips the success
    // path and goes to the failure callback.
    try {
        val wallet: SmartWallet = WalletManager2.createWalletFromOp(opParams)
        val call = ContractCall.Jackpot(
            JackpotFunction.BetOnchain(
                WalletManager2.parseId(poolId),
                WalletManager2.parseId(voucher),
            )
        )

        val transferOp = wallet.prepareContractCallUserOperation(
            opParams.chainName,
            contractAddress,
            call,
            payVoucher
        )
        // The hash is computed before switching dispatchers, so onSuccess always receives the
        // operation together with its hash.
        val transferOpHash: ByteArray = transferOp.opHash()

        // An exception thrown by onSuccess inside this block leaves withContext and is caught
        // below, so the caller's onFail can run after its own onSuccess.
        withContext(Dispatchers.Main) {
            notifyBetSuccess(onSuccess, transferOp, transferOpHash)
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            reportBetFailure(onFail, e)
        }
    }
}
