package com.selnenor.pulse.third.auth

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.URLUtil
import android.webkit.WebResourceRequest
import android.webkit.WebView

import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.ActivityTelegramAuthBinding
import com.selnenor.pulse.ui.base.BaseActivity
import com.selnenor.pulse.ui.web.SelnenorWebView

import org.json.JSONObject

@NBSInstrumented
class TelegramAuthActivity : BaseActivity() {

    companion object {
        fun start(context: Context) {
            // CLEAR_TOP with SINGLE_TOP reuses an instance already on top of the stack instead of
            // adding a second login screen.
            context.startActivity(Intent(context, TelegramAuthActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            })
        }
    }

    private lateinit var mBinding: ActivityTelegramAuthBinding

    /**
     * Holds OAuth URLs already loaded by hand, so each one is loaded explicitly only the first
     * time it is seen.
     */
    private val visitedUrls = HashSet<String>()

    private fun initWebView() {
        mBinding.btnBack.setOnClickListener {
            finish()
        }

        mBinding.webview.setCustomDelegate(object : SelnenorWebView.CustomDelegate {
            override fun interceptJsMessage(message: String): Boolean {
                if (message == null) return false
                if (message.startsWith("JSON:")) {
                    // Drops the five characters of "JSON:". A body that is not valid JSON makes
                    // the JSONObject constructor throw.
                    val jsonString = message.substring(5)
                    val jsonObject = JSONObject(jsonString)

                    // 将 id 和 auth_date 以字符串形式写回
                    val idStr = if (jsonObject.has("id")) jsonObject.optLong("id").toString() else ""
                    // Example: {"id":123,"auth_date":42} becomes {"id":"123","auth_date":"42"}. A
                    // missing id becomes "", while a missing auth_date becomes "0" because optLong
                    // falls back to 0.
                    val authDate = jsonObject.optLong("auth_date").toString()
                    jsonObject.remove("id")
                    jsonObject.remove("auth_date")
                    jsonObject.put("id", idStr)
                    jsonObject.put("auth_date", authDate)

                    val result = TelegramAuthManager.TelegramAuthResult(jsonObject)
                    // The result is reported before finish(), so the manager receives it while
                    // this activity is still alive.
                    TelegramAuthManager.onAuthResult(result)
                    finish()
                    return true
                }
                return false
            }

            override fun shouldInterceptUrl(view: WebView?, request: WebResourceRequest?): Boolean {
                if (view == null || request == null) return false
                val url = request.url.toString()
                StringUtil.getHost2(url)
                if (URLUtil.isValidUrl(url) && url.startsWith("https://oauth.telegram.org/auth")) {
                    // The first time an OAuth URL is seen, loading is shown and the URL is loaded
                    // explicitly, returning true. A repeat returns false and lets the WebView
                    // handle it itself.
                    if (!visitedUrls.contains(url)) {
                        showLoading()
                        visitedUrls.add(url)
                        view.loadUrl(url)
                        return true
                    } else {
                        return false
                    }
                } else {
                    if (url.startsWith("tg://")) {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        runCatching {
                            startActivity(intent)
                        }
                    }
                }
                return false
            }

            override fun onPageFinished2(view: WebView?, url: String?) {
                super.onPageFinished2(view, url)
            }

            override fun onPageStarted2(view: WebView?, url: String?) {
                super.onPageStarted2(view, url)
            }

            override fun onTitleReceived(view: WebView?, title: String?) {
                super.onTitleReceived(view, title)
            }

            override fun onProgressChanged2(view: WebView?, newProgress: Int) {
                super.onProgressChanged2(view, newProgress)
                // The loading indicator shown in initWebView or for an OAuth URL is hidden only
                // once progress reaches 100.
                if (newProgress == 100) {
                    dismissLoading()
                }
            }
        })

        showLoading()
        mBinding.webview.loadUrl(TelegramAuthManager.getBotUrl())
    }

    override fun onBackPressed() {
        // Back first walks the WebView history and closes the activity only when there is no
        // earlier page.
        if (mBinding.webview.canGoBack()) {
            mBinding.webview.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityTelegramAuthBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        initWebView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The WebView is destroyed after the base class teardown to release its resources.
        mBinding.webview.destroy()
    }
}
