/*
 * Drives an e-mail login screen with two modes: a verification code sent to the address, or a
 * password. configureInputs sets up the three input widgets, bindEvents wires them to the
 * activity-scoped LoginMarchViewModel, and applyLoginType switches which secret field is shown.
 * Each input callback ends in updateLoginButton, which enables login only when the address passes
 * StringUtil.isValidEmail and the field for the current mode is non-empty. The send-code button is
 * disabled on click and later set from the view model's countdown state. loginType is the shared
 * state behind isPasswordMode and isEmailMode, and it starts as EMAIL_LOGIN.
 */
package app.ui.auth

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import analytics2.SignupLoginTracker
import app.ext.setVisibleIf
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.FragmentLoginEmailBinding
import com.selnenor.pulse.manager.user.item.AuthType
import com.selnenor.pulse.ui.widget.input.InputCallback
import com.selnenor.pulse.ui.widget.input.LoginEmailHistory
import login.LoginMarchViewModel
import numeric.onSingleClick
import resend.ResendState

@NBSInstrumented
class LoginEmailFragment : BaseAuthFragment<FragmentLoginEmailBinding>() {

    companion object {
        const val PASSWORD_LOGIN = 0
        const val EMAIL_LOGIN = 1
    }

    /**
     * Starts in code mode, and onRootViewCreated applies it, so the first render shows the
     * verification-code field and hides the password field.
     */
    private var loginType = EMAIL_LOGIN

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentLoginEmailBinding {
        return FragmentLoginEmailBinding.inflate(LayoutInflater.from(context), container, false)
    }

    /**
     * Order matters: inputs are configured and the stored address is prefilled in bindEvents
     * before applyLoginType runs, so its updateLoginButton call already sees that address. Nothing
     * is set up if the binding is null.
     */
    override fun onRootViewCreated(root: View) {
        val binding = binding ?: return
        configureInputs(binding)
        bindEvents(binding)
        applyLoginType(loginType)
    }

    private fun configureInputs(binding: FragmentLoginEmailBinding) {
        binding.inputEmailAddress.run {
            setInputType(4)
            setCheckInputError(true)
            editText.hint = getString(R.string.pulse_email_address)
        }
        binding.inputVerifyCode.run {
            setInputType(2)
            setBtnClearEnable(false)
            editText.hint = getString(R.string.pulse_email_verify_code)
        }
        binding.inputPwd.run {
            setInputType(3)
            setBtnClearEnable(false)
            editText.hint = getString(R.string.pulse_enter_password)
        }
    }

    private fun bindEvents(binding: FragmentLoginEmailBinding) {
        // Scoped to the activity, so this fragment shares one view model instance with the hosting
        // activity and any other fragment that asks for it the same way.
        val parentVm = ViewModelProvider(requireActivity()).get(LoginMarchViewModel::class.java)
        // An empty listener makes the root clickable, so taps on blank areas stop here instead of
        // reaching views underneath.
        binding.root.setOnClickListener {  }
        binding.ivBack.onSingleClick {
            parentVm.closePage()
        }
        binding.inputEmailAddress.setOnInputCallback(EmailInputCallback(binding, this))
        // Prefill only a stored address that is still a valid e-mail
        val lastEmail = LoginEmailHistory.getLastLoginEmail()!!
        if (lastEmail.isNotEmpty() && StringUtil.isValidEmail(lastEmail)) {
            binding.inputEmailAddress.setText(lastEmail)
        }
        binding.inputVerifyCode.setOnInputCallback(object : InputCallback {
            override fun onValidated(input: String, hasError: Boolean) {
                updateLoginButton(binding)
            }
        })
        // Disabled at once so a second tap cannot send again; onResendTimerChanged enables it
        // again only when the state is not sending and no seconds remain.
        binding.tvSendEmail.onSingleClick {
            binding.tvSendEmail.isEnabled = false
            val code = binding.inputEmailAddress.text
            parentVm.requestEmailCode(requireActivity(), code!!)
        }
        // Tied to viewLifecycleOwner, so updates stop when this view is destroyed, even if the
        // fragment itself lives on.
        parentVm.countdown.observe(viewLifecycleOwner) { state ->
            onResendTimerChanged(binding, state)
        }
        binding.inputPwd.setOnInputCallback(object : InputCallback {
            override fun onValidated(input: String, hasError: Boolean) {
                updateLoginButton(binding)
            }
        })
        binding.switchLoginTypeTv.onSingleClick {
            applyLoginType(if (isPasswordMode) EMAIL_LOGIN else PASSWORD_LOGIN)
        }
        // The account is always the address, and the secret is the password or the code to match
        // the mode. For example, in code mode startAuth gets AuthType.Email plus the typed code.
        // The tracker records the click after the request starts.
        binding.loginTv.onSingleClick {
            val authType = if (isPasswordMode) AuthType.Password else AuthType.Email
            val account = binding.inputEmailAddress.text
            val secret = if (isPasswordMode) binding.inputPwd.text else binding.inputVerifyCode.text
            parentVm.startAuth(requireActivity(), authType, account!!, secret!!)
            SignupLoginTracker.clickSignupLogin()
        }
    }

    /**
     * The type is stored first because the titles, the visibility and the button state below all
     * read isPasswordMode and isEmailMode. Example: switching from EMAIL_LOGIN passes
     * PASSWORD_LOGIN, so the code field hides, the password field shows and the button is
     * recomputed against the password.
     */
    private fun applyLoginType(type: Int) {
        val binding = binding ?: return
        loginType = type
        binding.loginTitleTv.text = context?.getString(if (isPasswordMode) R.string.pulse_login_email_password_login else R.string.pulse_login_email_verify_login).orEmpty()
        binding.switchLoginTypeTv.text = context?.getString(if (isPasswordMode) R.string.pulse_login_email_verification_login else R.string.pulse_login_email_password_login_option).orEmpty()
        binding.inputVerifyCode.setVisibleIf { isEmailMode }
        binding.inputPwd.setVisibleIf { isPasswordMode }
        updateLoginButton(binding)
    }

    /**
     * The checks run in priority order, and sending wins over the timer. Example: remainingSeconds
     * 30 and not sending gives a disabled button with the resend-in text for 30. At 0 the button
     * is enabled with the plain resend label.
     */
    private fun onResendTimerChanged(binding: FragmentLoginEmailBinding, resendState: ResendState) {
        when {
            resendState.isSending -> binding.tvSendEmail.isEnabled = false
            resendState.remainingSeconds > 0 -> {
                binding.tvSendEmail.isEnabled = false
                binding.tvSendEmail.text = getString(R.string.sign_in_resend_in, resendState.remainingSeconds.toString())
            }
            else -> {
                binding.tvSendEmail.isEnabled = true
                binding.tvSendEmail.text = getString(R.string.withdraw_whitelist_resend)
            }
        }
    }

    /**
     * Only the field for the current mode counts. Example: a valid address in password mode with
     * an empty password disables login, even if the code field holds text.
     */
    private fun updateLoginButton(binding: FragmentLoginEmailBinding) {
        val emailValid = StringUtil.isValidEmail(binding.inputEmailAddress.text)
        binding.loginTv.isEnabled = if (isPasswordMode) {
            emailValid && binding.inputPwd.text.isNotEmpty()
        } else {
            emailValid && binding.inputVerifyCode.text.isNotEmpty()
        }
    }

    private val isPasswordMode get() = loginType == PASSWORD_LOGIN

    private val isEmailMode get() = loginType == EMAIL_LOGIN

    /**
     * Not an inner class, so it keeps the fragment explicitly to reach updateLoginButton. The send
     * button is enabled only for non-empty input with no validation error.
     */
    private class EmailInputCallback(
        private val binding: FragmentLoginEmailBinding,
        private val fragment: LoginEmailFragment,
    ) : InputCallback {
        override fun onValidated(input: String, hasError: Boolean) {
            binding.tvSendEmail.isEnabled = input.isNotEmpty() && !hasError
            fragment.updateLoginButton(binding)
        }
    }
}
