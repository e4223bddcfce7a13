/*
 * Screen shown during passkey authentication. On view creation it registers a disabled back
 * callback, observes the shared LoginMarchViewModel's authState and starts passkey auth. Each
 * Route2 value toggles the progress animation and whether back presses are swallowed, and
 * OpenRoute also asks the view model to close the page.
 */
package app.ui.auth

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import app.route.Route2
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.pulse.databinding.FragmentLoginPasskeyBinding
import com.selnenor.pulse.manager.user.item.AuthType
import login.LoginMarchViewModel

/**
 * 通行密钥认证的时候的页面
 */
@NBSInstrumented
class LoginPasskeyFragment : BaseAuthFragment<FragmentLoginPasskeyBinding>() {

    companion object {
        private fun handleStateChange(fragment: LoginPasskeyFragment, viewModel: LoginMarchViewModel, state: Route2) {
            fragment.renderState(state, viewModel)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentLoginPasskeyBinding {
        return FragmentLoginPasskeyBinding.inflate(inflater, container, false)
    }

    private fun renderState(state: Route2, viewModel: LoginMarchViewModel) {
        // Back is swallowed only while CloseRoute's animation runs. OpenRoute and BackRoute stop
        // the animation and let back presses through again.
        when (state) {
            is Route2.OpenRoute -> {
                backPressCallback.isEnabled = false
                binding?.progressView?.stopAndReset()
                viewModel.closePage()
            }
            is Route2.BackRoute -> {
                backPressCallback.isEnabled = false
                binding?.progressView?.stopAndReset()
            }
            is Route2.CloseRoute -> {
                backPressCallback.isEnabled = true
                binding?.progressView?.startAnimation()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The callback field outlives the view, so a recreated view starts with back passing
        // through until CloseRoute arrives.
        binding?.progressView?.stopAndReset(false)
        backPressCallback.isEnabled = false
    }

    /**
     * Created disabled; the empty handler means an enabled callback simply consumes the back
     * press.
     */
    private class PasskeyBackCallback : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            // 拦截手机返回键
        }
    }

    private val backPressCallback = PasskeyBackCallback()


    override fun onRootViewCreated(root: View) {
        super.onRootViewCreated(root)
        binding?.root?.setOnClickListener { v: View ->
            NBSActionInstrumentation.onClickEventEnter(v)
            NBSActionInstrumentation.onClickEventExit()
        }
        val hostActivity = requireActivity()
        // Bound to viewLifecycleOwner, so the dispatcher drops the callback when the view is
        // destroyed.
        hostActivity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressCallback)

        val viewModel = ViewModelProvider(hostActivity)[LoginMarchViewModel::class.java]
        // LiveData replays its current value to a new observer, so a recreated view renders the
        // latest route at once.
        viewModel.authState.observe(viewLifecycleOwner) {
            handleStateChange(this, viewModel, it)
        }
        // Runs on every view creation, including recreation.
        viewModel.startAuth(hostActivity, AuthType.PASSKEY, closeFirst = false)
    }
}
