/*
 * Exposes to a screen whether the user's profile fetch succeeded and whether biometric sign-in is
 * on, the latter always read back from PulseSettingManager's stored flag. loadInitialState starts
 * a profile fetch and a settings query. A toggle first runs a biometric prompt, and only a
 * successful prompt leads to writing the "bioAuthentication" setting, with a loading indicator
 * around the call. After every outcome the stored flag is re-read, so the published value follows
 * what was stored rather than what was asked for.
 */
package app.biometric

import android.content.Intent
import android.provider.Settings
import androidx.biometric.BiometricPrompt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.biometric2.BiometricAuth
import app.net.callback.SelnenorCallback
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.ui.base.BaseActivity
import com.selnenor.pulse.ui.social.setting.manager.PulseSettingManager
import com.calnotro.lib.model.user.UserBean
import app.dialog.ImageDialog
import app.ui.SnackbarHelper
import app.user.UserAuthApi

class BiometricViewModel : ViewModel() {
    /**
     * Only ever set to true, on a successful fetch; a failed fetch leaves it with no value, so
     * observers are never told about the failure.
     */
    private val mutableUserLoaded = MutableLiveData<Boolean>()
    val userLoaded: LiveData<Boolean> = mutableUserLoaded

    /**
     * Seeded from the stored flag when the model is built, so observers get a value before any
     * settings query returns.
     */
    private val mutableBioEnabled = MutableLiveData<Boolean>(PulseSettingManager.getBioAuthEnabled())
    val bioEnabled: LiveData<Boolean> = mutableBioEnabled

    fun refreshBioEnabled() {
        mutableBioEnabled.value = PulseSettingManager.getBioAuthEnabled()
    }

    fun loadInitialState() {
        loadUserInfo()
        loadBioSetting()
    }

    fun loadUserInfo() {
        UserAuthApi.fetchSelfUser(object : SelnenorCallback<UserBean> {
            override fun onSuccess(data: UserBean) {
                mutableUserLoaded.value = true
            }

            // Fetch errors are dropped without any message or state change.
            override fun onFailure(e: SelnenorException) {}
        })
    }

    fun loadBioSetting() {
        // Both callbacks re-publish the stored flag here.
        PulseSettingManager.queryUserSettings(onSuccess = {
            mutableBioEnabled.value = PulseSettingManager.getBioAuthEnabled()
        }, onFail = {
            mutableBioEnabled.value = PulseSettingManager.getBioAuthEnabled()
        })
    }

    /**
     * enabled is the requested state; if the prompt fails nothing is written, and the re-read flag
     * hands the old state back to the UI.
     */
    fun toggleBioAuth(activity: BaseActivity, enabled: Boolean) {
        runBiometricPrompt(activity, onSuccess = {
            activity.showLoading()
            PulseSettingManager.modifySetting("bioAuthentication", if (enabled) "1" else "0", onSuccess = {
                activity.dismissLoading()
                if (enabled) SnackbarHelper.showInfoRes(R.string.pulse_login_enable_bio) else SnackbarHelper.showInfoRes(R.string.pulse_disable_enable_bio)
                refreshBioEnabled()
            }, onFail = { e ->
                activity.dismissLoading()
                SnackbarHelper.showWarning(e.errorMsg)
                refreshBioEnabled()
            })
        }, onError = { errorCode, error ->
            refreshBioEnabled()
            showAuthError(activity, errorCode, error)
        })
    }

    fun showAuthError(activity: BaseActivity, errorCode: Int, error: CharSequence) {
        when (errorCode) {
            // Offer a shortcut to the system security settings
            BiometricPrompt.ERROR_NO_SPACE, BiometricPrompt.ERROR_NO_BIOMETRICS -> {
                // The negative button, not a positive one, is the one that opens the system
                // security settings.
                ImageDialog.Builder(activity)
                    .setTitle(activity.getString(R.string.InformationBiometrics))
                    .setMessage(activity.getString(R.string.shareItsdetectedtha))
                    .setNegativeText(activity.getString(R.string.InformationSetting))
                    .setNegativeListener { _, _ ->
                        try {
                            // Any throwable from starting the settings screen, such as having no
                            // activity that handles this action, is swallowed and the dialog
                            // simply closes.
                            activity.startActivity(Intent(Settings.ACTION_SECURITY_SETTINGS))
                        } catch (e: Throwable) {
                            // ignore
                        }
                    }
                    .build().show()
            }
            // Lockout errors show a fixed message instead of the text the prompt supplied.
            BiometricPrompt.ERROR_LOCKOUT, BiometricPrompt.ERROR_LOCKOUT_PERMANENT -> SnackbarHelper.showWarningRes(R.string.shareToomanyfa)
            else -> SnackbarHelper.showWarning(error.toString())
        }
    }

    /**
     * Title and subtitle come from string resources, and both callbacks are handed to
     * BiometricAuth unchanged.
     */
    fun runBiometricPrompt(activity: BaseActivity, onSuccess: () -> Unit, onError: (Int, CharSequence) -> Unit) {
        BiometricAuth.authenticate(activity,
            activity.getString(R.string.InformationBiometrics),
            activity.getString(R.string.sharePleaseverifyb),
            onSuccess, onError)
    }
}
