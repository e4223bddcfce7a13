/*
 * Shows a three-page wallet introduction as a full-height bottom sheet that the user steps through
 * with buttons and can leave only from the last page. onCreateView styles the dialog window and
 * inflates the layout, onViewCreated builds the pages and wires the banner and buttons, and
 * onStart expands the sheet once the view sits in its bottom-sheet container. The page listener
 * stores the selected index in currentPage and swaps the visible buttons, and the click handlers
 * read currentPage to decide where to move. When the last page is confirmed, onFinish runs before
 * the dialog is dismissed.
 */
package app.wallet.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.util2.DisplayUtils
import app.wallet.adapter.WalletGuideBannerAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.LayoutWalletGuideBinding
import com.selnenor.pulse.ui.social.wallet.bean.WalletGuideBannerBean
import com.calnotro.common.util.ktx.hide
import com.youth.banner.listener.OnPageChangeListener
import numeric.ViewClickBinder

@NBSInstrumented
class WalletGuideDialog : BottomSheetDialogFragment() {

    /**
     * Null until onCreateView inflates it, so every later access goes through safe calls.
     */
    var binding: LayoutWalletGuideBinding? = null
    /**
     * Set only by the page-change listener; the back and got-it handlers branch on it.
     */
    var currentPage = 0
    /**
     * Runs when the guide is finished on the last page, just before dismissal; by default it does
     * nothing.
     */
    var onFinish: () -> Unit = { }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This begin call is paired with the end call made just before the root view is returned.
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container)
        // A DialogFragment has built its dialog before onCreateView runs, which the !! relies on,
        // and the title feature is requested before any content is set.
        dialog!!.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog!!.window!!.apply {
                decorView.setPadding(0, 0, 0, 0)
                // Stretches the window to full width, wraps its height and pins it to the bottom
                // edge with the bottom dialog animation style.
                attributes = attributes.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                    gravity = Gravity.BOTTOM
                    windowAnimations = R.style.BottomDialogAnimation
                }
                setBackgroundDrawableResource(R.drawable.bg_66000000_rectangle)
            }
            // Back presses and outside taps are ignored, so the guide closes only through the last
            // page's button.
            isCancelable = false
            setCanceledOnTouchOutside(false)
        }

        binding = LayoutWalletGuideBinding.inflate(inflater, container, false)
        binding!!.root.let {
            NBSFragmentSession.fragmentOnCreateViewEnd(this)
            return it
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        com.networkbench.agent.impl.fragmentadapt.FragmentTrackHelper.trackOnHiddenChanged(
            this,
            hidden
        )
    }

    override fun onPause() {
        super.onPause()
        com.networkbench.agent.impl.fragmentadapt.FragmentTrackHelper.trackFragmentPause(this)
    }

    override fun onResume() {
        NBSFragmentSession.fragmentResumeBegin(this)
        super.onResume()
        NBSFragmentSession.fragmentResumeEnd(this)
    }

    override fun onStart() {
        NBSFragmentSession.fragmentStartBegin(this)
        super.onStart()
        // Runs here because the sheet's parent and its behavior exist only once the dialog has
        // attached the content view; called earlier, it would find no parent and do nothing.
        expandSheet()
        NBSFragmentSession.fragmentStartEnd(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBanners()
        setupViews()
        initData()

        com.networkbench.agent.impl.fragmentadapt.FragmentTrackHelper.onFragmentViewCreated(
            this,
            view,
            savedInstanceState
        )
    }

    // Sizes the bottom sheet behavior with the screen height and opens it expanded.
    private fun expandSheet() {
        // The parent is the sheet container whose CoordinatorLayout params carry the behavior; if
        // any link in this chain is missing, nothing is changed.
        val parent = view?.parent as? View
        val layoutParams = parent?.layoutParams as? CoordinatorLayout.LayoutParams
        val gestureBehavior = layoutParams?.let { it.behavior }
        if (gestureBehavior is BottomSheetBehavior<*>) {
            gestureBehavior.apply {
                // A peek height equal to the screen height means even the collapsed state shows
                // the whole content.
                setPeekHeight(DisplayUtils.getScreenHeight())
                setState(BottomSheetBehavior.STATE_EXPANDED)
            }
        }
    }

    private fun setupBanners() {
        val guides = mutableListOf<WalletGuideBannerBean>()
        // The first page has a second subtitle of two lines in HTML-style font tags, each pairing
        // a phrase in one color with a phrase in another; trimIndent strips the raw string's
        // leading spaces.
        guides.add(
            WalletGuideBannerBean(
                pos = 0,
                title = StringUtil.getFormattedString(R.string.pulse_wallet_guide_your_are_full),
                subTitle = StringUtil.getFormattedString(R.string.pulse_wallet_guide_forget_seed_phrase),
                subTitle2 = """
    <font color="#FFFFFF">${StringUtil.getFormattedString(R.string.pulse_wallet_guide_passkey)} </font><font color="#BABABA">${StringUtil.getFormattedString(R.string.pulse_wallet_guide_stored_in_your_device)}</font><br>
    <font color="#FFFFFF">${StringUtil.getFormattedString(R.string.pulse_wallet_guide_only_biometric_unlock)} </font><font color="#BABABA">${StringUtil.getFormattedString(R.string.pulse_wallet_guide_syncs_with)}</font>
""".trimIndent(),
                resId = R.drawable.wallet_guide_image_one
            )
        )
        // The pos values 0, 1 and 2 match the banner positions that the button handlers compare
        // against.
        guides.add(
            WalletGuideBannerBean(
                pos = 1,
                title = StringUtil.getFormattedString(R.string.pulse_wallet_guide_gas_free_fun),
                subTitle = """
    <font color="#BABABA">${StringUtil.getFormattedString(R.string.pulse_wallet_guide_send_token_to_friend_at)} </font><font color="#FFFFFF">${StringUtil.getFormattedString(R.string.pulse_wallet_guide_send_token_zero_cost)}</font><br>
    <font color="#BABABA">${StringUtil.getFormattedString(R.string.pulse_wallet_guide_send_token_pulse_covers_all)}</font>
""".trimIndent(),
                resId = R.drawable.wallet_guide_image_two
            )
        )
        guides.add(
            WalletGuideBannerBean(
                pos = 2,
                title = StringUtil.getFormattedString(R.string.pulse_wallet_guide_not_just_wallet),
                subTitle = StringUtil.getFormattedString(R.string.pulse_wallet_guide_this_your_social),
                resId = R.drawable.wallet_guide_image_three
            )
        )

        // Each page change records the position and then syncs the buttons and the indicator; the
        // other two callbacks are left empty.
        binding?.guideBannerView?.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                currentPage = position
                updateButtons(position)
                binding?.bannerIndicator?.setCurrentIndex(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, offset: Float, offsetPixels: Int) {}
        })
        // The adapter is attached only while the fragment has an activity.
        activity?.let { activity ->
            binding?.guideBannerView?.setAdapter(
                WalletGuideBannerAdapter(activity, guides),
                false
            )
        }
        // Auto-play is off, so pages change only by a swipe or by the buttons' setCurrentItem
        // calls.
        binding?.guideBannerView?.isAutoLoop(false)
        binding?.guideBannerView?.setOnBannerListener { data, position ->
            onBannerClick(
                data,
                position
            )
        }
        binding?.bannerIndicator?.setVisibility(android.view.View.VISIBLE)
        // The indicator count follows the list size, three here, and it starts on the first dot.
        binding?.bannerIndicator?.setTotalCount(guides.size)
        binding?.bannerIndicator?.setCurrentIndex(0)
        // Each button is wired through ViewClickBinder, and the wiring is skipped if the view is
        // null.
        binding?.nextOne?.let { view -> ViewClickBinder.setOnClick(view) { onNextClick(it) } }
        binding?.back?.let { view -> ViewClickBinder.setOnClick(view) { onBackClick(it) } }
        binding?.nextTwo?.let { view ->
            ViewClickBinder.setOnClick(
                view
            ) { onGotItClick(it) }
        }
    }

    fun onBannerClick(data: Any?, position: Int) {}

    // The first page only offers "next"; later pages offer "back" and "next", the last one "got it".
    fun updateButtons(position: Int) {
        // For position 2 the else branch shows back and relabels the second button as got it,
        // whose handler then ends the guide.
        when (position) {
            0 -> {
                binding?.nextOne?.let { ViewClickBinder.show(it) }
                binding?.back?.hide()
                binding?.nextTwo?.hide()
                binding?.nextTwo?.text = StringUtil.getFormattedString(R.string.pulse_wallet_next)
            }

            1 -> {
                binding?.nextOne?.hide()
                binding?.back?.let { ViewClickBinder.show(it) }
                binding?.nextTwo?.let { ViewClickBinder.show(it) }
                binding?.nextTwo?.text = StringUtil.getFormattedString(R.string.pulse_wallet_next)
            }

            else -> {
                binding?.nextOne?.hide()
                binding?.back?.let { ViewClickBinder.show(it) }
                binding?.nextTwo?.let { ViewClickBinder.show(it) }
                binding?.nextTwo?.text = StringUtil.getFormattedString(R.string.c2c_gotit)
            }
        }
    }

    private fun setupViews() {}

    private fun initData() {}

    private fun onNextClick(view: View) {
        // Reached only from page 0, where nextOne is the one visible button, so it always moves to
        // page 1.
        binding?.guideBannerView?.setCurrentItem(1)
    }

    private fun onBackClick(view: View) {
        // Back steps one page down: 2 goes to 1 and 1 goes to 0; on page 0 the button is hidden
        // and nothing happens.
        if (currentPage == 2) {
            binding?.guideBannerView?.setCurrentItem(1)
            return
        }

        if (currentPage == 1) {
            binding?.guideBannerView?.setCurrentItem(0)
        }
    }

    private fun onGotItClick(view: View) {
        // nextTwo acts as next on page 1 and as got it on page 2: on page 2 the callback fires
        // before dismiss, and on page 1 it advances to page 2.
        if (currentPage == 2) {
            onFinish.invoke()
            dismiss()
            return
        }

        if (currentPage == 1) {
            binding?.guideBannerView?.setCurrentItem(2)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        com.networkbench.agent.impl.fragmentadapt.FragmentTrackHelper.trackFragmentSetUserVisibleHint(
            this,
            isVisibleToUser
        )
    }

    companion object Factory {
        /**
         * Builds a fresh instance whose onFinish does nothing until a caller assigns one.
         */
        fun create(): WalletGuideDialog = WalletGuideDialog()
    }
}
