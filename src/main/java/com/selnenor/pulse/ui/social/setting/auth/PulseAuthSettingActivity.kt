/*
 * Lists the connection entries on a settings screen. A tap on an entry logs out the current token
 * before the connect screen is opened. initData builds one AuthInfoBean, with first argument 1
 * when PulseTokenManager holds a token and 0 otherwise, and rebuilds it in onCreate, on every
 * onResume and after each logout. The adapter shows the connect button for type 0 and the
 * disconnect button for any other type. The tap handler opens PulseAuthConnectActivity only for a
 * tapped entry of type 0.
 */
package com.selnenor.pulse.ui.social.setting.auth

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import app.auth.PulseTokenManager
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.android.runtime.app.SelnenorActivity
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.android.runtime.widget.recycler.SpacingItemDecoration2
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.databinding.ActivitySettingAuthBinding
import com.selnenor.pulse.ui.base.BaseActivity
import com.selnenor.pulse.ui.social.setting.bean.AuthInfoBean
import java.util.ArrayList

@NBSInstrumented
class PulseAuthSettingActivity : BaseActivity() {
    companion object {
    }
    private lateinit var binding: ActivitySettingAuthBinding
    /**
     * Created in initView, and setData in initData is skipped while it is null. That is why
     * onCreate runs initView before initData.
     */
    private var adapter: BaseRecyclerAdapter<Any>? = null
    private fun onBackClicked(v: View?) {
        finish()
    }

    /**
     * Logout runs on every tap, whatever the entry shows, and gets the current token, which may be
     * null. On success the list is rebuilt and the connect screen may open; on failure only the
     * loading is dismissed.
     */
    private fun onItemClicked(vh: BaseViewHolder2, data: AuthInfoBean) {
        showLoading()
        PulseTokenManager.logout(PulseTokenManager.getToken(), {
            openConnectScreen(data)
        }, { e ->
            onLoadError(e)
        })
    }

    private fun openConnectScreen(data: AuthInfoBean) {
        // The list is rebuilt to reflect the logout. data is the bean captured at tap time, so the
        // type check below uses its value from before the logout.
        initData()
        dismissLoading()
        // 0：未连接
        if(0 == data.type){
            PulseAuthConnectActivity.start(this, data)
        }
    }

    private fun onLoadError(e: SelnenorException) {
        // The exception is not shown to the user; only the loading indicator is dismissed.
        dismissLoading()
    }

    private fun initData() {
        val data = ArrayList<Any>()
        // There is always exactly one entry. Its first argument is 1 when a token is held and 0
        // otherwise, and its second is always 0.
        if (PulseTokenManager.getToken() != null) {
            data.add(AuthInfoBean(1, 0))
        } else {
            data.add(AuthInfoBean(0, 0))
        }
        adapter?.setData(data)
    }

    private fun initView() {
        binding.backIv.setOnClickListener {
            onBackClicked(it)
        }
        // The adapter holds Any, so both the bind and click handlers cast each item to
        // AuthInfoBean, and an item of any other type would throw ClassCastException.
        adapter = object : BaseRecyclerAdapter<Any>(this, R.layout.adapter_setting_auth_item) {
            override fun onBindDefViewHolder(holder: BaseViewHolder2?, data: Any?) {
                data as AuthInfoBean
                // 1: Connected  disconnect
                // 0: not Connected  connect
                bindItem(holder, data)
            }

            private fun bindItem(vh: BaseViewHolder2?, data: AuthInfoBean) {
                // Only source 0 gets its name and description set; other sources leave those two
                // views untouched.
                if (data.source == 0) {
                    vh!!.setText2(R.id.tv_source_name, "Example Exchange")
                    vh.setText2(R.id.tv_desc, getString(R.string.pulse_cex_platform))
                }
                // Exactly one of the two buttons is visible: type 0 shows connect, and any other
                // value shows disconnect.
                vh!!.setVisibility2(R.id.connectBtn, (if (data.type == 0) View.VISIBLE else View.GONE))
                vh.setVisibility2(R.id.disconnectBtn, (if (data.type != 0) View.VISIBLE else View.GONE))
            }
        }
        adapter?.setOnItemClickListener { vh: BaseViewHolder2, data: Any? ->
            onItemClicked(vh, data as AuthInfoBean)
        }
        binding.rvConnect.addItemDecoration(SpacingItemDecoration2(this, 16))
        binding.rvConnect.layoutManager = SelnenorLinearLayoutManager(this)
        binding.rvConnect.adapter = adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        binding =
            ActivitySettingAuthBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        initView()
        initData()
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        // Rebuilding on resume picks up any token change made while another screen was in front,
        // such as a connect attempt started from here.
        initData()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onWindowSettingsCreate(settings: SelnenorActivity.WindowSettings) {
        super.onWindowSettingsCreate(settings)
        settings.enableFullScreen().clearStatusBarColor()
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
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
