/*
 * Shows one red packet's details and a paged list of who received it. After ARouter fills in the
 * packet id, the detail request drives everything else. A successful detail response stores the
 * bean and shows the share button only when something was received. It also toggles a gas-fee
 * banner, fills the list header and requests a receiver page. Each receiver response appends rows
 * and advances page, and pulling up to load more requests the current page; an empty page ends
 * loading.
 */
package com.selnenor.pulse.ui.social.transaction.redpacket.ui

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.Checkable
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.selnenor.android.runtime.app.SelnenorActivity
import com.selnenor.pulse.R
import com.selnenor.pulse.databinding.ActivityRedPacketReceiveInfoBinding
import com.selnenor.pulse.ui.base.BaseNewActivity
import com.selnenor.pulse.ui.social.transaction.redpacket.bean.RedPacketInfoBean
import com.selnenor.pulse.ui.social.transaction.redpacket.view.RedPacketReceiveInfoHeaderView
import com.selnenor.pulse.ui.social.transaction.redpacket.viewmodel.RedPacketMvvMViewModel
import com.calnotro.common.util.ktx.dpToPx
import com.calnotro.common.util.ktx.buildJson
import com.calnotro.common.util.ktx.setMarginTop
import com.calnotro.lib.model.redpacket.RedPacketReceiverBean
import adapter.RedPacketReceiverAdapter
import numeric.NumberUtils
import numeric.click
import app.ext.setVisibleIf
import social.redpacket.RedPacketShareHelper
import helper.getViewLongTag
import helper.setViewLongTag
import org.json.JSONArray

@Route(path = "/chat/RedPacketReceiveInfoActivity")
class RedPacketReceiveInfoActivity : BaseNewActivity<RedPacketMvvMViewModel, ActivityRedPacketReceiveInfoBinding>() {

    @JvmField
    var redPacketId: Long? = -1L

    /**
     * Next receiver page to request. It starts at 1, grows by one per non-empty page and goes back
     * to 1 once a page comes back empty.
     */
    private var page = 1

    private val adapterLazy: RedPacketReceiverAdapter by lazy {
        RedPacketReceiverAdapter()
    }

    private var redPacketInfo: RedPacketInfoBean? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_red_packet_receive_info
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        // Fills redPacketId from the intent. The detail and receiver requests send whatever value
        // it holds.
        ARouter.getInstance().inject(this)
        binding.toolbar.setTitle(getString(R.string.red_packet_info_title))
        binding.toolbar.closeButton.setOnClickListener(BackClickListener(binding.toolbar.closeButton, 500, this@RedPacketReceiveInfoActivity))
        binding.closeGasFee.setOnClickListener(GasFeeCloseClickListener(binding.closeGasFee, 500, this@RedPacketReceiveInfoActivity))
        // The menu is described as a JSON array with a single icon entry, and its click opens the
        // receive history screen.
        binding.toolbar.setMenus(JSONArray().apply {
            put(buildJson {
                put("type", "icon")
                put("drawableId", R.drawable.icon_red_packet_recevie_info_history)
            })
        }, HistoryClickListener())

        binding.rv.layoutManager = LinearLayoutManager(mContext)
        binding.rv.adapter = getAdapter()
        // Only pull-up loading is enabled. Each load-more sends page, which appendReceivers has
        // already advanced past the last loaded page.
        binding.refreshLayout.apply {
            setEnableLoadMore(true)
            setEnableRefresh(false)
            setFooterHeightPx(20f.dpToPx())
            this.setOnLoadMoreListener {
                viewModel.getRedPacketReceivers(redPacketId, page)
            }
        }

        binding.tvShareRedPacket.click {
            redPacketInfo?.let {
                RedPacketShareHelper.shareRedPacketFromInfo(this@RedPacketReceiveInfoActivity, it)
            }
        }
        // The header is added to the adapter once here and filled later by showRedPacketInfo when
        // details arrive.
        addHeaderView()
    }

    override fun initListeners() {
        // Observers are registered before the detail request is sent.
        observeViewModel()
        viewModel.getRedPacketDetail(redPacketId)

    }

    private fun observeViewModel() {
        viewModel.redPacketDetail.observe(this) {
            // Null or unsuccessful responses are ignored and leave the screen unchanged.
            if (it?.isSuccess == true) {
                showRedPacketInfo(it.getResponseData())
            }
        }
        viewModel.redPacketReceiverBean.observe(this) {
            if (it?.isSuccess == true) {
                appendReceivers(it.getResponseData())
            }
        }
    }

    private fun appendReceivers(listBean: RedPacketReceiverBean?) {
        listBean?.let { bean ->
            if (bean.rows.isNullOrEmpty()) {
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
                page = 1
            } else {
                page += 1
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
                getAdapter().addData(bean.rows ?: emptyList())
            }
        }
    }

    override fun onWindowSettingsCreate(settings: SelnenorActivity.WindowSettings) {
        super.onWindowSettingsCreate(settings)
        settings.enableFullScreen().clearStatusBarColor()
    }

    fun getAdapter(): RedPacketReceiverAdapter {
        return adapterLazy
    }

    private var headerView: RedPacketReceiveInfoHeaderView? = null
    private fun addHeaderView() {
        // Inflated against rv to get suitable layout params but not attached. The layout's root
        // must be a RedPacketReceiveInfoHeaderView or the cast below throws.
        val inflate = LayoutInflater.from(mContext).inflate(R.layout.layout_red_packet_receive_info_header_view, binding.rv, false)
        headerView = inflate as RedPacketReceiveInfoHeaderView
        headerView?.let { getAdapter().addHeaderView(it) }
    }

    private fun showRedPacketInfo(bundle: RedPacketInfoBean?) {
        bundle?.let {
            redPacketInfo = it
            binding.tvShareRedPacket.setVisibleIf { canShare(it) }
            // Receivers are only requested after details succeed, and every later detail response
            // requests the current page again.
            viewModel.getRedPacketReceivers(redPacketId, page)
            if (it.isGasFree == true) {
                binding.gasFeeView.visibility = View.VISIBLE
                // Moves the list down 40dp to leave room for the gas-fee banner. Closing the
                // banner puts the margin back to 0.
                binding.refreshLayout.setMarginTop(40f.dpToPx())
            } else {
                binding.gasFeeView.visibility = View.GONE
                binding.refreshLayout.setMarginTop(0)
            }
            headerView?.setHeaderInfo(it)
        }
    }


    private fun canShare(bean: RedPacketInfoBean): Boolean {
        // Sharing is offered only for a positive received amount, e.g. "1.5" shows the button
        // while "0" hides it.
        return NumberUtils.parseDouble(bean.receivedAmount) > 0
    }

    /**
     * Reports the touch to the instrumentation agent, then dispatches normally.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    /**
     * This and the lifecycle overrides below wrap the super call in instrumentation begin/end
     * calls and otherwise keep the base behaviour.
     */
    override fun onCreate(bundle: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(bundle)
        NBSAppInstrumentation.activityCreateEndIns()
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

    // Ignores clicks repeated within [time] milliseconds
    private class BackClickListener(private val view: View, private val time: Long, private val activity: RedPacketReceiveInfoActivity) : View.OnClickListener {
        override fun onClick(v: View) {
            NBSActionInstrumentation.onClickEventEnter(v)
            val currentTimeMillis = System.currentTimeMillis()
            // The last accepted click time is stored as a tag on the view. A click acts only when
            // more than time ms have passed, e.g. with time 500, a click at 1300 after one
            // accepted at 1000 is dropped. Checkable views always pass.
            if (currentTimeMillis - getViewLongTag(view) > time || view is Checkable) {
                setViewLongTag(view, currentTimeMillis)
                view as ImageView
                activity.finish()
            }
            NBSActionInstrumentation.onClickEventExit()
        }
    }

    // Ignores clicks repeated within [time] milliseconds
    private class GasFeeCloseClickListener(private val view: View, private val time: Long, private val activity: RedPacketReceiveInfoActivity) : View.OnClickListener {
        override fun onClick(v: View) {
            NBSActionInstrumentation.onClickEventEnter(v)
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - getViewLongTag(view) > time || view is Checkable) {
                setViewLongTag(view, currentTimeMillis)
                view as ImageView
                // Hides the banner and removes the top margin, giving the same layout as a packet
                // that is not gas-free.
                activity.binding.gasFeeView.visibility = View.GONE
                activity.binding.refreshLayout.setMarginTop(0)
            }
            NBSActionInstrumentation.onClickEventExit()
        }
    }

    private class HistoryClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            NBSActionInstrumentation.onClickEventEnter(v)
            // Opens the history screen by route path without passing any extras.
            ARouter.getInstance().build("/chat/RedPacketReceiveHistoryActivity").navigation()
            NBSActionInstrumentation.onClickEventExit()
        }
    }
}
