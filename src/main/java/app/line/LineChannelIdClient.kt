package app.line

import app.net.callback.SelnenorCallback
import app.user.UserAuthApi
import com.selnenor.pulse.common.exception.SelnenorException

/**
 * Asks the server for the LINE channel id to log in with: the source config of "line", whose
 * message is the channel id.
 */
class LineChannelIdClient {

    fun requestChannelId(callback: ChannelIdCallback) {
        UserAuthApi.fetchSourceConfig("line", object : SelnenorCallback<String> {
            override fun onSuccess(data: String?) {
                callback.onSuccess(data?.takeIf { it.isNotEmpty() })
            }

            override fun onFailure(error: SelnenorException?) {
                callback.onFailure(error?.errorMsg)
            }
        })
    }
}
