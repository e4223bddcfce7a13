/*
 * Shows a passkey guidance screen whose actions all go through the activity-scoped
 * LoginMarchViewModel. Tapping the login area navigates to LoginPage.PASSKEY_LOGIN, and the close
 * icon closes the page. The underlined contact-us text opens a support e-mail through
 * PulseActions.
 */
package app.ui.auth

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.ext.setUnderlineForText
import app.ext.toSpannable
import app.util.PulseActions
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.pulse.R
import com.selnenor.pulse.databinding.FragmentLoginPasskeyGuideBinding
import com.selnenor.pulse.ui.login.march.bean.LoginPage
import login.LoginMarchViewModel
import numeric.onSingleClick

@NBSInstrumented
class PasskeyGuideFragment : BaseAuthFragment<FragmentLoginPasskeyGuideBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentLoginPasskeyGuideBinding {
        return FragmentLoginPasskeyGuideBinding.inflate(inflater, container, false)
    }

    override fun onRootViewCreated(root: View) {
        // The base hook runs first. Nothing is wired if the binding is already null.
        super.onRootViewCreated(root)
        val binding = binding ?: return
        // Makes the root clickable so taps on blank areas do not fall through to views behind it.
        binding.root.setOnClickListener { }
        val parentVm = ViewModelProvider(requireActivity()).get(LoginMarchViewModel::class.java)
        binding.layoutLogin.onSingleClick {
            parentVm.navigatePage(LoginPage.PASSKEY_LOGIN)
        }
        binding.ivClose.onSingleClick {
            parentVm.closePage()
        }
        val contactUs = getString(R.string.setting_contract_us)
        // The span target is the same string as the label, so the whole text is underlined.
        binding.tvContactUs.text = contactUs.toSpannable().setUnderlineForText(contactUs)
        binding.tvContactUs.onSingleClick {
            PulseActions.sendSupportEmail(requireContext())
        }
    }
}
