/*
 * Presents a C2CChatPayView as a full-width dialog anchored to the bottom of the screen. The
 * monitoring SDK's begin and end hooks bracket the view creation, start and resume callbacks, and
 * the tracking helper is notified on pause, hide and visibility changes. The view is built in
 * onCreateView; the caller's listener and the required amount from the arguments are then passed
 * to it in onViewCreated. chatPayListener therefore has to be set before the dialog's view is
 * created to reach the pay view.
 */
package chatpay

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.networkbench.agent.impl.fragmentadapt.FragmentTrackHelper
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.pulse.R
import com.selnenor.pulse.ui.social.c2c.view.C2CChatPayView
import listener.ChatPayListener

@NBSInstrumented
class C2CChatPayDialog : DialogFragment() {

    private var payView: C2CChatPayView? = null
    var chatPayListener: ChatPayListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container)
        // Relies on the dialog already existing, which DialogFragment arranges before onCreateView
        // when the fragment is shown as a dialog. The title feature must be dropped before any
        // content is attached.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog!!.window!!

        // Clearing the decor padding, together with MATCH_PARENT width, lets the sheet reach both
        // screen edges.
        window.decorView.setPadding(0, 0, 0, 0)
        val attributes: WindowManager.LayoutParams = window.attributes
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        attributes.gravity = Gravity.BOTTOM
        attributes.windowAnimations = R.style.BottomDialogAnimation
        // The edited attributes are assigned back so the window applies the new size, gravity and
        // animation.
        window.attributes = attributes
        // A ColorDrawable with no color is transparent, so only the pay view's own background
        // shows.
        window.setBackgroundDrawable(ColorDrawable())
        val view = C2CChatPayView(requireContext(), null)
        this.payView = view
        val onCreateView = view
        NBSFragmentSession.fragmentOnCreateViewEnd(this)
        return onCreateView
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    override fun onResume() {
        NBSFragmentSession.fragmentResumeBegin(this)
        super.onResume()
        NBSFragmentSession.fragmentResumeEnd(this)
    }

    override fun onStart() {
        NBSFragmentSession.fragmentStartBegin(this)
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is copied once, so later assignments to chatPayListener on the dialog don't
        // reach the view.
        payView?.chatPayListener = chatPayListener
        // Missing arguments or a missing key both give 0.
        val requiredPulseAmount = arguments?.getInt("router_param_c2c_chat_dm_required_pulse_amount") ?: 0
        payView?.setRequiredPulseAmount(requiredPulseAmount)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
