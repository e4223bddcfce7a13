/*
 * Hosts the wallet sign-in screen: a base view with register, log-in and invite-code controls,
 * plus a stack of login fragments shown over it in one container. A shared LoginMarchViewModel
 * drives navigation; its pageState actions reach handleAction, which either pushes a page with
 * showPage or pops one with popFragment. The stored "has_register_pulse" flag decides which
 * buttons appear, and it is refreshed from registerResult, which onResume requests again a bounded
 * number of times. The agreement line below the buttons holds clickable spans that open the terms
 * and privacy pages in WebViewActivity.
 */
package com.selnenor.pulse.ui.login.march

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.android.runtime.app.ActivityTracker
import com.selnenor.android.runtime.app.SelnenorActivity
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.ActivityPulseLoginMarchBinding
import com.selnenor.pulse.ui.base.BaseActivity
import com.selnenor.pulse.ui.login.march.bean.LoginPage
import com.selnenor.pulse.ui.login.ui.InvitationCodeDialog
import com.selnenor.pulse.ui.web.WebViewActivity
import com.calnotro.core.utils.util.ColorUtils
import app.util2.PrefsUtils
import kh.click
import kh.gone
import kh.pointLimit300B
import kh.visible
import app.wallet.ui.requirePasskeySupport
import app.ext.setClickableSpan
import app.ext.setUnderlineForText
import app.ext.toSpannable
import app.ext.setVisibleIf
import app.route.PageAction
import app.ui.auth.LoginEmailFragment
import app.ui.auth.LoginMarchAccountFragment
import app.ui.auth.LoginPasskeyFragment
import app.ui.auth.PasskeyGuideFragment
import app.ui.auth.SmartWalletFragment
import login.LoginMarchViewModel

@NBSInstrumented
class PulseMarchLoginActivity : BaseActivity() {

    companion object {
        /**
         * FLAG_ACTIVITY_CLEAR_TOP brings an existing instance forward and drops anything above it.
         * A non-Activity context has no task to launch into, so FLAG_ACTIVITY_NEW_TASK is added in
         * that case.
         */
        fun start(context: Context) {
            val intent = Intent(context, PulseMarchLoginActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        /**
         * Starts the screen from whichever activity ActivityTracker reports as resumed. It does
         * nothing when no activity is resumed or this screen is already in front.
         */
        fun startIfNotOnPage() {
            val activity = ActivityTracker.instance().getResumedActivity() ?: return
            if (activity !is PulseMarchLoginActivity) {
                start(activity)
            }
        }

        private fun createViewModel(activity: PulseMarchLoginActivity): LoginMarchViewModel {
            return ViewModelProvider(activity)[LoginMarchViewModel::class.java]
        }
    }

    /**
     * Assigned in onCreate before initView and bindListeners, which both read it.
     */
    lateinit var mBinding: ActivityPulseLoginMarchBinding

    /**
     * Counts registerResult fetches made by this instance; it starts again at zero when the
     * activity is recreated.
     */
    private var mRetryCount = 0

    /**
     * The lazy delegate first runs in onCreate via viewModel.init, so the view model exists before
     * super.onCreate.
     */
    val viewModel by lazy { createViewModel(this@PulseMarchLoginActivity) }

    override fun onCreate(savedInstanceState: Bundle?) {
        viewModel.init(this)
        super.onCreate(savedInstanceState)
        mBinding = ActivityPulseLoginMarchBinding.inflate(LayoutInflater.from(this))
        setContentView(mBinding.root)
        initView()
        bindListeners()
        // When the activity is recreated, the back stack restored by super.onCreate is popped so
        // the screen reopens on its base view.
        if (savedInstanceState != null) {
            popAllFragments()
        }
    }

    override fun onResume() {
        super.onResume()
        retryFetchRegister()
    }

    override fun onWindowSettingsCreate(settings: SelnenorActivity.WindowSettings) {
        super.onWindowSettingsCreate(settings)
        settings.enableFullScreen().clearStatusBarColor()
    }

    private fun initView() {
        // Seeds the button layout from the stored flag before any registerResult arrives.
        val hasRegisterWallet = PrefsUtils.getBoolean2("has_register_pulse", false)
        updateButtonStyles(hasRegisterWallet)
        setupAgreementText()
        updateInviteCodeView()
    }

    fun bindListeners() {
        mBinding.tvLogin.click {
            viewModel.navigatePage(LoginPage.LOGIN)
        }
        mBinding.layoutInviteCode.click {
            // Returns quietly until invitationConfig has loaded. The input the dialog sends back
            // goes through setInviteCode, and the inviteCode observer below then redraws the
            // label.
            val config = viewModel.invitationConfig.value ?: return@click
            val inviteCode = viewModel.inviteCode.value.orEmpty()
            InvitationCodeDialog(this, config, inviteCode) { input ->
                viewModel.setInviteCode(input)
            }.show()
        }
        mBinding.tvRegister.click {
            // Navigation to CREATE_WALLET is handed to requirePasskeySupport as its block, so the
            // wallet page is opened only by that call.
            requirePasskeySupport(this) {
                viewModel.navigatePage(LoginPage.CREATE_WALLET)
            }
        }
        // The root view's pointLimit300B handler, called with 300 and 6, triggers
        // restartAppAfterDomainSwitch.
        mBinding.root.pointLimit300B(300, 6) {
            viewModel.restartAppAfterDomainSwitch()
        }
        mBinding.layoutArea.click {
        }
        // A null action throws on the non-null assertion, and runCatching swallows it along with
        // any other error from handleAction.
        viewModel.pageState.observe(this) { action ->
            runCatching { handleAction(action!!) }
        }
        // Whatever the emitted value, the container is hidden once no fragment is left on the back
        // stack, uncovering the base view.
        viewModel.loadingVisible.observe(this) {
            if (supportFragmentManager.backStackEntryCount <= 0) {
                mBinding.fragmentContainer.isVisible = false
            }
        }
        viewModel.invitationConfig.observe(this) { config ->
            if (!PrefsUtils.getBoolean2("has_register_pulse", false)) {
                mBinding.layoutInviteCode.setVisibleIf { config.startStatus }
            }
        }
        viewModel.inviteCode.observe(this) {
            updateInviteCodeView()
        }
        viewModel.registerResult.observe(this) {
            // A null result counts as false. The flag is stored and the buttons are restyled from
            // the same value.
            PrefsUtils.putBoolean2("has_register_pulse", it.result == true)
            updateButtonStyles(it.result == true)
        }
    }

    fun updateButtonStyles(hasRegisterWallet: Boolean) {
        // A registered user gets only the log-in button in the primary style. Otherwise register
        // takes the primary style, log-in is outlined, and the invite row is shown.
        if (hasRegisterWallet) {
            // 如果已注册
            mBinding.tvRegister.gone()
            mBinding.layoutInviteCode.gone()
            mBinding.tvLogin.setBackgroundResource(R.drawable.pulse_common_btn_bg)
            mBinding.tvLogin.setTextColor(ColorUtils.getColor(R.color.pulse_grey1))
        } else {
            // 如果未注册
            mBinding.tvRegister.setBackgroundResource(R.drawable.pulse_common_btn_bg)
            mBinding.tvRegister.setTextColor(ColorUtils.getColor(R.color.pulse_grey1))
            mBinding.tvLogin.setBackgroundResource(R.drawable.bg_shape_stroke_line_corner_26dp)
            mBinding.tvLogin.setTextColor(ColorUtils.getColor(R.color.pulse_text1))
            mBinding.tvRegister.visible()
            mBinding.layoutInviteCode.visible()
        }
    }

    fun updateInviteCodeView() {
        val inviteCode = viewModel.inviteCode.value
        // With no code yet, the label is an underlined prompt and the edit icon is hidden. Once a
        // code is set, the formatted text includes it and the icon appears.
        if (inviteCode.isNullOrEmpty()) {
            val text = getString(R.string.pulse_login_invitation_code)
            mBinding.tvInviteCode.text = text.toSpannable().setUnderlineForText(text)
            mBinding.ivInviteEdit.visibility = View.GONE
        } else {
            mBinding.tvInviteCode.text =
                StringUtil.getFormattedString(R.string.pulse_login_my_invitation_code, inviteCode)
            mBinding.ivInviteEdit.visibility = View.VISIBLE
        }
    }

    private fun retryFetchRegister() {
        val hasRegisterWallet = PrefsUtils.getBoolean2("has_register_pulse", false)
        // A fetch happens while mRetryCount is 0 to 3, so resumes 1 to 4 each fetch and the fifth
        // resume onward does not. Once the stored flag is true, no fetch happens.
        if (!hasRegisterWallet && mRetryCount <= 3) {
            viewModel.fetchRegisterResult()
            mRetryCount++
        }
    }

    fun handleAction(action: PageAction) {
        // Every Op value is covered: OPEN pushes action.page and CLOSE pops the top page.
        when (action.op) {
            com.selnenor.pulse.ui.login.march.bean.Op.OPEN -> {
                showPage(action.page)
            }

            com.selnenor.pulse.ui.login.march.bean.Op.CLOSE -> {
                popFragment()
            }
        }
    }

    fun popFragment() {
        // Guarding on the entry count makes a CLOSE with an empty back stack do nothing.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        }
    }

    fun showPage(page: LoginPage?) {
        // A null page is ignored. Any exception thrown by a fragment transaction below is
        // swallowed by runCatching.
        page ?: return
        runCatching {
            mBinding.fragmentContainer.visibility = View.VISIBLE
            // The tag is built from the enum ordinal, so a page with ordinal 2 is tagged
            // "pulse_login_2". Reordering LoginPage changes the tags that saved fragments are
            // found by.
            val tag = "pulse_login_" + page.ordinal
            val fm = supportFragmentManager
            val fragment = fm.findFragmentByTag(tag)
            // A fragment that is already added is only shown again, with no new back-stack entry.
            // The return leaves showPage because runCatching is inline.
            if (fragment?.isAdded == true) {
                fm.beginTransaction().show(fragment).commit()
                return
            }
            // A fragment found by tag but not added is removed first, so the fresh instance added
            // below is the only one holding the tag.
            if (fragment != null) {
                fm.beginTransaction().remove(fragment).commit()
            }
            val transaction = fm.beginTransaction()
            when (page) {
                LoginPage.PASSKEY_LOGIN -> {
                    // The four animations cover enter, exit, pop-enter and pop-exit, so a page
                    // slides in from the right and slides back out on back.
                    transaction.setCustomAnimations(
                        R.anim.enter_from_right,
                        R.anim.exit_to_right,
                        R.anim.enter_from_right,
                        R.anim.exit_to_right
                    )
                    transaction.add(mBinding.fragmentContainer.id, LoginPasskeyFragment(), tag)
                }

                // The page that lists the log-in methods.
                LoginPage.LOGIN -> {
                    transaction.setCustomAnimations(
                        R.anim.enter_from_right,
                        R.anim.exit_to_right,
                        R.anim.enter_from_right,
                        R.anim.exit_to_right
                    )
                    transaction.add(mBinding.fragmentContainer.id, LoginMarchAccountFragment(), tag)
                }

                LoginPage.EMAIL_LOGIN -> {
                    transaction.setCustomAnimations(
                        R.anim.enter_from_right,
                        R.anim.exit_to_right,
                        R.anim.enter_from_right,
                        R.anim.exit_to_right
                    )
                    transaction.add(mBinding.fragmentContainer.id, LoginEmailFragment(), tag)
                }

                LoginPage.CREATE_WALLET -> {
                    transaction.setCustomAnimations(
                        R.anim.enter_from_right,
                        R.anim.exit_to_right,
                        R.anim.enter_from_right,
                        R.anim.exit_to_right
                    )
                    transaction.add(mBinding.fragmentContainer.id, SmartWalletFragment(), tag)
                }

                LoginPage.PASSKEY_GUIDE -> {
                    transaction.setCustomAnimations(
                        R.anim.enter_from_right,
                        R.anim.exit_to_right,
                        R.anim.enter_from_right,
                        R.anim.exit_to_right
                    )
                    transaction.add(mBinding.fragmentContainer.id, PasskeyGuideFragment(), tag)
                }
            }
            // Each page gets one unnamed back-stack entry, so popFragment and system back remove
            // one page at a time.
            transaction.addToBackStack(null).commit()
        }
    }

    fun popAllFragments() {
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry on the back stack.
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    fun setupAgreementText() {
        val termsText = StringUtil.getFormattedString(R.string.pulse_login_terms_of_use)
        val privacyText = StringUtil.getFormattedString(R.string.pulse_login_privacy_policy)
        // The consent string embeds both link texts. Each setClickableSpan call then locates its
        // target text inside it, so the spans depend on the formatted string containing those
        // exact substrings.
        mBinding.tvAgreement.text = StringUtil.getFormattedString(
            R.string.pulse_login_consent_terms,
            termsText,
            privacyText
        )!!.toSpannable()
            .setClickableSpan(target = termsText, color = getColor(R.color.pulse_text2)) {
                openTermsPage(this, termsText)
            }
            .setClickableSpan(target = privacyText, color = getColor(R.color.pulse_text2)) {
                openPrivacyPage(this, privacyText)
            }
        // LinkMovementMethod is what routes taps to the clickable spans. Long-click is turned off
        // on the same view.
        mBinding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        mBinding.tvAgreement.isLongClickable = false
    }

    private fun openTermsPage(
        context: Activity,
        termsText: String
    ) {
        // The tapped link text becomes the page title, loaded with the fixed terms address.
        WebViewActivity.start3(
            context,
            termsText,
            "https://docs.example/whitepaper/concepts/terms-and-conditions"
        )
    }

    private fun openPrivacyPage(
        context: Activity,
        privacyText: String
    ) {
        // Same as openTermsPage, but with the fixed privacy-policy address.
        WebViewActivity.start3(
            context,
            privacyText,
            "https://docs.example/whitepaper/concepts/privacy-policy"
        )
    }

}
