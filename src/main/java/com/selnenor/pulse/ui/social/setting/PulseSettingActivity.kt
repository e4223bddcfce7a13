/*
 * Settings screen that fills each row from stored user, locale, currency, push and version values
 * and binds each row to its handler. onCreate inflates the binding, runs initView to fill and bind
 * the rows, subscribes to the biometric ViewModel, then starts initData, which fetches the server
 * version and queries Google Play app-update info. latestVersion and appUpdateInfo are shared by
 * those async callbacks, setupUpdate and shareApp, so the version row and the update click depend
 * on which results have arrived. Logout runs in two stages: the IM session ends first, then the
 * account logout call, whose LogoutCallback restarts at the login screen.
 */
package com.selnenor.pulse.ui.social.setting

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.android.runtime.app.SelnenorActivity
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.common.util.ClipboardUtils
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.ActivityPulseSettingsBinding
import com.selnenor.pulse.manager.setting.item.TVersionResp
import com.selnenor.pulse.ui.base.BaseActivity
import com.selnenor.pulse.ui.login.march.PulseMarchLoginActivity
import com.selnenor.pulse.ui.login.ui.BindEmailActivity
import com.selnenor.pulse.ui.social.h5.SocialWebActivity
import com.selnenor.pulse.ui.social.setting.manager.PulseSettingManager
import com.selnenor.pulse.ui.social.wallet.FiatSelectDialog
import com.selnenor.pulse.ui.web.WebViewActivity
import com.calnotro.common.widget.TitleBar
import com.calnotro.core.utils.util.ActivityUtils
import com.sendbird.uikit.utils.TextUtils
import com.tencent.im.TencentImChat
import app.biometric.BiometricViewModel
import app.config.ApiConfig
import app.dialog.ImageDialog
import app.info.AppInfoManager
import app.net.callback.SelnenorCallback
import app.push.PushStateReporter
import app.ui.SnackbarHelper
import app.user.UserAuthApi
import app.user.UserManager
import app.util.PulseActions
import app.util2.AppInstallChecker
import app.util2.DeviceCapabilities
import app.util2.PrefsUtils
import app.util4.LocaleUtil
import app.util4.VersionManager
import prefs.PreferenceStore
import io.LanguageSettingDialog
import androidx.core.content.ContextCompat
import click.ViewClickBinder

/** 设置页 */
@NBSInstrumented
class PulseSettingActivity : BaseActivity() {

    // ------ 显式属性 ------
    private lateinit var binding: ActivityPulseSettingsBinding
    /**
     * Server version response. It is set from the cached copy in setupUpdate or by the fetch in
     * initData. When non-null, it stops onAppUpdateInfo from showing the generic new-version
     * label. With a non-empty link, it also lets shareApp open the store.
     */
    private var latestVersion: TVersionResp? = null
    /**
     * Created and stored in initData; this class only calls getAppUpdateInfo on it.
     */
    private var appUpdateManager: AppUpdateManager? = null
    /**
     * Stays null until onAppUpdateInfo accepts a result; a non-null value alone is enough for
     * shareApp to open the store.
     */
    private var appUpdateInfo: AppUpdateInfo? = null
    /**
     * Lazy, so ViewModelProvider is first reached from observeViewModel in onCreate, after
     * super.onCreate. The same instance is then reused by onResume and the bio toggle.
     */
    private val viewModel: BiometricViewModel by lazy { createViewModel() }

    // ------ 显式函数 ------
    /**
     * 处理语言点击
     *
     * @param view 点击的视图
     */
    private fun onLanguageClick(view: View) {
        // The instrumentation enter and exit calls bracket the click body; here the body only
        // shows the language dialog.
        NBSActionInstrumentation.onClickEventEnter(view)
        LanguageSettingDialog(this).show()
        NBSActionInstrumentation.onClickEventExit()
    }
    private fun onLogoutClick(view: View) {
        NBSActionInstrumentation.onClickEventEnter(view)
        // The confirm text is placed on the negative button, and only that button's listener is
        // set, so doLogout runs only when the user confirms.
        ImageDialog.Builder(this).setTitle(getString(R.string.pulse_confirm_log_out))
            .setMessage(getString(R.string.pulse_logout_pulse_title))
            .setNegativeText(getString(R.string.btn_confirm))
            .setIcon(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.pulse_common_face_thinking
                )
            )
            .setNegativeListener(this::doLogout).build().show()
        NBSActionInstrumentation.onClickEventExit()
    }

    /**
     * 执行登出逻辑
     *
     * @param dialog 确认弹窗
     * @param which 按钮标识
     */
    private fun doLogout(dialog: DialogInterface, which: Int) {
        // The loading indicator shown here is dismissed on every path: by onLogoutFailed for an IM
        // error, or by LogoutCallback after the account call. The dialog and which arguments are
        // not read.
        showLoading()
        TencentImChat.loginOut(::onLoggedOutOfIm) { code, message ->
            onLogoutFailed(
                code,
                message
            )
        }
    }

    /** IM 登出成功，继续账号登出 */
    private fun onLoggedOutOfIm() {
        // The cache key is built from the current user id, so only this user's cached IM signature
        // entry is overwritten with an empty string before the account logout starts.
        PrefsUtils.putString("${UserManager.getUserId()}_remote_im_auth_sig_data_cache", "")
        UserAuthApi.logout(LogoutCallback(this))
    }

    /**
     * IM 登出失败处理
     *
     * @param code 错误码
     * @param message 错误信息
     */
    private fun onLogoutFailed(code: Int, message: String?) {
        // The IM error code is not shown and the account logout is not attempted; only the message
        // is shown before the loading indicator is cleared.
        SnackbarHelper.showWarning(message)
        dismissLoading()
    }
    private fun onPushToggleClick(view: View) {
        // The switch state at click time is taken as the requested value; whichever callback fires
        // clears the loading indicator.
        showLoading()
        var enable = binding.messageNotification.isChecked()
        binding.messageNotification.setChecked(enable)
        // On success the new state is reported. On failure the switch is set to the opposite of
        // the requested value. For example, requesting true and failing leaves it unchecked.
        TencentImChat.pushHandler.updatePushEnable(
            enable,
            { onPushUpdated(enable) },
            { code, message -> onPushUpdateFailed(enable, code, message) }
        )
    }

    /**
     * 推送更新成功处理
     *
     * @param enable 是否启用
     */
    private fun onPushUpdated(enable: Boolean) {
        dismissLoading()
        // Reports the IM push state only after the update call succeeded, so a failed update is
        // never reported.
        PushStateReporter.reportImState(enable)
    }

    /**
     * 推送更新失败处理
     *
     * @param enable 是否启用
     * @param code 错误码
     * @param message 错误信息
     */
    private fun onPushUpdateFailed(enable: Boolean, code: Int, message: String) {
        SnackbarHelper.showWarning(message)
        dismissLoading()
        // Reverts the switch so it again shows the state that failed to change.
        binding.messageNotification.setChecked(!enable)
    }

    /**
     * 处理隐私政策点击
     *
     * @param view 点击的视图
     */
    private fun onPrivacyClick(view: View) {
        NBSActionInstrumentation.onClickEventEnter(view)
        // Opens the privacy document in a web page with a localized title; the terms handler below
        // follows the same pattern.
        SocialWebActivity.openWithBackground(
            mContext,
            "https://docs.example/whitepaper/concepts/privacy-policy",
            StringUtil.getFormattedString(R.string.loginPolicy)
        )
        NBSActionInstrumentation.onClickEventExit()
    }
    private fun onSupportClick(view: View) {
        NBSActionInstrumentation.onClickEventEnter(view)
        PulseActions.sendSupportEmail(this)
        NBSActionInstrumentation.onClickEventExit()
    }

    private fun onTermsClick(view: View) {
        NBSActionInstrumentation.onClickEventEnter(view)
        SocialWebActivity.openWithBackground(
            mContext,
            "https://docs.example/whitepaper/concepts/terms-and-conditions",
            StringUtil.getFormattedString(R.string.loginUserTerms)
        )
        NBSActionInstrumentation.onClickEventExit()
    }
    private fun onUidCopyClick(view: View) {
        // Copies the raw user id as text and confirms with an info snackbar; this handler has no
        // instrumentation bracket.
        val uid = UserManager.getUserId().toString()
        ClipboardUtils.copy(this, uid)
        SnackbarHelper.showInfo(StringUtil.getFormattedString(R.string.Copied))
    }
    private fun onDevelopInfoClick(view: View) {
        // Reached only by long-pressing the toolbar title. The developer page opens only when
        // isDebugMode is true; otherwise the long-press does nothing.
        if (isDebugMode()) {
            PulseDevelopInfoActivity.launch(this)
        }
    }

    /**
     * 返回点击处理
     *
     * @return 是否消费返回事件
     */
    private fun onBackClick(): Boolean {
        // Closes the screen directly; the title bar's left image is the caller.
        finish()
        return false
    }
    private fun onTestPageClick(view: View) {
        NBSActionInstrumentation.onClickEventEnter(view)
        // Reachable only while layoutTestPage is visible, which initView limits to non-production
        // API URLs. Loads a page bundled in the app's assets.
        WebViewActivity.start3(mContext, "test page", "file:///android_asset/test.html")
        NBSActionInstrumentation.onClickEventExit()
    }

    /** 观察 ViewModel 数据 */
    private fun observeViewModel() {
        // Both observers are tied to this activity's lifecycle, so they receive values only while
        // it is active and are removed when it is destroyed.
        viewModel.userLoaded.observe(this, ::onBioAuthResult)
        viewModel.bioEnabled.observe(this, ::updateBioAuthState)
    }

    /**
     * 生物识别结果回调
     *
     * @param success 是否成功
     */
    private fun onBioAuthResult(success: Boolean) {
    }

    /**
     * 更新生物识别开关状态
     *
     * @param enabled 是否启用
     */
    private fun updateBioAuthState(enabled: Boolean) {
        // The switch shown on screen follows bioEnabled, not its own click; onBioAuthClick only
        // sends the request.
        binding.psBioAuth.setChecked(enabled)
    }

    /**
     * 创建 ViewModel
     *
     * @return BiometricViewModel 实例
     */
    private fun createViewModel(): BiometricViewModel {
        // Scoped to this activity, so the same ViewModel instance survives configuration changes.
        return ViewModelProvider(this).get(BiometricViewModel::class.java)
    }

    /** 初始化数据 */
    private fun initData() {

        // Async fetch. On success it replaces any cached value from setupUpdate and shows that
        // version with the dot. Failure is ignored, so the row keeps what setupUpdate set.
        VersionManager.getInstance().fetchVersion(object : SelnenorCallback<TVersionResp> {
            override fun onSuccess(data: TVersionResp) {
                latestVersion = data
                setVersionText(data.version, true)
            }

            override fun onFailure(e: SelnenorException) {

            }
        })

        // Created once per onCreate and stored in appUpdateManager for later use.
        val manager = AppUpdateManagerFactory.create(this@PulseSettingActivity).also {
            appUpdateManager = it
        }
        // Only a success listener is attached, so a failed query leaves appUpdateInfo null and
        // shareApp then relies on latestVersion.
        manager?.getAppUpdateInfo()?.addOnSuccessListener(::onAppUpdateInfo)
    }

    /** 初始化视图 */
    private fun initView() {
        val toolbar: TitleBar = binding.toolbar
        // 设置标题
        toolbar.setTitle(StringUtil.getFormattedString(R.string.settings))

        toolbar.setUpLeftImage { onBackClick() }
        // Each setup call fills one row from stored values and binds its click. setupUpdate may
        // set latestVersion before initData runs.
        setupUid()
        setupPushSwitch()
        setupBioAuth()
        setupLanguage()
        setupCurrency()

        setupSupport()
        setupUpdate()
        setupTerms()
        setupPrivacy()
        setupDelete()
        setupLogout()
        // Visibility is decided once at creation from ApiConfig.isProdApiUrl: the row is hidden
        // for production URLs and shown otherwise.
        binding.layoutTestPage.setVisibility(if (ApiConfig.isProdApiUrl()) View.GONE else View.VISIBLE)
        binding.layoutTestPage.setOnClickListener(this::onTestPageClick)
    }

    private fun onBioAuthClick(view: View) {
        // Passes the inverse of the switch's current state as the requested state; the switch
        // itself changes later through bioEnabled.
        viewModel.toggleBioAuth(this, !binding.psBioAuth.isChecked())
    }
    private fun onUpdateClick(view: View) {
        NBSActionInstrumentation.onClickEventEnter(view)
        // The click opens the store listing when an update is known; otherwise an info snackbar is
        // shown.
        shareApp()
        NBSActionInstrumentation.onClickEventExit()

    }

    private fun onCurrencyClick(view: View) {
        NBSActionInstrumentation.onClickEventEnter(view)
        // The selected code is passed back to updateCurrency.
        FiatSelectDialog(this, true, ::updateCurrency).show()
        NBSActionInstrumentation.onClickEventExit()
    }

    /**
     * 更新币种
     *
     * @param it 法币编码
     */
    private fun updateCurrency(it: String) {
        binding.tvCurrency.setText(it)
        // Updates the label first, then stores the code through PulseSettingManager.
        PulseSettingManager.setFiatCurrency(it, true)
    }

    /**
     * 应用信息回调
     *
     * @param it 升级信息
     */
    private fun onAppUpdateInfo(it: AppUpdateInfo) {
        // Only an AppUpdateInfo whose updateAvailability() is 2 is kept. Any other value leaves appUpdateInfo null,
        // and shareApp reads null as having no store update.
        if (it.updateAvailability() == 2) {
            appUpdateInfo = it
            // A held server version takes priority. The generic new-version label is used only
            // when no version response has been set.
            if (latestVersion == null) {
                setVersionText(getString(R.string.orderNew), true)
            }
        }
    }
    private fun onDeleteClick(view: View) {
        NBSActionInstrumentation.onClickEventEnter(view)
        // Account deletion needs a bound email. An empty email string leads to the bind-email
        // prompt instead of the delete screen.
        if (UserManager.currentUserInfo.email.length > 0) {
            startActivity(Intent(this, DeletePulseAccountActivity::class.java))
        } else {
            ImageDialog.Builder(mContext).setIconRes(R.drawable.pulse_common_face_thinking)
                .setTitle(getString(R.string.pulse_bind_email))
                .setMessage("Please bind the email for secure verification")
                .setNegativeListener(this::onBindEmailConfirm).build().show()
        }
        NBSActionInstrumentation.onClickEventExit()
    }
    private fun onBindEmailConfirm(dialog: DialogInterface, which: Int) {
        // Opens the bind-email screen with "settings" as its source tag.
        BindEmailActivity.launch(mContext, "settings")
    }

    // ------ 初始化方法 ------
    /** 初始化登出按钮 */
    private fun setupLogout() {
        binding.layoutLogout.setOnClickListener(this::onLogoutClick)
    }

    /** 初始化推送开关 */
    private fun setupPushSwitch() {
        // The initial switch state comes from the push handler on each creation, not from saved
        // view state.
        binding.messageNotification.setChecked(TencentImChat.pushHandler.isPushEnable())
        ViewClickBinder.bind(binding.messageNotification) { onPushToggleClick(it) }
    }

    private fun setupPrivacy() {
        binding.layoutPrivacy.setOnClickListener(this::onPrivacyClick)
    }

    private fun setupSupport() {
        binding.layoutSupport.setOnClickListener(this::onSupportClick)
    }

    private fun setupTerms() {
        binding.layoutCondition.setOnClickListener(this::onTermsClick)
    }

    /** 初始化注销账号入口 */
    private fun setupDelete() {
        binding.layoutDelete.setOnClickListener(this::onDeleteClick)
    }

    /** 初始化语言设置 */
    private fun setupLanguage() {
        binding.tvLanguage.setText(LocaleUtil.getLanguageName())
        binding.layoutLanguage.setOnClickListener(this::onLanguageClick)
    }

    /** 初始化法币设置 */
    private fun setupCurrency() {
        binding.tvCurrency.setText(PulseSettingManager.getFiatCurrency())
        binding.layoutCurrency.setOnClickListener(this::onCurrencyClick)
    }

    /** 初始化版本信息，有缓存的新版本时显示小红点 */
    private fun setupUpdate() {
        // For example, a cached response shows its version with the dot, while null shows the
        // installed appVersion with the dot hidden. initData or onAppUpdateInfo may later replace
        // either.
        val resp = VersionManager.getInstance().getVersion()
        if (resp != null) {
            latestVersion = resp
            setVersionText(resp.version, true)
        } else {
            setVersionText(AppInfoManager.getInstance().getAppInfo().appVersion, false)
        }
        binding.layoutUpdate.setOnClickListener(this::onUpdateClick)
    }

    /** 初始化用户 ID 展示 */
    private fun setupUid() {
        // Formats the id with %s, so any id type is shown as its plain string.
        binding.tvUid.setText(String.format("%s", UserManager.getUserId()))
        ViewClickBinder.bind(binding.layoutUid) { onUidCopyClick(it) }
        // Long-pressing the toolbar title is the only entry to onDevelopInfoClick.
        ViewClickBinder.bindLongClick(binding.toolbar.getTitleView()) { onDevelopInfoClick(it) }
    }


    /** 页面恢复时调用，当前无操作 */
    private fun onResumeRefresh() {
    }



    /**
     * 是否处于调试模式
     *
     * @return true 调试
     */
    private fun isDebugMode(): Boolean {
        // Returns true when DeviceCapabilities.isSupported() is false, or when debug_domain_switch
        // is set in the selnenor_app_settings store. The flag defaults to false when absent.
        return !DeviceCapabilities.isSupported() || PreferenceStore.of("selnenor_app_settings").getBoolean(
            "debug_domain_switch",
            false
        )
    }

    /**
     * 设置版本号显示
     *
     * @param version 版本号
     * @param showDot 是否显示小红点
     */
    private fun setVersionText(version: String, showDot: Boolean) {
        binding.tvVersion.setText(version)
        // The dot uses GONE, so it takes no layout space when hidden.
        binding.idPrefDot.setVisibility(if (showDot) View.VISIBLE else View.GONE)
    }

    private fun shareApp() {
        // The store opens when appUpdateInfo was accepted, or when a server version with a
        // non-empty link is held. For example, a null appUpdateInfo and an empty
        // latestVersion.link give the info snackbar and return early.
        if (appUpdateInfo == null &&
            (latestVersion == null || TextUtils.isEmpty(latestVersion!!.link))
        ) {
            SnackbarHelper.showInfo(getString(R.string.shareThecurrentversion))
            return
        }
        // Opens the store for this app's own package name; the server link is only checked for
        // emptiness, never opened.
        AppInstallChecker.openMarket(this, this.getPackageName())
    }
    private fun setupBioAuth() {
        ViewClickBinder.bind(binding.layoutBioAuth) { onBioAuthClick(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        // The binding must be set before initView, observeViewModel and any callback that touches
        // views.
        binding = ActivityPulseSettingsBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        // initView runs before initData, so setupUpdate's cached version shows first and later
        // async results can replace it.
        initView()
        observeViewModel()
        initData()
        NBSAppInstrumentation.activityCreateEndIns()
    }

    /** 登出成功回调 */
    class LogoutCallback internal constructor(private val activity:PulseSettingActivity): SelnenorCallback<String> {
        override fun onSuccess(result: String) {
            // Dismisses loading, opens the login screen, then asks ActivityUtils to finish every
            // activity other than PulseMarchLoginActivity.
            activity.dismissLoading()
            val context = activity.mContext
            PulseMarchLoginActivity.start(context)
            ActivityUtils.finishOtherActivities(PulseMarchLoginActivity::class.java)
       }

        override fun onFailure(e: SelnenorException) {
            // On failure the user stays on this screen, although the IM session was already ended
            // before this call.
            activity.dismissLoading()
            SnackbarHelper.showWarning(e.errorMsg)
        }
    }


    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        onResumeRefresh()
        // Reloads the biometric state on every resume, so changes made elsewhere reach the switch
        // through bioEnabled.
        viewModel.loadInitialState()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }

    override fun onWindowSettingsCreate(settings: SelnenorActivity.WindowSettings) {
        super.onWindowSettingsCreate(settings)
        // Applies full-screen mode with a cleared status bar colour on top of the base window
        // settings.
        settings.enableFullScreen().clearStatusBarColor()
    }
    companion object {
        /** 启动设置页 */
        fun launch(context: Context) {
            // Flags are added before starting: single-top and clear-top every time, and new-task
            // only for a non-activity context.
            val intent = Intent(context, PulseSettingActivity::class.java)
            // 非Activity类型context启动，需要添加FLAG_ACTIVITY_NEW_TASK标识
            val isActivityContext = context is Activity
            //如果当前已存在一个相同的Activity实例，则会通过调用该实例的onNewIntent()方法，将Intent对象作为参数为传入，重用该Activity实例
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            //如果要启动的Activity已经存在于任务中，则将该Activity之上的所有Activity清除出任务栈，使得该Activity成为栈顶
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // Flag may be required if starting an activity from a Context instead
            // of an Activity.
            if (!isActivityContext) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }


    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }


    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Touch events are passed to instrumentation first; normal dispatch and its return value
        // are unchanged.
        NBSGestureInstrument.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Key presses are recorded by key code before default handling, whose result is returned
        // unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

}
