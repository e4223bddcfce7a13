/*
 * Shows the content blocks for one UTC day, each block being a title over a horizontal list of
 * items. The chosen day lives in selectedDate and changes through the day strip or the calendar
 * dialog. Either way, refreshBlocks is called, which starts the pull-to-refresh layout, and its
 * refresh listener runs fetchBlocks. fetchBlocks sends the day's UTC midnight in epoch
 * milliseconds and passes the reply to showBlocks. A reload asked for while the layout is not idle
 * is parked in pendingRefresh and replayed once the layout goes back to idle.
 */
package com.selnenor.pulse.ui.social.square.vote.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.reflect.TypeToken
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager
import com.selnenor.android.runtime.widget.recycler.SpacingItemDecoration2
import com.selnenor.android.runtime.widget.recycler.ViewBindingAdapter
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.common.util.ApiRequest2
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.ActivityCastBlockListBinding
import com.selnenor.pulse.databinding.AdapterCastBlockItemBinding
import com.selnenor.pulse.ui.base.BaseNewActivity
import com.selnenor.pulse.ui.social.square.bean.CastContentBlockListBean
import com.selnenor.pulse.ui.social.square.viewmodel.CastSquareViewModel
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.api.RefreshLayout as RefreshEvent
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener
import app.feed.adapter.CastVoteRecentlyAdapter
import app.network3.AppContextProvider
import app.ui.SnackbarHelper
import androidx.core.content.ContextCompat
import ui.helper.DensityUtils
import vo.CastDaySelectDialog
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset

@NBSInstrumented
@Route(path = "/cast/block/list")
class CastBlockListActivity : BaseNewActivity<CastSquareViewModel, ActivityCastBlockListBinding>() {
    /**
     * Kept as a UTC date so it converts to and from epoch milliseconds without local time-zone
     * shifts; it starts at today's UTC date.
     */
    private var selectedDate: LocalDate = LocalDate.now(ZoneOffset.UTC)

    // Set when a reload is requested while the refresh layout is busy; handled once it returns to idle.
    private var pendingRefresh = false
    private val blockAdapter = BlockAdapter()

    override fun getLayoutId(): Int = R.layout.activity_cast_block_list

    override fun onInitData(savedInstanceState: Bundle?) {
        binding.toolbar.setTitle(StringUtil.getFormattedString(R.string.pulse_featured))
        binding.toolbar.setUpLeftImage {
            finish()
            false
        }
        binding.toolbar.setRightImage(
            ContextCompat.getDrawable(
                AppContextProvider.getAppInstance().context,
                R.drawable.svg_ic_calendar,
            ),
        ) { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            // The dialog works in epoch milliseconds at UTC midnight. For example, 1970-01-02
            // becomes 86400000, and the picked millis are turned back into a UTC date the same
            // way.
            val selectedMillis = selectedDate
                .atStartOfDay(ZoneOffset.UTC)
                .toInstant()
                .toEpochMilli()
            CastDaySelectDialog(this, selectedMillis) { millis ->
                selectedDate = Instant.ofEpochMilli(millis)
                    .atZone(ZoneOffset.UTC)
                    .toLocalDate()
                // The day strip is moved to the picked date so both controls agree before the
                // reload starts.
                binding.layoutDaySel.selectDate(selectedDate)
                refreshBlocks()
            }.show()
            NBSActionInstrumentation.onClickEventExit()
        }

        binding.rvBlock.layoutManager = SelnenorLinearLayoutManager(this)
        binding.rvBlock.adapter = blockAdapter.apply {
            // The no-data layout appears whenever setData leaves the list empty, including after a
            // day with no blocks.
            setEmptyViewEnable(true)
            setEmptyView(R.layout.layout_common_no_data)
        }

        // Picking on the day strip only updates selectedDate and reloads, because the strip
        // already shows the new date.
        binding.layoutDaySel.onDateSel = { date ->
            selectedDate = date
            refreshBlocks()
        }

        binding.layoutRefresh.setOnRefreshListener {
            // Any parked request is cleared because this refresh already fetches for the current
            // selectedDate.
            pendingRefresh = false
            fetchBlocks()
        }
        binding.layoutRefresh.setOnMultiListener(object : SimpleMultiListener() {
            override fun onStateChanged(
                refreshLayout: RefreshEvent,
                oldState: RefreshState,
                newState: RefreshState,
            ) {
                // A parked reload is replayed only once the layout is fully idle. The flag is
                // cleared first so later idle transitions do not fire it again.
                if (newState == RefreshState.None && pendingRefresh) {
                    pendingRefresh = false
                    refreshBlocks()
                }
            }
        })
    }

    override fun initListeners() {
        // Starts the first load; the fetch itself happens in the refresh listener.
        binding.layoutRefresh.autoRefresh()
    }

    private fun refreshBlocks() {
        // Any running refresh is ended first. If the layout is still animating closed, its state
        // is not None yet, so the request is parked and the multi listener picks it up later.
        finishRefreshing()
        if (binding.layoutRefresh.getState() == RefreshState.None) {
            binding.layoutRefresh.autoRefresh()
        } else {
            pendingRefresh = true
        }
    }

    private fun finishRefreshing() {
        if (binding.layoutRefresh.isRefreshing()) {
            binding.layoutRefresh.finishRefresh()
        }
    }

    private fun fetchBlocks() {
        try {
            // The requested date is captured here so showBlocks can check it against selectedDate
            // when the reply arrives.
            val requestDate = selectedDate
            val dayMillis = requestDate
                .atStartOfDay(ZoneOffset.UTC)
                .toInstant()
                .toEpochMilli()
            // The day parameter is the UTC-midnight epoch milliseconds as a decimal string.
            ApiRequest2.get("pulse-social/v1/block/list")
                .responseType(object : TypeToken<List<CastContentBlockListBean?>?>() {}.type)
                .params(mapOf("day" to dayMillis.toString()))
                .onSuccess { data ->
                    showBlocks(data as List<CastContentBlockListBean?>, requestDate)
                }
                .onError { e: SelnenorException ->
                    finishRefreshing()
                    // On error the refresh animation ends and a warning is shown, while the
                    // adapter keeps the blocks it had before.
                    SnackbarHelper.showWarning(e.errorMsg)
                }.build().execute()
        } catch (e: Throwable) {
            return
        }
    }

    private fun showBlocks(data: List<CastContentBlockListBean?>, selectDate: LocalDate) {
        // A reply for a date that is no longer selected is dropped without touching the list or
        // the refresh state. For example, if day A and then day B are picked quickly, A's reply
        // finds selectedDate equal to B and returns, leaving B's fetch to end the refresh.
        if (!selectDate.isEqual(selectedDate)) return
        finishRefreshing()
        blockAdapter.setData(data)
    }

    /**
     * This and the lifecycle and key overrides below only wrap the superclass call with
     * NetworkBench instrumentation hooks, in begin/super/end order.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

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

    /**
     * Each row holds its own horizontal list fed from the block's contentBlocks.
     */
    private inner class BlockAdapter :
        ViewBindingAdapter<AdapterCastBlockItemBinding, CastContentBlockListBean>(this@CastBlockListActivity) {
        override fun onCreateViewBinding(parent: ViewGroup): AdapterCastBlockItemBinding {
            val activity = this@CastBlockListActivity
            return AdapterCastBlockItemBinding.inflate(LayoutInflater.from(activity), parent, false).apply {
                // The inner list, its spacing decoration and its adapter are set up once per
                // created view rather than per bind, so a reused holder does not stack extra
                // decorations.
                rvBlock.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
                rvBlock.addItemDecoration(
                    SpacingItemDecoration2(
                        activity,
                        12,
                    ),
                )
                rvBlock.adapter = CastVoteRecentlyAdapter()
            }
        }

        override fun onBindHolder(binding: AdapterCastBlockItemBinding, data: CastContentBlockListBean) {
            // The position comes from looking up the data item in the adapter, and it only decides
            // the dash line's top margin.
            val position = getIndexOfData(data)
            binding.run {
                viewDashLine.setDashPattern(DensityUtils.dpToPx(root.context, 5F).toFloat(), DensityUtils.dpToPx(root.context, 5F).toFloat())
                val lp = viewDashLine.layoutParams as ViewGroup.MarginLayoutParams
                // The margin is assigned on every bind, including 0 for rows after the first,
                // because a recycled view may still carry the first row's 5dp margin.
                lp.topMargin = if (position == 0) DensityUtils.dpToPx(root.context, 5F) else 0
                // A null contentBlocks becomes an empty list, which clears items left over from
                // the row this view showed before.
                tvTitle.text = data.title
                (rvBlock.adapter as? CastVoteRecentlyAdapter)?.setList(data.contentBlocks ?: emptyList())
            }
        }
    }
}
