/*
 * Shows a bottom sheet where the user picks another sign-in method and hands the chosen type to
 * the caller. onCreateView styles the dialog window and creates the picker view. onViewCreated
 * then attaches the pick listener to that view, and each pick forwards the type to
 * loginMoreListener and closes the dialog.
 */
package app.login.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.pulse.R
import com.selnenor.pulse.manager.user.item.AuthType
import com.selnenor.pulse.ui.login.dialog.LoginMoreView
import user.auth.AuthTypeListener

@NBSInstrumented
class LoginMoreDialog : DialogFragment() {
    private var loginMoreView: LoginMoreView? = null
    var loginMoreListener: ((AuthType) -> Unit)? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This must be requested before the dialog's content is set, which the fragment does after
        // this method returns.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val dialogWindow = dialog!!.window
        dialogWindow!!.decorView.setPadding(0, 0, 0, 0)
        val lp = dialogWindow.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT // 高度
        lp.gravity = Gravity.BOTTOM // 底部
        lp.windowAnimations = R.style.BottomDialogAnimation // 动画
        dialogWindow.attributes = lp
        dialogWindow.setBackgroundDrawable(ColorDrawable())

        // The view is kept so onViewCreated can register its listener.
        return LoginMoreView(requireContext(), null).also { loginMoreView = it }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loginMoreView?.setOnLoginMorePickClickCallback(object : AuthTypeListener {
            override fun onAuthTypeChanged(type: AuthType) {
                loginMoreListener?.invoke(type)

                // The dialog closes after each pick, even when no loginMoreListener was set.
                dismiss()
            }
        })

    }
}
