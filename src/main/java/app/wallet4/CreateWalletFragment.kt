/*
 * Shows smart-wallet creation as one of three pages, creating, failure or success, driven by
 * walletLiveData in the activity-scoped SmartWalletViewModel. onRootViewCreated registers the back
 * callback, observes the LiveData, wires the retry and explore buttons, and then calls
 * disconnectClient. Each emitted state goes through handleState, which switches pages or animates
 * progress. The back callback is enabled while creating or after success and disabled after
 * failure. Back presses are therefore swallowed during creation, close the activity only in
 * FlagState, and get normal handling after a failure.
 */
package app.wallet4

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.ext.ViewUtils2
import app.wallet5.SmartWalletViewModel
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.FragmentCreatSmartWalletBinding
import com.selnenor.pulse.ui.base.BaseBindingFragment
import com.selnenor.pulse.ui.smart.bean.WalletStep
import walletstate.WalletUiState

class CreateWalletFragment : BaseBindingFragment<FragmentCreatSmartWalletBinding>() {

    /** 返回键回调：仅在成功状态下关闭页面 */
    private val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            val activity = activity ?: return
            // The view model is looked up from the activity on each press, so it is the same
            // instance the fragment observes.
            val vm = ViewModelProvider(activity).get(SmartWalletViewModel::class.java)
            // 成功状态才允许关闭
            if (vm.walletLiveData.value is WalletUiState.FlagState) {
                vm.closeActivity(activity)
            }
        }
    }

    /** 显示 Creating 状态 */
    private fun showCreating() {
        updatePages(creating = true)
        // Runs on every showCreating, including the one triggered from updateProgress, so progress
        // is reset whenever the creating page is brought back.
        binding?.pageCreating?.resetProgress()
        backPressedCallback.isEnabled = true
    }

    /** 显示 Failure 状态 */
    private fun showFailure(exception: SelnenorException) {
        updatePages(fail = true)
        // Error code -102 is replaced by a localized string. For any other code, the !! requires
        // errorMsg to be non-null.
        binding?.pageFail?.setErrorMessage(
            (if (exception.errorCode == -102)
                StringUtil.getFormattedString(R.string.pulse_auth_passkey_cancel)
            else
                exception.errorMsg)!!
        )
        backPressedCallback.isEnabled = false
    }

    /** 显示 Success 状态 */
    private fun showSuccess() {
        updatePages(success = true)
        backPressedCallback.isEnabled = true
    }

    /** 统一更新三页可见性 */
    private fun updatePages(
        creating: Boolean = false,
        fail: Boolean = false,
        success: Boolean = false
    ) {
        // Each page is shown only when its flag is passed as true. Every caller passes exactly one
        // flag, so the other two pages are hidden.
        val binding = binding ?: return
        ViewUtils2.setVisibleIf(binding.pageCreating) { creating }
        ViewUtils2.setVisibleIf(binding.pageSuccess) { success }
        ViewUtils2.setVisibleIf(binding.pageFail) { fail }
    }

    private fun updateProgress(step: WalletStep) {
        // 确保 Creating 页可见
        if (binding?.pageCreating?.visibility != View.VISIBLE) {
            showCreating()
        }
        // Each step's end shares a value with the next step's start, so, for example,
        // CREATE_PASSKEY_END and FETCH_CHAIN_START both give 50. Any other step returns without
        // animating.
        val newProgress = when (step) {
            WalletStep.CHECK_START,
            WalletStep.CHECK_ADDRESS_START -> 0
            WalletStep.CHECK_ADDRESS_END,
            WalletStep.CHECK_PASSKEY_START -> 5
            WalletStep.CHECK_PASSKEY_END,
            WalletStep.FETCH_CHALLENGE_START -> 10
            WalletStep.FETCH_CHALLENGE_END,
            WalletStep.CREATE_PASSKEY_START -> 20
            WalletStep.CREATE_PASSKEY_END,
            WalletStep.FETCH_CHAIN_START -> 50
            WalletStep.FETCH_CHAIN_END,
            WalletStep.CREATE_WALLET_START -> 60
            WalletStep.CREATE_WALLET_END,
            WalletStep.BIND_ACCOUNT_START -> 85
            WalletStep.BIND_ACCOUNT_END -> 100
            else -> return
        }
        binding?.pageCreating?.animateProgress(newProgress)
    }

    private fun handleState(state: WalletUiState) {
        // DoneState maps to the creating page; only FlagState shows success. All other states are
        // ignored.
        when (state) {
            is WalletUiState.DoneState -> showCreating()
            is WalletUiState.ErrorState -> showFailure(state.e)
            is WalletUiState.FlagState -> showSuccess()
            is WalletUiState.StepState -> updateProgress(state.step)
            else -> {}
        }
    }

    private fun retryCreate(vm: SmartWalletViewModel) {
        // Retry makes the same disconnectClient call that onRootViewCreated makes when the view is
        // created.
        vm.disconnectClient()
    }

    private fun exploreWallet(vm: SmartWalletViewModel, activity: FragmentActivity) {
        vm.closeActivity(activity)
    }

    // ── ViewBinding 生命周期 ────────────────────────────────────────
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCreatSmartWalletBinding =
        FragmentCreatSmartWalletBinding.inflate(inflater, container, false)

    override fun onRootViewCreated(root: View) {
        super.onRootViewCreated(root)
        val binding = binding ?: return
        // The back callback is registered with viewLifecycleOwner, so it is removed when the view
        // is destroyed.
        val activity = requireActivity()
        // 订阅返回键
        activity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
        val vm = ViewModelProvider(activity).get(SmartWalletViewModel::class.java)
        // 观察状态
        vm.walletLiveData.observe(viewLifecycleOwner) { state ->
            handleState(state)
        }
        // 绑定按钮事件
        binding.pageFail.onRetryCb = { retryCreate(vm) }
        binding.pageSuccess.onExploreCb = { exploreWallet(vm, activity) }

        // 设置文案
        binding.pageFail.setTitle(activity.getString(R.string.pulse_create_wallet_failed))
        binding.pageSuccess.setTitle(activity.getString(R.string.pulse_create_wallet_success))

        // 发起创建
        vm.disconnectClient()
    }
}
