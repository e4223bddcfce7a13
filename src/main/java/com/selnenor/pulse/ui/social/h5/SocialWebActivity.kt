/*
 * Shows a web page in a SocialH5Fragment under a title bar with back and refresh controls. Callers
 * use open or openWithBackground, which first offer the URL to SocialLinkHandler and start this
 * activity through launch only when that handler does not take the link. The URL, title and
 * background flag travel as intent extras. onCreate reads the extras, attaches or reuses the
 * fragment, and then sets up the views and asks the fragment to load the page, so the fragment
 * must exist before initView runs. Back presses go to the fragment's own history first. When that
 * history is empty, the activity finishes.
 */
package com.selnenor.pulse.ui.social.h5

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.activity.OnBackPressedCallback
import click.setOnSingleClickListener
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.android.runtime.app.SelnenorActivity
import com.selnenor.pulse.R
import com.selnenor.pulse.databinding.ActivityPulseWebBinding
import com.selnenor.pulse.ui.base.BaseActivity
import com.selnenor.pulse.ui.social.manager.SocialLinkHandler
import app.config.SocialLinks
import visibility.visibleIf
import app.social.webview.WebViewUtils

/**
 * @title: 通用web页
 */
@NBSInstrumented
class SocialWebActivity : BaseActivity() {

    private lateinit var binding: ActivityPulseWebBinding
    private var title: String? = null
    private var url: String? = null
    /**
     * Read in onCreate before attachWebFragment, which copies it into the fragment arguments.
     */
    private var hasBackground = false  // 页面是否带背景

    companion object {
        fun open(context: Context, url: String?, title: String? = "") {
            if (!SocialLinkHandler.handleDeepLink(context, url)) {
                launch(context, url, title)
            }
        }

        fun openWithBackground(context: Context, url: String?, title: String?) {
            if (!SocialLinkHandler.handleDeepLink(context, url)) {
                launch(context, url, title, true)
            }
        }

        fun launch(context: Context, url: String?, title: String? = "", hasBackground: Boolean = false) {
            // Null or empty URLs start nothing.
            if (url == null || url.length == 0) return
            val intent = Intent(context, SocialWebActivity::class.java)
            intent.putExtra("key_title", title)
            intent.putExtra("key_url", url)
            intent.putExtra("key_has_background", hasBackground)
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
            // Assigning flags this way replaces any that were already set.
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }

    private fun onBackClick(v: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    private var webFragment: SocialH5Fragment? = null

    private fun onRefreshClick(v: View) {
        // The spinner starts only when a fragment exists, and the fragment's onPageLoaded callback
        // stops it again.
        webFragment?.let {
            it.reload()
            binding.viewRefresh.startSpinning()
        }
    }

    private fun initData() {
        title = intent?.getStringExtra("key_title")
        url = intent?.getStringExtra("key_url")
    }

    private fun initView() {
        binding.backIv.setOnSingleClickListener(this::onBackClick)
        // The title bar is hidden for URLs that WebViewUtils treats as jackpot pages.
        binding.layoutTitle.visibleIf(!WebViewUtils.isJackpotPageUrl(url))
        if (title != null) {
            binding.tvTitle.text = title
        }
        val externalUrl = isExternalUrl()
        if (!externalUrl) {//外部链接不显示刷新
            binding.viewRefresh.visibility = View.VISIBLE
            binding.viewRefresh.setOnSingleClickListener(this::onRefreshClick)
        }
        // Runs after attachWebFragment has set webFragment, and passes the external flag on to the
        // fragment.
        webFragment?.loadPage(url, externalUrl)
    }

    fun isExternalUrl(): Boolean {
        val url = this.url
        // A null URL counts as internal. Any URL that does not contain the app host anywhere in
        // the string counts as external.
        return url != null && !url.contains(SocialLinks.appHost())
    }


    fun attachWebFragment() {
        // Finds a fragment already restored under this tag, so that recreation reuses it instead
        // of adding a second one.
        val webFragment = supportFragmentManager.findFragmentByTag("tag_web")
        val fragment = ((webFragment as? SocialH5Fragment) ?: SocialH5Fragment()).also {
            // The listener is set on every call, including on a reused fragment, so the fragment
            // reports to this instance's views.
            it.setListener(object : SocialH5Fragment.H5Listener {
                override fun onPageLoaded() {
                    binding.viewRefresh.stopSpinning()
                }

                override fun onUrlOverride(url: String?) {
                    // When the intent gave no title, including the empty default from open, the
                    // overriding URL is shown as the title.
                    if (title.isNullOrEmpty() && !url.isNullOrEmpty()) {
                        binding.tvTitle.text = url
                    }
                }
            })
        }
        val transaction = supportFragmentManager.beginTransaction()
        val args: Bundle = fragment.arguments ?: Bundle()
        args.putBoolean("key_has_background", hasBackground)
        fragment.arguments = args
        this.webFragment = fragment

        // A fragment that is already added is only reattached. Otherwise it is added to the
        // container under the tag used by the lookup above.
        if (fragment.isAdded) {
            transaction.attach(fragment)
        } else {
            transaction.add(R.id.container, fragment, "tag_web")
        }
        transaction.commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        binding = ActivityPulseWebBinding.inflate(LayoutInflater.from(this))
        hasBackground = intent?.getBooleanExtra("key_has_background", false) ?: false
        setContentView(binding.root)
        initData()
        // Without a URL there is nothing to load. The instrumentation end call is still made
        // before returning so each begin call has its end.
        if (url == null) {
            finish()
            NBSAppInstrumentation.activityCreateEndIns()
            return
        }
        attachWebFragment()
        initView()
        // Registered with this activity as lifecycle owner, so the callback goes away together
        // with the activity.
        onBackPressedDispatcher.addCallback(this, object: OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // A true result means the page went back in its own history, so the activity stays
                // open.
                if (webFragment?.goBack() == true) {
                    return
                }
                finish()
            }
        })

        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the refresh animation in case a load was still running.
        binding.viewRefresh.stopSpinning()
    }

    override fun onWindowSettingsCreate(settings: SelnenorActivity.WindowSettings) {
        super.onWindowSettingsCreate(settings)
        // Makes the window full screen and clears the status-bar color before the content is
        // shown.
        settings
            .enableFullScreen()
            .clearStatusBarColor()
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // The gesture hook records the event before normal dispatch, and the result of the normal
        // dispatch is returned unchanged.
        NBSGestureInstrument.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }


}
