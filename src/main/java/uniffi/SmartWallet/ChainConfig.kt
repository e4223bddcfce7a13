package uniffi.SmartWallet

/**
 * Both gas minimums may be null, and their unsigned types rule out negative values.
 */
data class ChainConfig(
    var chainName: String,
    var chainType: ChainType,
    // 节点地址
    var endpoint: String,
    // owner key
    var ownerIndex: UInt,
    // AA 工厂合约
    var factoryAddress: String,
    // 最小验证 Gas 消耗
    var minVerificationGasLimit: ULong?,
    // 最小创建钱包 Gas 消耗
    var minVerificationGasLimitOfCreation: ULong?
) {
    companion object
}
