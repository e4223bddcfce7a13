/*
 * Mutable holder for smart-wallet creation data; only walletCreateDetailList, code and credential
 * lack defaults, and deviceInfo is built from AppInfoManager's commonParams each time an instance
 * is created without one.
 */
package wallet2

import app.info.AppInfoManager
import org.json.JSONObject

data class CreateSmartParam(
    var challenge: String = "",
    var signature: String = "",
    var walletCreateDetailList: List<Any>,
    var addressSource: String = "Pulse",
    var walletName: String = "SmartWallet",
    var channel: String = "SmartWallet",
    var platform: String = "ANDROID",
    var code: String,
    var credential: String,
    var deviceInfo: JSONObject = JSONObject(AppInfoManager.getInstance().commonParams)
)
