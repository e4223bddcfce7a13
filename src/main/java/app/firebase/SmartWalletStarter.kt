/*
 * Starts wallet connection binding. requestBinding sends a PUT with the notification type and the
 * address. StartCallback then turns the JSON reply into ConnectData for the caller's onSuccess, or
 * hands business errors to onFail.
 */
package app.firebase

import app.config.ApiConfig
import app.http.HttpRequests
import app.net.callback.CommonResponseCallback
import app.user.UserManager
import app.util2.JsonUtils
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.manager.wallet.data.ConnectData

object SmartWalletStarter {
   fun init() {

   }

   fun requestBinding(bizType : String = "WEB3_WALLET_CONNECT_SIGNATURE",
                      address: String,  onSuccess: (ConnectData) -> Unit, onFail: (SelnenorException) -> Unit){
      var url: String
      // Signed-in users go to the soul-pass endpoint; without a user token, the public web3
      // endpoint is used instead.
      if (UserManager.hasUserToken()) {
         url = "pulse-user/soul-pass/general/start"
      } else {
         url = "pulse-user/public/users/web3/general-start"
      }
      HttpRequests.put(
         ApiConfig.getApiUrl(url)
         , mapOf("notificationType" to bizType, "address" to address)
         , StartCallback(onFail, onSuccess))
   }

   class StartCallback(val onFail: (SelnenorException) -> Unit, val onSuccess: (ConnectData) -> Unit) : CommonResponseCallback<ConnectData>() {
      override fun handleBusinessError(e: SelnenorException) {
         onFail.invoke(e)
      }
      override fun onSuccess(response: ConnectData, id: Int) {
         onSuccess.invoke(response)
      }

      /**
       * The reply data is parsed from JSON into ConnectData before onSuccess receives it.
       */
      override fun parseData(data: String): ConnectData {
         return JsonUtils.fromJson(data, ConnectData::class.java)
      }
   }
}
