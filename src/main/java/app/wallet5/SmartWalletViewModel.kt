/*
 * Holds a PasskeyWalletClient and two mode flags for a wallet screen. init must run first, because
 * the client is lateinit and both walletLiveData and disconnectClient read it. closeActivity opens
 * the social main screen and finishes the given activity.
 */
package app.wallet5

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.selnenor.pulse.ui.base.BaseActivity
import com.selnenor.pulse.ui.smart.SmartWalletNavigator
import com.selnenor.pulse.ui.smart.client.PasskeyWalletClient
import walletstate.WalletUiState

class SmartWalletViewModel : ViewModel() {
    internal lateinit var mSmartWalletAuthClient: PasskeyWalletClient

    var isAuthFlow = false
    var isSilentMode = false

    /**
     * The LiveData is captured on first read, so a later init does not replace a value that has
     * already been read.
     */
    val walletLiveData: LiveData<WalletUiState> by lazy { mSmartWalletAuthClient.stateData }

    fun init(
        activity: BaseActivity,
        isAuthFlow: Boolean,
        isSilentMode: Boolean
    ) {
        mSmartWalletAuthClient = PasskeyWalletClient(activity)
        this.isAuthFlow = isAuthFlow
        this.isSilentMode = isSilentMode
    }

    fun closeActivity(activity: Activity) {
        SmartWalletNavigator.openSocialMain(activity)
        activity.finish()
    }

    fun disconnectClient() {
        mSmartWalletAuthClient.startWalletCheck()
    }
}
