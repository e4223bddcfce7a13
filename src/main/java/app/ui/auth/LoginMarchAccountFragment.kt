/*
 * Shows the sign-in choices page of the log-in flow and hands every pick to the activity-scoped
 * LoginMarchViewModel that the other pages share. The passkey panel and the Email row switch pages
 * through navigatePage. Each other row starts its provider's sign-in through startAuth, which maps
 * the LoginType to the AuthType of the same name. The row list is built once from the LoginType
 * values in declaration order, minus passkey, and MethodAdapter only draws icons and forwards
 * taps.
 */
package app.ui.auth

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.pulse.R
import com.selnenor.pulse.databinding.FragmentLoginMarchAccountBinding
import com.selnenor.pulse.databinding.ItemLayoutLoginMethodBinding
import com.selnenor.pulse.manager.user.item.AuthType
import com.selnenor.pulse.ui.login.march.bean.LoginPage
import com.selnenor.pulse.ui.login.march.bean.LoginType
import login.LoginMarchViewModel
import numeric.onSingleClick

/**
 * 展示登陆/注册支持的列表: passkey on top, the other log-in methods in rows below it.
 */
@NBSInstrumented
class LoginMarchAccountFragment : BaseAuthFragment<FragmentLoginMarchAccountBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentLoginMarchAccountBinding {
        return FragmentLoginMarchAccountBinding.inflate(inflater, container, false)
    }

    override fun onRootViewCreated(root: View) {
        super.onRootViewCreated(root)
        // If the binding is already gone, nothing on the page is wired.
        val binding = binding ?: return
        // A clickable root consumes taps so they do not fall through to views behind this page.
        binding.root.setOnClickListener { }
        // Scoped to the activity, so this page and its sibling pages drive the same view model
        // instance and its navigation.
        val parentVm = ViewModelProvider(requireActivity())[LoginMarchViewModel::class.java]
        binding.layoutPasskey.onSingleClick {
            parentVm.navigatePage(LoginPage.PASSKEY_LOGIN)
        }
        binding.rvThird.layoutManager = LinearLayoutManager(requireContext())
        // PASSKEY is filtered out because it has its own panel above. For example, a values()
        // order of PASSKEY, Email, Twitter yields rows Email then Twitter.
        binding.rvThird.adapter = MethodAdapter(LoginType.values().filter { it != LoginType.PASSKEY }) { type ->
            // Email has its own page; every other method starts its sign-in under the same name.
            if (type == LoginType.Email) {
                parentVm.navigatePage(LoginPage.EMAIL_LOGIN)
            } else {
                // AuthType.valueOf throws IllegalArgumentException when no AuthType has exactly
                // this LoginType's name, so each non-Email type needs a same-named AuthType.
                parentVm.startAuth(requireActivity(), AuthType.valueOf(type.name))
            }
        }
    }

    private class MethodAdapter(
        private val types: List<LoginType>,
        private val onPick: (LoginType) -> Unit,
    ) : RecyclerView.Adapter<MethodAdapter.Holder>() {

        class Holder(val binding: ItemLayoutLoginMethodBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemLayoutLoginMethodBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = types.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val type = types[position]
            holder.binding.root.setImageResource(iconOf(type))
            // The row shows only an icon, so the enum name serves as its accessibility label.
            holder.binding.root.contentDescription = type.name
            holder.binding.root.onSingleClick { onPick(type) }
        }

        /**
         * Any type without its own branch gets the Google icon.
         */
        private fun iconOf(type: LoginType) = when (type) {
            LoginType.Email -> R.drawable.ic_login_method_email
            LoginType.WalletConnect -> R.drawable.ic_login_method_walletconnect
            LoginType.Twitter -> R.drawable.ic_login_method_twitter
            LoginType.Telegram -> R.drawable.ic_login_method_telegram
            LoginType.LINE -> R.drawable.ic_login_method_line
            LoginType.Phantom -> R.drawable.ic_login_method_phantom
            else -> R.drawable.ic_login_method_google
        }
    }
}
