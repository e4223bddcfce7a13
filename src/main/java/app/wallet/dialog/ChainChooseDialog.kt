/*
 * Shows a bottom sheet listing chains, marks the one passed in as selected, and reports a tap
 * through the onChainSelected callback before closing. newInstance packs the list and the current
 * choice into the fragment arguments. onViewCreated reads them back under the same keys, builds
 * the list, wires the click handler and then fills the adapter. onCreateView strips the title and
 * padding, pins the window to the bottom at full width and inflates the binding; onStart then
 * adjusts the sheet once the view sits inside its container. The lifecycle overrides also forward
 * each event to performance instrumentation hooks.
 */
package app.wallet.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.util2.DisplayUtils
import app.wallet.adapter.ChainSelectAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.networkbench.agent.impl.fragmentadapt.FragmentTrackHelper
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.pulse.R
import com.selnenor.pulse.databinding.LayoutChooseNetworkBinding
import com.selnenor.pulse.ui.main.tabwallet.web3.bean.ChainInfo
import com.calnotro.common.util.ktx.dpToPx
import app.wallet.listener.OnChainSelectedListener
import ui.decoration.TopSpaceDecoration

@NBSInstrumented
class ChainChooseDialog : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView; setupRecyclerView reaches the list through it with a safe call, so the
     * list is only configured if inflation ran first.
     */
    private var binding: LayoutChooseNetworkBinding? = null

    /**
     * Built on first access, which is setupRecyclerView in onViewCreated; initData and the click
     * handler then reuse the same instance.
     */
    private val adapter by lazy { createAdapter() }

    private var chainInfoList: List<ChainInfo>? = null

    private var selectedChain: ChainInfo? = null

    /**
     * Caller-supplied handler, a no-op by default. It is not kept in the arguments, so an instance
     * recreated by the system gets the empty default again.
     */
    var onChainSelected: (ChainInfo) -> Unit = { }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container);
        // Requested before the content view is returned, since window features must be set before
        // content is added to the dialog.
        dialog!!.requestWindowFeature(
            Window.FEATURE_NO_TITLE
        ) // 去掉 dialog 默认的 title 栏

        val window: Window = dialog!!.window!!
        val view: View = window.decorView
        view.setPadding(0, 0, 0, 0)

        val params: WindowManager.LayoutParams = window.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.BOTTOM
        params.windowAnimations = R.style.BottomDialogAnimation
        window.attributes = params
        window.setBackgroundDrawableResource(R.drawable.bg_66000000_rectangle)
        val root = LayoutChooseNetworkBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
        NBSFragmentSession.fragmentOnCreateViewEnd(this)
        return root
    }

    override fun onStart() {
        NBSFragmentSession.fragmentStartBegin(this)
        super.onStart()
        // Runs after super.onStart so the dialog is showing and the root view already has the
        // sheet container as its parent.
        setupBottomSheet()
        NBSFragmentSession.fragmentStartEnd(this)
    }

    override fun onResume() {
        NBSFragmentSession.fragmentResumeBegin(this)
        super.onResume()
        NBSFragmentSession.fragmentResumeEnd(this)
    }

    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    private fun setupBottomSheet() {
        // 获取 BottomSheetBehavior 实例
        val bottomSheet = view?.parent as? View
        // The root view's parent is treated as the sheet; if it is not a View, its params are not
        // CoordinatorLayout params, or no BottomSheetBehavior is attached, the sheet is left as
        // is.
        bottomSheet?.let {
            val layoutParams = it.layoutParams as? CoordinatorLayout.LayoutParams
            layoutParams?.let { params ->
                val behavior = params.behavior
                if (behavior is BottomSheetBehavior<*>) {
                    // A peek height equal to the screen height lets even the collapsed sheet be as
                    // tall as the screen, so a long list is not cut to a short strip.
                    behavior.setPeekHeight(DisplayUtils.getScreenHeight())
                    behavior.setState(3)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing list becomes empty, so chainInfoList is never null after this; the selection
        // may stay null if it was not passed.
        chainInfoList = arguments?.getParcelableArrayList(BUNDLE_PARAM_CHAIN_INFO_LIST)?: emptyList()
        selectedChain = arguments?.getParcelable(BUNDLE_PARAM_CHAIN_INFO)
        // Order matters: the recycler view takes the lazily built adapter first, the click handler
        // is attached, and only then are the selection and rows pushed in.
        setupRecyclerView()
        setupAdapterListener()
        initData()
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    private fun initData() {
        adapter.selectedChain = selectedChain
        // Rows are added only when the list has entries; with an empty list the adapter gets just
        // the selection.
        chainInfoList.let {
            if (!it.isNullOrEmpty()) {
                adapter.addData(it)
            }
        }
    }

    private fun setupRecyclerView() {
        binding?.rv?.apply {
            layoutManager = LinearLayoutManager(requireActivity())
            addItemDecoration(TopSpaceDecoration(24.dpToPx()))
            adapter = this@ChainChooseDialog.adapter
        }
    }

    private fun createAdapter(): ChainSelectAdapter {
        return ChainSelectAdapter()
    }

    private fun setupAdapterListener() {
        adapter.clickListener = object : OnChainSelectedListener {
            override fun onChainSelected(position: Int, bean: ChainInfo) {
                // The new choice is stored and the whole list redrawn so the check mark moves,
                // then the caller is told and the sheet closes; the callback runs even if the
                // already selected chain is tapped again.
                selectedChain = bean
                adapter.selectedChain = bean
                adapter.notifyDataSetChanged()
                onChainSelected(bean)
                dismiss()
            }
        }
    }

    companion object {

        private const val BUNDLE_PARAM_CHAIN_INFO = "bundle_param_chain_info"
        private const val BUNDLE_PARAM_CHAIN_INFO_LIST = "bundle_param_chain_info_list"
        /**
         * Both values go into the arguments so they survive recreation; the keys must match the
         * ones read in onViewCreated.
         */
        fun newInstance(
            chainInfoData: ArrayList<ChainInfo>,
            select: ChainInfo
        ): ChainChooseDialog {
            val fragment = ChainChooseDialog()
            val args = Bundle().apply {
                putParcelableArrayList(BUNDLE_PARAM_CHAIN_INFO_LIST, chainInfoData)
                putParcelable(BUNDLE_PARAM_CHAIN_INFO, select)
            }
            fragment.arguments = args
            return fragment
        }
    }

}
