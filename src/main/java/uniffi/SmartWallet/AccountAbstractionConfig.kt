/*
 * Holds the account abstraction service endpoint along with the original and current owners.
 */
package uniffi.SmartWallet

// 账户抽象配置
data class AccountAbstractionConfig(
    // 账户抽象管理服务地址
    var managementEndpoint: String,
    // 原始所有者
    var originOwner: Owner,
    // 当前所有者
    var currentOwner: Owner
) {
    companion object
}
