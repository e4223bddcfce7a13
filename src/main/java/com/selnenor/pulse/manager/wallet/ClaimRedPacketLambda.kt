/*
 * Builds a red-packet claim as a smart-wallet user operation and returns it unsigned through
 * callbacks. A wallet is created from opParams, a RedPackets Claim call is built from the parsed
 * packet and voucher IDs, prepared for the given chain and contract with the optional payVoucher,
 * then hashed. Success goes to notifyClaimSuccess and any exception goes to reportClaimFailure,
 * both on Dispatchers.Main.
 */
package com.selnenor.pulse.manager.wallet

import com.selnenor.pulse.common.exception.SelnenorException
import kit.params.WalletOpParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import uniffi.SmartWallet.ContractCall
import uniffi.SmartWallet.ExportUserOperation
import uniffi.SmartWallet.RedPacketsFunction
import uniffi.SmartWallet.SmartWallet

/**
 * 领取红包 — 准备 UserOperation 并计算哈希后，在主线程回调。
 *
 * @param opParams 钱包操作参数
 * @param packetId 红包 ID
 * @param voucher 凭证
 * @param contractAddress 合约地址
 * @param payVoucher 支付凭证
 * @param onSuccess 成功回调
 * @param onFail 失败回调
 */
suspend fun claimRedPacketLambda(
    opParams: WalletOpParams,
    packetId: String,
    voucher: String,
    contractAddress: String,
    payVoucher: String?,
    onSuccess: (userOp: ExportUserOperation, userOpHash: ByteArray) -> Unit,
    onFail: (SelnenorException) -> Unit,
) {
    try {
        val wallet: SmartWallet = WalletManager2.createWalletFromOp(opParams)
        val call = ContractCall.RedPackets(
            RedPacketsFunction.Claim(
                WalletManager2.parseId(packetId),
                WalletManager2.parseId(voucher),
            )
        )
        // payVoucher is passed through as is, including when it is null.
        val userOperation = wallet.prepareContractCallUserOperation(
            opParams.chainName,
            contractAddress,
            call,
            payVoucher,
        )
        // Hashing happens before the dispatcher switch, so a hashing error is reported as a claim
        // failure and never reaches onSuccess.
        val operationHash: ByteArray = userOperation.opHash()

        // If onSuccess throws here, the exception is caught below and onFail is also invoked.
        withContext(Dispatchers.Main) {
            notifyClaimSuccess(onSuccess, userOperation, operationHash)
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            reportClaimFailure(onFail, e)
        }
    }
}
