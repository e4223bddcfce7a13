/*
 * Drives the smart wallet creation screen, switching between the creating, failure and success
 * pages from WalletUiState values on the shared LoginMarchViewModel's authLiveData. On view
 * creation it starts SMART_WALLET auth. The retry button restarts it and the explore button
 * finishes login. WalletBackCallback swallows back presses while enabled and finishes login on a
 * FlagState. The callback's enabled flag and the delayed task on mainHandler are the state these
 * steps share.
 */
package app.ui.auth

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import app.ext.ViewUtils2
import app.info.AppInfoManager
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.FragmentCreatSmartWalletBinding
import com.selnenor.pulse.manager.user.item.AuthType
import com.selnenor.pulse.ui.smart.bean.WalletStep
import login.LoginMarchViewModel
import numeric.AmountFormatter
import walletstate.WalletUiState

/**
 * 创建智能钱包的
 */
@NBSInstrumented
class SmartWalletFragment : BaseAuthFragment<FragmentCreatSmartWalletBinding>() {

    companion object {
        /**
         * Unlisted WalletUiState variants are ignored, so the current page stays as it is.
         */
        private fun handleWalletState(fragment: SmartWalletFragment, state: WalletUiState) {
            when (state) {
                // 显示创建中
                is WalletUiState.DoneState -> fragment.showCreating()
                // 显示创建失败
                is WalletUiState.ErrorState -> fragment.showFailure(state.e)
                // 创建成功
                is WalletUiState.FlagState -> fragment.showSuccess()
                // 显示进度
                is WalletUiState.StepState -> fragment.updateProgress(state.step)
                else -> {}
            }
        }
    }

    /**
     * Only carries the delayed disable posted at view creation; showCreating clears it.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private val backCallback = WalletBackCallback()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCreatSmartWalletBinding {
        return FragmentCreatSmartWalletBinding.inflate(inflater, container, false)
    }

    /**
     * Each caller sets exactly one flag, so one page is visible at a time. Without a binding,
     * nothing changes.
     */
    private fun updateStageVisibility(creating: Boolean, fail: Boolean, success: Boolean) {
        val binding = binding ?: return
        // 创建中
        ViewUtils2.setVisibleIf(binding.pageCreating) { creating }
        // 创建成功
        ViewUtils2.setVisibleIf(binding.pageSuccess) { success }
        // 创建失败
        ViewUtils2.setVisibleIf(binding.pageFail) { fail }
    }

    private fun showCreating() {
        // Cancels the pending 2-second disable of backCallback, so back stays blocked while
        // creating.
        mainHandler.removeCallbacksAndMessages(null)
        updateStageVisibility(creating = true, fail = false, success = false)
        binding?.pageCreating?.resetProgress()
        backCallback.isEnabled = true
    }

    private fun showSuccess() {
        updateStageVisibility(creating = false, fail = false, success = true)
        backCallback.isEnabled = true
    }

    private fun showFailure(exception: SelnenorException) {
        updateStageVisibility(creating = false, fail = true, success = false)
        // For example, errorCode 40302 gives the existing-account message. An unlisted code such
        // as 500 gives the exception's errorMsg followed by AmountFormatter.shorten of the udid
        // with 8.
        val errorMessage = when (exception.errorCode) {
            -102 -> StringUtil.getFormattedString(R.string.pulse_login_passkey_cancel, AmountFormatter.shorten(AppInfoManager.instance.udid, 8));
            40301, 40302, 40303 -> StringUtil.getFormattedString(R.string.failed_to_sign_up_existing_account_to_continue);
            31083 -> StringUtil.getFormattedString(R.string.missing_required_account_already_exists)
            30000 -> StringUtil.getFormattedString(R.string.missing_required_parameter)
            else -> String.format("%s. Error code: %s", exception.errorMsg, AmountFormatter.shorten(AppInfoManager.instance.udid, 8))
        }
        binding?.pageFail?.setErrorMessage(errorMessage)
        // Disabled on failure, so back presses pass to the next handler; retry is the way to start
        // again.
        backCallback.isEnabled = false
    }

    private fun updateProgress(step: WalletStep) {
        // A step can arrive while another page is shown, for example after retry. In that case
        // showCreating resets progress before animating.
        if (binding?.pageCreating?.visibility != View.VISIBLE) {
            showCreating()
        }
        // Each end step shares a target with the next start step, so CREATE_PASSKEY_END and
        // FETCH_CHAIN_START both give 50. Unlisted steps return without animating.
        val progressTarget = when (step) {
            WalletStep.CHECK_START, WalletStep.CHECK_PASSKEY_START -> 0
            WalletStep.CHECK_PASSKEY_END, WalletStep.FETCH_CHALLENGE_START -> 10
            WalletStep.FETCH_CHALLENGE_END, WalletStep.CREATE_PASSKEY_START -> 20
            WalletStep.CREATE_PASSKEY_END, WalletStep.FETCH_CHAIN_START -> 50
            WalletStep.FETCH_CHAIN_END, WalletStep.CREATE_WALLET_START -> 60
            WalletStep.CREATE_WALLET_END, WalletStep.CREATE_ACCOUNT_START -> 85
            WalletStep.CREATE_ACCOUNT_END -> 100
            else -> return
        }
        binding?.pageCreating?.animateProgress(progressTarget)
    }


    override fun onRootViewCreated(root: View) {
        super.onRootViewCreated(root)
        val binding = binding ?: return
        binding.root.setOnClickListener { v: View ->
            NBSActionInstrumentation.onClickEventEnter(v)
            NBSActionInstrumentation.onClickEventExit()
        }


        val hostActivity = requireActivity()
        // Bound to viewLifecycleOwner, so the dispatcher removes it with the view.
        hostActivity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)

        val viewModel = ViewModelProvider(hostActivity)[LoginMarchViewModel::class.java]
        viewModel.authLiveData.observe(viewLifecycleOwner) {
            handleWalletState(this, it)
        }

        // Retry calls startAuth with the same arguments as the initial start.
        binding.pageFail.onRetryCb = {
            viewModel.startAuth(hostActivity, AuthType.SMART_WALLET, closeFirst = false)
        }
        // Explore passes true, while the back callback passes the FlagState's own value.
        binding.pageSuccess.onExploreCb = {
            viewModel.onLoginFinished(hostActivity, AuthType.SMART_WALLET, true)
        }

        viewModel.startAuth(hostActivity, AuthType.SMART_WALLET, closeFirst = false)

        // Back is blocked for the first 2000 ms. If showCreating runs first, it cancels this post
        // and back stays blocked.
        backCallback.isEnabled = true
        mainHandler.postDelayed({ backCallback.isEnabled = false }, 2000)
    }

    /**
     * Inner, so it can reach the fragment's activity. It reads the current authLiveData value
     * instead of keeping its own state.
     */
    private inner class WalletBackCallback : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            val hostActivity = activity ?: return
            val viewModel = ViewModelProvider(hostActivity)[LoginMarchViewModel::class.java]
            // Any state other than FlagState is consumed without action.
            when (val state = viewModel.authLiveData.value) {
                is WalletUiState.FlagState -> viewModel.onLoginFinished(hostActivity, AuthType.SMART_WALLET, state.value)
                else -> {}
            }
        }
    }
}
